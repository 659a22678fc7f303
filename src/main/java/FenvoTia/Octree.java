/*
 * Narrows a shape's collision bounds toward a moving object by repeated octant subdivision, and
 * reports a contact once the box is small enough. initialize registers wakeups on bounds entry,
 * movement and exit. On each movement event, processStimulus takes the triggering object's
 * position into the shape's coordinates. It then either has refina shrink lower, upper and center
 * to the nearest of eight octants or, once the box diagonal drops below precision, sets Colisao
 * and notifies the listener once. On exit the starting box is restored; lower, upper, center and
 * both bounds objects are shared state between these methods.
 */
package FenvoTia;

import java.util.Enumeration;

import javax.media.j3d.Appearance;
import javax.media.j3d.BoundingBox;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.ColoringAttributes;
import javax.media.j3d.SceneGraphPath;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.WakeupCriterion;
import javax.media.j3d.WakeupOnCollisionEntry;
import javax.media.j3d.WakeupOnCollisionExit;
import javax.media.j3d.WakeupOnCollisionMovement;
import javax.media.j3d.WakeupOr;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

public class Octree extends Collision {

    private final Color3f highlightColor = new Color3f( 0f, 1f, 0f );
    private final ColoringAttributes highlight =
        new ColoringAttributes( highlightColor,
                                ColoringAttributes.SHADE_GOURAUD );
    private boolean inCollision = false;

    long tasktime1, tasktime2;
    
    /**
     * Set true when a movement event finds a non-empty box whose diagonal is under precision, and
     * set false on exit and on the empty-box branch; CollisionDetector returns it.
     */
    public boolean Colisao=false;

    private Shape3D shape;
    private ColoringAttributes shapeColoring;
    private Appearance shapeAppearance;
    private WakeupCriterion[] wCriterion;
    private WakeupOr wOr;
    /**
     * Corners and center of the current, possibly refined, box in the shape's coordinates. refina
     * overwrites them, and the exit branch restores them from caixaOriginal.
     */
    private Point3d lower = new Point3d();
    private Point3d upper = new Point3d();
    private Point3d center= new Point3d();
    private BoundingBox boundingBox =
        new BoundingBox();
    /**
     * Set from the shape's bounds at construction; after each refinement it becomes the sphere
     * around the chosen octant and is installed as the shape's collision bounds.
     */
    private BoundingSphere boundingSphere=
        new BoundingSphere();

    private Vector3f armingPosition=new Vector3f();
    /**
     * Holds the triggering object's world translation first, then that same point in the shape's
     * coordinates; refina measures every octant's distance from it.
     */
    private Vector3f triggeringPosition=new Vector3f();
    /**
     * processStimulus assigns it the center object itself, so it changes whenever center changes.
     */
    private Point3d ultimoCentro=new Point3d();
    // The shape's box before any refinement; it holds again once the object leaves.
    private BoundingBox caixaOriginal=new BoundingBox();
    /**
     * Threshold on the box diagonal: refinement continues while the diagonal is at least this
     * value, and contact is reported once it is smaller.
     */
    private double precision=0.01;
    /**
     * Set when a contact is reported and cleared on exit.
     */
    boolean dflag=false;

    /**
     * The shape's bounds must already be set. Box, sphere and starting box each get their own
     * copy, and the center is the midpoint of the corners, e.g. lower (-1,0,2) and upper (3,4,6)
     * give center (1,2,4).
     */
    public Octree( Shape3D shape ) {

        this.shape = shape;
        // Stays null until a listener is set; the report step checks for null, so contacts go
        // unreported until then.
        this.listener = null;
        this.boundingBox.set( shape.getBounds() );
        this.boundingSphere.set( shape.getBounds() );
        this.caixaOriginal.set( shape.getBounds() );
        System.out.println(boundingBox.toString());
        System.out.println(boundingSphere.toString());
        boundingBox.getLower( lower );
        boundingBox.getUpper( upper );
        //Encontrando o 1 centro
        center.set((lower.x+upper.x)/2.0, (lower.y+upper.y)/2.0,(lower.z+upper.z)/2.0);
        System.out.println("dentro do construtor ");
        System.out.println("louwer:"+lower);
        System.out.println("upper:"+upper);
        System.out.println("center:"+center);
        inCollision = false;

    }

