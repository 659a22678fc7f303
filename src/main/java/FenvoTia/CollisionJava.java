/*
 * Tracks whether a given shape is touching another object and reports where. Java 3D calls
 * processStimulus when the armed wake-up fires, and each call flips inCollision, so the behavior
 * alternates between waiting for an entry and waiting for an exit. On entry it sets Colisao, which
 * CollisionDetector exposes for polling, and passes the colliding object's world position to the
 * listener if one is set.
 */
package FenvoTia;

import java.util.Enumeration;

import javax.media.j3d.SceneGraphPath;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.WakeupOnCollisionEntry;
import javax.media.j3d.WakeupOnCollisionExit;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3f;

public class CollisionJava extends Collision {
  private WakeupOnCollisionEntry wEnter;
  private WakeupOnCollisionExit wExit;
  Shape3D shape;
  private boolean inCollision = false;
  public boolean Colisao=false;
  private Vector3f v3f = new Vector3f();

//Construtor
  public CollisionJava(Shape3D shape) {
    this.shape = shape;
    this.inCollision = false;
  }

  public void initialize() {
    wEnter = new WakeupOnCollisionEntry(shape);
    wExit = new WakeupOnCollisionExit(shape);
    wakeupOn(wEnter);
  }

  public void processStimulus(Enumeration criteria) {
    // Flipping instead of inspecting criteria works because only one of wEnter or wExit is armed
    // at any time.
    inCollision = !inCollision;
    if (inCollision == true) {
      SceneGraphPath path = wEnter.getTriggeringPath();
      Transform3D transform = new Transform3D();
      
      path.getObject().getLocalToVworld(transform);
      transform.get(this.v3f);
      System.out.println("Colisão detectada pelo java");
      this.Colisao = true;

      if (listener != null) {
        //gera um novo objeto (conterá apenas as coordenadas X,Y,Z) que sera
        // passado como parâmetro para o listener.
        listener.collisionPerformed(new Point3d(v3f));
      }
       wakeupOn(wExit);
    }
    else 
    {
      System.out.println("saiu");
      this.Colisao = false;
      wakeupOn(wEnter);
    }
  }
//retorna se o objeto está em colisão no momento
  public boolean CollisionDetector(){ return this.Colisao; }

}
