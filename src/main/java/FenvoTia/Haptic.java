/*
 * Couples a haptic device to a TransformGroup every frame. A frame-triggered behavior, placed in
 * its own branch under the given locale, initializes the native device on first use. It then sends
 * a force chosen from a Collision's polled state and writes the device's pose back into the group.
 * Any failure code prints a message and the behavior is not woken again.
 */
package FenvoTia;

import java.util.Enumeration;

import javax.media.j3d.Behavior;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Locale;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.WakeupOnElapsedFrames;
import javax.vecmath.Vector3d;

public class Haptic 
{
	NativeHaptic H;
	
	private class HBehavior extends Behavior 
	{
		private Transform3D t3d = new Transform3D();
		private TransformGroup transpick;
		
		boolean controle = false;
		Collision cd;
		WakeupOnElapsedFrames wAct;
		long timebegin;
		long timeend = 0;
		long timebegin1;
		long timeend1;
		double[] dataarray=new double[3];
		double[] datamatrix=new double[16];
		float[] datam= new float[16];
		double[] translationdata=new double[3];
		
		int verify=0;
		int framenumber;
		int verifyThread=0;
		int button1, button2;

		HBehavior(TransformGroup rotpick, Collision cd) 
		{
			transpick = rotpick;
			this.cd = cd;
		}


		public void initialize() 
		{
			wAct = new WakeupOnElapsedFrames(0);
			wakeupOn(wAct);
		}
		public void processStimulus(Enumeration criteria) 
		{
			if (controle) 
				return;
			
			timebegin1=System.currentTimeMillis();
			// timebegin starts at 0, so this fires on the second frame; after that it prints the
			// time and frame count and restarts them roughly once a second.
			if(timeend>=1000)
			{
				timebegin=System.currentTimeMillis();
				System.out.println("Tempo - Haptico: "+timeend);
				System.out.println("Numero de frames - Haptico: "+framenumber);
				framenumber=0;
			}

			if (verify==0)
				verify=H.initializeDevice();
			
			// Checked in this order, so a callback failure from the previous frame takes
			// precedence over device codes; none of these branches re-arms the wake-up.
			if (verifyThread==-1)
				System.out.println("Falha na execucao da CALLBACK");
			
			else if (verify==-1)
				System.out.println("Falha na inicializacao do dispositivo haptico");
			
			else if (verify==-2)
				System.out.println("Falha na inicializacao do Scheduler");
				
			else if (verifyThread==0)
			{
				// Sends an upward force (0, 2, 0) while the shape is colliding and zero otherwise.
				if(cd.CollisionDetector())
				{
					dataarray[0]=0.0;
					dataarray[1]=2.0;
					dataarray[2]=0.0;
				}
				else if(!cd.CollisionDetector())
				{
					dataarray[0]=0.0;
					dataarray[1]=0.0;
					dataarray[2]=0.0;
				}
				
		        H.sendData(dataarray);

		        t3d.setIdentity();
		        
				datamatrix = H.receiveData();
				
				translationdata = H.receiveTranslation();
				
				// Transposes the 4x4 matrix: source index i*4+j goes to datam[j*4+i], turning
				// column order into the row order that Transform3D.set(float[]) reads; for example
				// datamatrix[12] lands at datam[3].
				datam[0]=(float)datamatrix[0];
				datam[1]=(float)datamatrix[4];
				datam[2]=(float)datamatrix[8];
				datam[3]=(float)datamatrix[12];
				
				datam[4]=(float)datamatrix[1];
				datam[5]=(float)datamatrix[5];
				datam[6]=(float)datamatrix[9];
				datam[7]=(float)datamatrix[13];
				
				datam[8]=(float)datamatrix[2];
				datam[9]=(float)datamatrix[6];
				datam[10]=(float)datamatrix[10];
				datam[11]=(float)datamatrix[14];
				
				datam[12]=(float)datamatrix[3];
				datam[13]=(float)datamatrix[7];
				datam[14]=(float)datamatrix[11];
				datam[15]=(float)datamatrix[15];

				// A zero first element leaves the rotation at identity.
				if (datam[0]!=0)
				    t3d.set(datam);
			    // The translation replaces the matrix's own and is scaled down by 20, so a device
			    // x of 100 becomes 5.0.
			    t3d.setTranslation(new Vector3d(translationdata[0]/20, translationdata[1]/20, translationdata[2]/20));
			    // transpick must allow transform writes if it is already live.
			    transpick.setTransform(t3d);

			    framenumber++;

				timeend=System.currentTimeMillis()-timebegin;
				timeend1=System.currentTimeMillis()-timebegin1;
				
				// This status is checked at the top of the next frame, before any device work.
				verifyThread = H.verifyCallback();
				
			    wakeupOn(wAct);
			}
		}
	}
	
	public Haptic(TransformGroup rot, Collision cd, Locale locale) 
	{
		H = new NativeHaptic();
		BranchGroup root = new BranchGroup();
		HBehavior rotateBeh = new HBehavior(rot, cd);
		rotateBeh.setSchedulingBounds(new BoundingSphere());
		root.addChild(rotateBeh);
		locale.addBranchGraph(root);
	}
}
