package FenvoTia;

/**
 * A deformation is also a collision listener, so it can be attached straight to a Collision.
 */
public abstract class Deformation implements CollisionListener {
  //Método para passar parâmetros para uma dada deformação
  public abstract void setParameters(Parameters parameters);

  //Método para efetivar a deformação
  public abstract void deform();
}
