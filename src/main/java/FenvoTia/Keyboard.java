/*
 * Tracks which of the keys l, k, j, h and b are held and, once per rendered frame, turns five
 * Object3D parts to one of two preset angles depending on that state. The constructor attaches the
 * per-frame KBehavior to the given Locale. While this listener receives key events, keyPressed and
 * keyReleased write the five tecla fields, and the inner behavior reads them on every frame, so
 * the AWT event thread and the Java 3D behavior thread share these fields.
 */
package FenvoTia;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Enumeration;

import javax.media.j3d.Behavior;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Locale;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.WakeupOnAWTEvent;
import javax.media.j3d.WakeupOnElapsedFrames;
import javax.vecmath.AxisAngle4d;

public class Keyboard implements KeyListener
{
	 /**
	  * Each field holds its key's character while that key is down and a space otherwise; tecla1
	  * to tecla5 belong to l, k, j, h and b.
	  */
	 public char tecla1= ' ',tecla2 = ' ', tecla3 = ' ', tecla4 = ' ', tecla5 = ' ';
	
  /**
   * The last argument, transpick1, is the part turned by l, and the first, transpick5, is the part
   * turned by b.
   */
  public Keyboard(Object3D transpick5, Object3D transpick4, Object3D transpick3, Object3D transpick2, Object3D transpick1, Locale locale)
    {
      //cria um galho destino para o Behavior
        BranchGroup bWrapRoot = new BranchGroup();
      //cria uma instancia do behavior
      KBehavior smartmanBehavior = new KBehavior( transpick5, transpick4, transpick3, transpick2, transpick1);
      //seta os limites de atuacao do behavior
      smartmanBehavior.setSchedulingBounds(new BoundingSphere());
      // The behavior is added before the branch goes live, because a live BranchGroup cannot gain
      // children unless it has the children-extend capability.
      bWrapRoot.addChild(smartmanBehavior);
      locale.addBranchGraph(bWrapRoot);
    }      
    public void keyPressed(KeyEvent e) 
	{
	    // Each event records at most one key; other characters, including upper case, are ignored.
	    if (e.getKeyChar()== 'l')
	    {tecla1 = 'l';}
		else if (e.getKeyChar()== 'k')
		    {tecla2 = 'k';}
    	else if (e.getKeyChar()== 'j')
		    {tecla3 = 'j';}
    	else if (e.getKeyChar()== 'h')
		    {tecla4 = 'h';}
    	else if (e.getKeyChar()== 'b')
		    {tecla5 = 'b';}
	}	
	public void keyTyped(KeyEvent e) 
	{	}
	public void keyReleased(KeyEvent e) 
	{	
		// Clears the first field whose stored character equals the released key; idle fields hold
		// a space, so releasing the space bar leaves the state unchanged.
		if (e.getKeyChar()== tecla1)
		    {tecla1 = ' ';}
		else if (e.getKeyChar()== tecla2)
	    	{tecla2 = ' ';}
		else if (e.getKeyChar()== tecla3)
	    	{tecla3 = ' ';}	 
		else if (e.getKeyChar()== tecla4)
	    	{tecla4 = ' ';}
		else if (e.getKeyChar()== tecla5)
	    	{tecla5 = ' ';}
	    }	

	// gira o TransformGroup a cada tecla solta
	private class KBehavior1 extends Behavior
    {
      private TransformGroup transpick;
      private Transform3D t3d = new Transform3D();
      boolean controle=false;

        KBehavior1(TransformGroup transpick) {
            this.transpick = transpick;
        }
        public void initialize()
        {
            wakeupOn(new WakeupOnAWTEvent(KeyEvent.KEY_RELEASED));
        }
        /**
         * Replaces the group's transform with a fixed rotation of -0.87 radians about y, then
         * re-arms the same wakeup so it fires again on the next key release.
         */
        public void processStimulus(Enumeration criteria)
        {
            t3d.setRotation(new AxisAngle4d( 0f, 1f, 0f, -0.87f));
            transpick.setTransform(t3d);
            wakeupOn(new WakeupOnAWTEvent(KeyEvent.KEY_RELEASED));
        }
    }

