/*
 * Native interface to the Haptic library, which is loaded once when the class is initialized;
 * finalize calls finishDevice when the object is garbage collected.
 */
package FenvoTia;

public class NativeHaptic 
{

    public native int verifyCallback();
    public native int initializeDevice(); 
    public native void finishDevice();
    public native void sendData(double [] forca);
    public native double [] receiveData();
    public native double [] receiveTranslation(); 
    public native int button1State();
    public native int button2State();  
    public native double getStiffness();
    public native double [] receiveVelocity();
    
    static
    {
        try
        {
            System.loadLibrary("Haptic");    
        }
        catch (Exception e)
        {
            System.out.println("Erro no Java Nativo: "+e.getMessage());
            e.printStackTrace();   
        }
    }
    protected void finalize()
    {
        finishDevice();
    }

}
