/*
 * Drives five finger models from a data glove once per rendered frame. The constructor creates the
 * native glove handle and puts a frame-triggered behavior in its own branch under the given
 * locale. That behavior opens the glove on its first frame, then on each frame reads raw sensors
 * and turns five of them into rotations of the matching Object3D, printing elapsed time and frame
 * count about once a second.
 */
package FenvoTia;

import java.util.Enumeration;

import javax.media.j3d.Behavior;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Locale;
import javax.media.j3d.Transform3D;
import javax.media.j3d.WakeupOnElapsedFrames;
import javax.vecmath.AxisAngle4d;

	public class Glove 
	{
		NativeGlove G;
		
		private class GBehavior extends Behavior 
		{
			private Transform3D t3d1 = new Transform3D();
			private Transform3D t3d2 = new Transform3D();
			private Transform3D t3d3 = new Transform3D();
			private Transform3D t3d4 = new Transform3D();
			private Transform3D t3d5 = new Transform3D();
			
			private Object3D transpick1;
			private Object3D transpick2;
			private Object3D transpick3;
			private Object3D transpick4;
			private Object3D transpick5;
			
			boolean controle = false;
			WakeupOnElapsedFrames wAct;
			
			float[] scaledsensors;
			short[] rawsensors;
			
			float thumb = 0;
			float index = 0;
			float middle = 0;
			float ring = 0;
			float little = 0;
			
			int verify = 0;
			int gesture;
			
			long timebegin;
			long timeend = 0;
			long timebegin1;
			long timeend1;
			
			int framenumber;

			GBehavior(Object3D rotpick1, Object3D rotpick2, Object3D rotpick3, Object3D rotpick4, Object3D rotpick5) 
			{
				transpick1 = rotpick1;
				transpick2 = rotpick2;
				transpick3 = rotpick3;
				transpick4 = rotpick4;
				transpick5 = rotpick5;
			}
			public void initialize() 
			{
				// Zero elapsed frames means the behavior wakes on every frame.
				wAct = new WakeupOnElapsedFrames(0);
				wakeupOn(wAct);
			}
			
			public void processStimulus(Enumeration criteria) 
			{
				// Returning without calling wakeupOn leaves the behavior dormant.
				if (controle) 
					return;
				
				timebegin1=System.currentTimeMillis();
				// timebegin starts at 0, so this fires on the second frame; after that it prints
				// and restarts the frame count each time roughly a second has passed.
				if(timeend>=1000)
				{
					timebegin=System.currentTimeMillis();
					System.out.println("Tempo - Glove: "+timeend);
					System.out.println("Numero de frames - Glove: "+framenumber);
					framenumber=0;
				}

				// Opening is tried again on each call while it returns 0; -1 only prints a
				// failure.
				if (verify==0)
					verify=G.openGlove();
				
				if (verify==-1) {
					System.out.println("Falha na conexão com a Luva de Dados");
				}
				else if(verify==1)
				{
					rawsensors=G.getRawSensorData();
					
					thumb=rawsensors[0];
				    // The angle in radians is (raw - offset) / scale: a thumb reading of 2847
				    // gives (2847 - 2047) / 800 = 1.0, and 2047 leaves the thumb unrotated.
				    transpick1.setRotation(new AxisAngle4d(1.0, -1.0, -1.0, (thumb-2047)/800));

	                index=rawsensors[3];
				    // Fingers bend about z with a scale of 600; an index reading of 3447 gives
				    // (3447 - 2847) / 600 = 1.0 rad.
				    transpick2.setRotation(new AxisAngle4d(0.0, 0.0, 1.0, (index-2847)/600));
				    
				    middle=rawsensors[6];
				    transpick3.setRotation(new AxisAngle4d(0.0, 0.0, 1.0, (middle-2347)/600));
				    
				    ring=rawsensors[10];
				    transpick4.setRotation(new AxisAngle4d(0.0, 0.0, 1.0, (ring-2447)/600));
				    
				    little=rawsensors[12];
				    transpick5.setRotation(new AxisAngle4d(0.0, 0.0, 1.0, (little-2447)/600));
				    
					framenumber++;

					timeend=System.currentTimeMillis()-timebegin;
					timeend1=System.currentTimeMillis()-timebegin1;
				    
				    // Only this path re-arms the wake-up, so a failed or unopened glove stops the
				    // behavior after this frame.
				    wakeupOn(wAct);
				}
			}
		}
		
		public Glove(Object3D rotpick1, Object3D rotpick2, Object3D rotpick3, Object3D rotpick4, Object3D rotpick5, Locale locale) 
		{
		      G = new NativeGlove();
			  BranchGroup root = new BranchGroup();
		      GBehavior rotateBeh = new GBehavior(rotpick1, rotpick2, rotpick3, rotpick4, rotpick5);
		      // A default BoundingSphere has radius 1 at the origin; the behavior runs only while
		      // the view's activation region intersects it.
		      rotateBeh.setSchedulingBounds(new BoundingSphere());
		      root.addChild(rotateBeh);
		      locale.addBranchGraph(root);
		}
	}
