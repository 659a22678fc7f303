package FenvoTia;

import javax.media.j3d.Behavior;

//Define o comportamento dos objetos na cena, ou seja,
//define o que fazer quando um objeto intercepta outro

public abstract class Collision extends Behavior {

  //Classe responsável pelas tarefas a serem executadas em caso de Colisão
  protected CollisionListener listener;


  //Método para validar CollisionListener
  public void setCollisionListener(CollisionListener l) {
    // Replaces any earlier listener; null is allowed and makes CollisionJava skip the callback.
    listener = l;
  }
  
  //Método para detectar colisão
  public abstract boolean CollisionDetector();



}
