/*
 * Callback that receives the world position of a detected collision.
 */
package FenvoTia;

import javax.vecmath.Point3d;

public interface CollisionListener {

  public void collisionPerformed(Point3d position);
}
