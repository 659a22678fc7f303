/*
 * Checked exception carrying only a message about a failed device connection.
 */
package FenvoTia;

public class DeviceConnectionException extends Exception
{
	public DeviceConnectionException(String message)
	{
		super(message);
	}

}