	/**
	 * *** *  Classe KBehavior altera a rotacao dos objetos conforme teclas
	 * 		  pressionadas ou soltas.
	 *
	 */
	
	private class KBehavior extends Behavior
    {
      private Object3D  transpick1,transpick2,transpick3,transpick4,transpick5;
      private double angle1=0.2f,angle2=-0.7f;
      boolean controle=false;
      WakeupOnElapsedFrames wAct;
      long timebegin,timeend=0,timebegin1,timeend1;
      int framenumber;
     
        KBehavior(Object3D transpick5, Object3D transpick4, Object3D transpick3, Object3D transpick2, Object3D transpick1) {
            this.transpick5 = transpick5;
            this.transpick4 = transpick4;
            this.transpick3 = transpick3;
            this.transpick2 = transpick2;
            this.transpick1 = transpick1;
        }
        public void initialize()
        {
        	// Zero elapsed frames means the behavior is woken once for every rendered frame.
        	wAct = new WakeupOnElapsedFrames( 0 );
        	wakeupOn (wAct);
        }
        public void processStimulus(java.util.Enumeration criteria)
        {
        	if(!controle) 
        	{
        		timebegin1 = System.currentTimeMillis();
        		// timeend is the time since timebegin. timebegin starts at 0, so after the first
        		// frame timeend holds the current epoch time, and the second frame prints a report
        		// and opens the first real window; after that a report with the frame count
        		// appears about once a second.
        		if(timeend >= 1000)
  	          	{
  	          		timebegin =  System.currentTimeMillis();
        			System.out.println("Tempo - Keyboard: "+ timeend);
        			System.out.println("Numero de frames - Keyboard: "+ framenumber);
        			framenumber = 0;
        		}        		

    			// Holding l turns part 1 by 7*angle1, about 1.4 radians, around z; otherwise it
    			// returns to 0.
    			if (tecla1 == 'l') 
        			transpick1.setRotation(new AxisAngle4d( 0f, 0f, 1f, 7*angle1));
        			else transpick1.setRotation(new AxisAngle4d( 0f, 0f, 1f, 0));
    			// Parts 2 to 4 use angle1, about 0.2 radians, while their key is held and angle2,
    			// about -0.7 radians, otherwise, both around z.
    			if (tecla2=='k')
        			transpick2.setRotation(new AxisAngle4d( 0f, 0f, 1f, angle1));
        			else transpick2.setRotation(new AxisAngle4d( 0f, 0f, 1f, angle2));
    			if (tecla3 == 'j')
    				transpick3.setRotation(new AxisAngle4d( 0f, 0f, 1f, angle1));
        			else transpick3.setRotation(new AxisAngle4d( 0f, 0f, 1f, angle2));
        		if (tecla4 == 'h')
        			transpick4.setRotation(new AxisAngle4d( 0f, 0f, 1f, angle1));
        			else transpick4.setRotation(new AxisAngle4d( 0f, 0f, 1f, angle2));
        		// Part 5 changes axis as well as angle: angle2 about (0,4,-1) while b is held,
        		// angle1 about x otherwise.
        		if (tecla5 == 'b')
        			transpick5.setRotation(new AxisAngle4d( 0f, 4f, -1f, angle2));
        			else transpick5.setRotation(new AxisAngle4d( 1f, 0f, 0f, angle1));
    			
    		framenumber++;
    	  timeend = System.currentTimeMillis() - timebegin;
    	  timeend1 = System.currentTimeMillis() - timebegin1;  
                // The wakeup must be re-armed on every call, because a Java 3D behavior's wakeup
                // condition is used up each time it fires.
                wakeupOn (wAct);
        	}
        }
     }

}