    /**
     * Initialize the wakeup criteria, then have the Octree wake up when
     * it might be in a collision entry state.
     */
    public void initialize() {

        // The three criteria are joined by WakeupOr, so entry, exit or movement alone wakes the
        // behavior, and each one tests bounds rather than geometry.
        wCriterion = new WakeupCriterion[3];
        wCriterion[0] = new WakeupOnCollisionEntry( shape, WakeupOnCollisionEntry.USE_BOUNDS );
        wCriterion[1] = new WakeupOnCollisionExit( shape, WakeupOnCollisionExit.USE_BOUNDS );
        wCriterion[2] =new WakeupOnCollisionMovement(shape,WakeupOnCollisionMovement.USE_BOUNDS);
        wOr = new WakeupOr( wCriterion );
        wakeupOn( wOr );
    }

    public void processStimulus( Enumeration criteria ) {

         System.out.println("Upper 1 -> "+upper);
         System.out.println("lower 1-> "+lower);
         System.out.println("center 1 -> "+center);
        // This stores a reference, not a copy. refina reads it before it overwrites center, so at
        // that point it still holds the center of the box being split.
        ultimoCentro=center;
         while( criteria.hasMoreElements() ) {

            WakeupCriterion wc = (WakeupCriterion) criteria.nextElement();
            // Entry only logs; refinement starts with the first movement event.
            if( wc instanceof WakeupOnCollisionEntry ) {
               System.out.println("Entrando nos limites de colisão (USE_BOUNDS)...");
            }
            else if( wc instanceof WakeupOnCollisionMovement ) {
                 WakeupOnCollisionMovement ev=(WakeupOnCollisionMovement) wc;
                 SceneGraphPath armingPath= ev.getArmingPath();
                 Transform3D tr=new Transform3D();
                 // The arming node is the shape itself, so tr is the shape's local-to-world
                 // transform; that is what makes the inversion below map world points into the
                 // shape's coordinates.
                 armingPath.getObject().getLocalToVworld(tr);
                 
                 tr.get(armingPosition);
                 SceneGraphPath triggeringPath= ev.getTriggeringPath();
                 Transform3D trobj= new Transform3D();
                 Transform3D trobj1= new Transform3D();
                 System.out.println(trobj.equals(trobj1));
                 triggeringPath.getObject().getLocalToVworld(trobj);
                 System.out.println(trobj+" segunda transformação "+trobj1);
                 System.out.println(trobj.equals(trobj1));
                 // Only the translation of the triggering node is kept, so its position is that
                 // node's origin, not its closest surface point.
                 trobj.get(triggeringPosition);
                  // Length of the current box's diagonal, e.g. about 3.46 for (0,0,0) to (2,2,2).
                  // Each refinement halves it.
                  double dist=Math.sqrt(Math.pow((lower.x-upper.x),2)+Math.pow((lower.y-upper.y),2)+ Math.pow((lower.z-upper.z),2));
                 System.out.println("Distancia Euclidiana do BBox em relação ao objeto");
                 System.out.println("\n"+dist);
                 double dist2=Math.sqrt(Math.pow((armingPosition.x-triggeringPosition.x),2)+Math.pow((armingPosition.y-triggeringPosition.y),2)+ Math.pow((armingPosition.z-triggeringPosition.z),2));
                 // The octants are in the shape's own coordinates, so the world position of the
                 // triggering object is taken into them through the inverse of the shape's
                 // local-to-world transform.
                 Point3f posicaoLocal=new Point3f(triggeringPosition);
                 tr.invert();
                 tr.transform(posicaoLocal);
                 triggeringPosition.set(posicaoLocal);
                 
                // Worked case: with a diagonal of 2 and precision 0.01, after seven refinements
                // the diagonal is 2/128 (about 0.0156), so another refinement follows. After eight
                // it is 2/256 (about 0.0078), so the ninth movement event reports contact.
                if(dist<precision){
                    // A box whose lower corner exceeds its upper corner on some axis counts as
                    // empty; in that case the stored corners are written back instead of
                    // reporting.
                    if(!(boundingBox.isEmpty())){
                        System.out.println("Colisão");
                        Colisao=true;
                        // dflag is cleared only when the object leaves, so the listener is
                        // notified once per contact.
                        if(!dflag){
                        dflag=true;
                        if(listener != null ) {
                            // The listener receives the center of the last octant, in the shape's
                            // coordinates.
                            listener.collisionPerformed(center);
                        }

                        }
                    }else {
                     System.out.println("SAI");
                     boundingBox.setLower( lower );
                     boundingBox.setUpper( upper );
                     shape.setBounds( boundingBox );
                     shape.setCollisionBounds( boundingSphere );
                     System.out.println("Retornando a BBoxOriginal");

                    }

                        }
                 else
                {
                  // Same reset as the empty case above, except that the collision bounds become
                  // the box rather than the sphere.
                  if (boundingBox.isEmpty()){
                  System.out.println("não Colisão");
                  Colisao=false;
                  boundingBox.setLower( lower );
                  boundingBox.setUpper( upper );
                  shape.setBounds( boundingBox );
                  shape.setCollisionBounds( boundingBox );
                  System.out.println("Retornando a BBoxOriginal");
                  }
                else{
                       // Each call halves the box along every axis; the next movement event tests
                       // the smaller box.
                       refina();
                       System.out.println("REFINANDO...");
                     }


            }
            }
            else if( wc instanceof WakeupOnCollisionExit ) {
               System.out.println("Fora dos limites de colisão...");
                 Colisao=false;
                 // Back to the unrefined box, so that the next contact, anywhere on the shape, is
                 // detected and reported again.
                 caixaOriginal.getLower( lower );
                 caixaOriginal.getUpper( upper );
                 center.set((lower.x+upper.x)/2.0, (lower.y+upper.y)/2.0,(lower.z+upper.z)/2.0);
                 boundingBox.setLower( lower );
                 boundingBox.setUpper( upper );
                 shape.setBounds( boundingBox );
                 shape.setCollisionBounds( boundingBox );
                 dflag=false;

            }
        }
        // Java 3D wakeup conditions fire once, so the same condition is re-armed at the end of
        // each pass; without this no further events would arrive.
        wakeupOn( wOr );

    }
    /**
     * Método utilizado para refinar (subdividir) os espaços no volume do objeto refinando a BOUNDINGBOX-OBB
     *
     */
                public void refina(){
                // index changes only when a later octant is strictly nearer, so ties go to the
                // lower-numbered octant.
                int index=0;
                int seg=8;
                Point3d[] pointslow=new Point3d[seg];
                Point3d[] pointsUpp=new Point3d[seg];
                Point3d[] pointscenter=new Point3d[seg];
                double[] distancia=new double[seg];
                for(int i=0;i<pointslow.length;i++){
                  pointslow[i]=new Point3d();
                  pointsUpp[i]=new Point3d();
                  pointscenter[i]=new Point3d();
                }
               //1..........................
                double dist=0;
               // Each octant takes, per axis, either the low half (lower to center) or the high
               // half (center to upper); octant 0 takes the low half on all three axes.
               pointslow[0].set(lower);// menor valor vai ser igual ao original
               pointsUpp[0].set(center);// maior valor vai ser igual ao centro
               System.out.println("Pointslow[0]->"+pointslow[0]);
               System.out.println("PointsUpp[0]->"+pointsUpp[0]);
               pointscenter[0].set((pointslow[0].x+pointsUpp[0].x)/2.0, (pointslow[0].y+pointsUpp[0].y)/2.0,(pointslow[0].z+pointsUpp[0].z)/2.0);
               // triggeringPosition comes from the last movement event, in the shape's
               // coordinates; before any such event it is (0,0,0).
               dist=Math.sqrt(Math.pow((triggeringPosition.x-pointscenter[0].x),2)+Math.pow((triggeringPosition.y-pointscenter[0].y),2)+ Math.pow((triggeringPosition.z-pointscenter[0].z),2));
               distancia[0]=dist;
               //..................................
               pointslow[1].set(center.x,lower.y,lower.z);
               pointsUpp[1].set(upper.x,center.y,center.z);
               System.out.println("Pointslow[1]->"+pointslow[1]);
               System.out.println("PointsUpp[1]->"+pointsUpp[1]);
               pointscenter[1].set((pointslow[1].x+pointsUpp[1].x)/2.0, (pointslow[1].y+pointsUpp[1].y)/2.0,(pointslow[1].z+pointsUpp[1].z)/2.0);
               dist=Math.sqrt(Math.pow((triggeringPosition.x-pointscenter[1].x),2)+Math.pow((triggeringPosition.y-pointscenter[1].y),2)+ Math.pow((triggeringPosition.z-pointscenter[1].z),2));
               distancia[1]=dist;
               //...............................
               pointslow[2].set(center.x,lower.y,center.z);
               pointsUpp[2].set(upper.x,center.y,upper.z);
               System.out.println("Pointslow[2]->"+pointslow[2]);
               System.out.println("PointsUpp[2]->"+pointsUpp[2]);
               pointscenter[2].set((pointslow[2].x+pointsUpp[2].x)/2.0, (pointslow[2].y+pointsUpp[2].y)/2.0,(pointslow[2].z+pointsUpp[2].z)/2.0);
               dist=Math.sqrt(Math.pow((triggeringPosition.x-pointscenter[2].x),2)+Math.pow((triggeringPosition.y-pointscenter[2].y),2)+ Math.pow((triggeringPosition.z-pointscenter[2].z),2));
               distancia[2]=dist;
               //........................................................
               pointslow[3].set(lower.x,lower.y,center.z);
               pointsUpp[3].set(center.x,center.y,upper.z);
               System.out.println("Pointslow[3]->"+pointslow[3]);
               System.out.println("PointsUpp[3]->"+pointsUpp[3]);
               pointscenter[3].set((pointslow[3].x+pointsUpp[3].x)/2.0, (pointslow[3].y+pointsUpp[3].y)/2.0,(pointslow[3].z+pointsUpp[3].z)/2.0);
               dist=Math.sqrt(Math.pow((triggeringPosition.x-pointscenter[3].x),2)+Math.pow((triggeringPosition.y-pointscenter[3].y),2)+ Math.pow((triggeringPosition.z-pointscenter[3].z),2));
               distancia[3]=dist;
               //..........................................................
               pointslow[4].set(lower.x,center.y,lower.z);
               pointsUpp[4].set(center.x,upper.y,center.z);
               System.out.println("Pointslow[4]->"+pointslow[4]);
               System.out.println("PointsUpp[4]->"+pointsUpp[4]);
               pointscenter[4].set((pointslow[4].x+pointsUpp[4].x)/2.0, (pointslow[4].y+pointsUpp[4].y)/2.0,(pointslow[4].z+pointsUpp[4].z)/2.0);
               dist=Math.sqrt(Math.pow((triggeringPosition.x-pointscenter[4].x),2)+Math.pow((triggeringPosition.y-pointscenter[4].y),2)+ Math.pow((triggeringPosition.z-pointscenter[4].z),2));
               distancia[4]=dist;
               //..............................................
               pointslow[5].set(center.x,center.y,lower.z);
               pointsUpp[5].set(upper.x,upper.y,center.z);
               System.out.println("Pointslow[5]->"+pointslow[5]);
               System.out.println("PointsUpp[5]->"+pointsUpp[5]);
               pointscenter[5].set((pointslow[5].x+pointsUpp[5].x)/2.0, (pointslow[5].y+pointsUpp[5].y)/2.0,(pointslow[5].z+pointsUpp[5].z)/2.0);
               dist=Math.sqrt(Math.pow((triggeringPosition.x-pointscenter[5].x),2)+Math.pow((triggeringPosition.y-pointscenter[5].y),2)+ Math.pow((triggeringPosition.z-pointscenter[5].z),2));
               distancia[5]=dist;
               //..........................................
               pointslow[6].set(center);
               pointsUpp[6].set(upper);
               System.out.println("Pointslow[6]->"+pointslow[6]);
               System.out.println("PointsUpp[6]->"+pointsUpp[6]);
               pointscenter[6].set((pointslow[6].x+pointsUpp[6].x)/2.0, (pointslow[6].y+pointsUpp[6].y)/2.0,(pointslow[6].z+pointsUpp[6].z)/2.0);
               dist=Math.sqrt(Math.pow((triggeringPosition.x-pointscenter[6].x),2)+Math.pow((triggeringPosition.y-pointscenter[6].y),2)+ Math.pow((triggeringPosition.z-pointscenter[6].z),2));
               distancia[6]=dist;
               //...................................................
               pointslow[7].set(lower.x,center.y,center.z);
               pointsUpp[7].set(center.x,upper.y,upper.z);
               System.out.println("Pointslow[7]->"+pointslow[7]);
               System.out.println("PointsUpp[7]->"+pointsUpp[7]);
               pointscenter[7].set((pointslow[7].x+pointsUpp[7].x)/2.0, (pointslow[7].y+pointsUpp[7].y)/2.0,(pointslow[7].z+pointsUpp[7].z)/2.0);
               dist=Math.sqrt(Math.pow((triggeringPosition.x-pointscenter[7].x),2)+Math.pow((triggeringPosition.y-pointscenter[7].y),2)+ Math.pow((triggeringPosition.z-pointscenter[7].z),2));
               distancia[7]=dist;
               //......................................................
               double menorDistancia=distancia[0];
               System.out.println("Distancia[0] ->"+distancia[0]);
               for(int j=1;j<seg;j++){
               System.out.println("Distancia["+j+"] ->"+distancia[j]);
               if(distancia[j]<menorDistancia){
                   menorDistancia=distancia[j];
                   index=j;
               }
               }
               /////////////////////////////////////////////////////////////////
               System.out.println("Indice: "+index);
               System.out.println("Menor Distancia["+index+"] -> "+ distancia[index]);
 ///////////////////////////////////
              boundingSphere.setCenter(pointscenter[index]);
              boundingSphere.setRadius(Math.sqrt(Math.pow((pointscenter[index].x-ultimoCentro.x),2)+Math.pow((pointscenter[index].y-ultimoCentro.y),2)+ Math.pow((pointscenter[index].z-ultimoCentro.z),2)));/////
                 // Refinement is cumulative. The corners are overwritten, and only the exit from
                 // the collision returns them to the starting box.
                 lower.set(pointslow[index]);
                 upper.set(pointsUpp[index]);
                 center.set(pointscenter[index]);
                 System.out.println("Upper -> "+upper);
                 System.out.println("lower -> "+lower);
                 System.out.println("center -> "+center);
                 // The shape's bounds become the chosen octant box, and its collision bounds
                 // become the sphere set just above.
                 boundingBox.setLower( lower );
                 boundingBox.setUpper( upper );
                 shape.setBounds( boundingBox );
                 shape.setCollisionBounds( boundingSphere );
                }

    /**
     *
     * Seta a precisão desejada através do BoundingBox que foi calculado .
     */
                public void setPrecision(double d)
                {
                  // The value is not checked. Zero or less can never exceed the non-negative
                  // diagonal, so a non-empty box keeps being refined and no contact is reported.
                  precision=d;
                }

    /**
     * Informa se houve colisão.
     * @return boolean 
     */
  @Override
  public boolean CollisionDetector(){   
  // Returns the flag as of the last event; further movement leaves it true until exit.
  return Colisao;
  } 

}
