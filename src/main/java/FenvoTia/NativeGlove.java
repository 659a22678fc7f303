/*
 * Java side of the 5DTGlove native library: the native methods are implemented there and linked
 * when the class is first initialized. GBehavior polls the glove's scaled sensor data and turns a
 * TransformGroup by the first reading, and finalize closes the glove when the object is garbage
 * collected.
 */
package FenvoTia;

import javax.media.j3d.Behavior;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.WakeupOnElapsedFrames;
import javax.vecmath.AxisAngle4d;

public class NativeGlove 
{

    //metodos nativos da biblioteca 5DTGlove
    public native int openGlove();
    public native void closeGlove();
    public native short[] getRawSensorData();
    public native float[] getScaledSensorData();
    public native void setCalibration(short gesture, short command);
    public native int getGesture();
    public native int getSensorRaw(int i);
    public native float getSensorScaled(int j);
    
    /**
     * Runs once, before any native method of this class can be called; an exception caught here is
     * only printed.
     */
    static
    {
        try
        {
            System.loadLibrary("5DTGlove");    
        }
        catch (Exception e)
        {
            System.out.println("Erro no Java Nativo: "+e.getMessage());
            e.printStackTrace();   
        }
    }
    
    private class GBehavior extends Behavior
    {
        private TransformGroup transpick;
        private Transform3D t3d = new Transform3D();
        boolean controle=false;
        WakeupOnElapsedFrames wAct;
        float [] scaledsensors;
        
            GBehavior(TransformGroup transpick)
            {
                this.transpick = transpick;
            }
            public void initialize()
            {
            	// Wakes every eight frames rather than every frame.
            	wAct = new WakeupOnElapsedFrames( 8 );
            	wakeupOn (wAct);
            }
            public void processStimulus(java.util.Enumeration criteria)
            {
            	if(!controle) 
            	{    		
            		scaledsensors = getScaledSensorData();
            		// The first scaled sensor value is used directly as a rotation angle about y,
            		// in radians.
            		t3d.setRotation(new AxisAngle4d( 0f, 1f, 0f, scaledsensors[0]));
                    transpick.setTransform(t3d);
                    wakeupOn (wAct);
            	}
            	
            }
            
    }
    public NativeGlove()
    {
    	super();
    }
    protected void finalize()
    {
        closeGlove();
    }
}
