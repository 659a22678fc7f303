/*
 * Builds a Java 3D universe with one Locale holding a movable camera, fixed lighting and, outside
 * stereo mode, a white background, then attaches objects to it. The constructor must run first,
 * because every add method relies on myLocale and stereoEnabled. For each Object3D, the add
 * methods build a BranchGroup over a motion TransformGroup over an inner TransformGroup, store all
 * three on the object through its setters, and hang the shape under the inner group. In stereo
 * mode the shape and a differently colored copy instead hang under two opposite offset groups, so
 * the pair is drawn side by side as wireframes.
 */
package FenvoTia;

import com.sun.j3d.utils.behaviors.keyboard.KeyNavigatorBehavior;
import com.sun.j3d.utils.behaviors.mouse.MouseRotate;
import com.sun.j3d.utils.behaviors.mouse.MouseTranslate;

import javax.media.j3d.AmbientLight;
import javax.media.j3d.Appearance;
import javax.media.j3d.Background;
import javax.media.j3d.BoundingLeaf;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.DirectionalLight;
import javax.media.j3d.Locale;
import javax.media.j3d.Material;
import javax.media.j3d.PhysicalBody;
import javax.media.j3d.PhysicalEnvironment;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.RenderingAttributes;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.TransparencyAttributes;
import javax.media.j3d.View;
import javax.media.j3d.ViewPlatform;
import javax.media.j3d.VirtualUniverse;
import javax.swing.JFrame;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3f;

public class Environment extends VirtualUniverse {

  /**
   * Each stereo copy is shifted by this amount on x and on y in opposite directions, so with 0.017
   * the two copies end up 0.034 apart on each axis; changing it affects only objects added
   * afterwards.
   */
  protected float eyeOffset = 0.017f;  //Offset da separação dos olhos

  Canvas3D myCanvas;
  public Locale myLocale;
  BranchGroup light;
  DirectionalLight light1;
  AmbientLight ambientLightNode;
  JFrame window;
  /**
   * Fixed at construction; it selects the stereo layout in add, add2 and add3 and suppresses the
   * background node.
   */
  private boolean stereoEnabled;
  private Collision collision;


  //Método para ajustar Offset
  public void setEyeOffset(float o){eyeOffset=o;}

  //Construtor/
 public Environment(Canvas3D cv, boolean s)
   {
    stereoEnabled=s;

    // Get the user's Locale and view Branch graph
    myLocale = new Locale(this);

    // The view branch goes in first; it holds the ViewPlatform the canvas renders from.
    myLocale.addBranchGraph(buildViewBranch(cv));


    // luz padrao
    light= new BranchGroup();
    // Both lights affect only shapes inside this sphere of radius 100 around the origin, so
    // geometry beyond it stays unlit.
    BoundingSphere bounds =new BoundingSphere(new Point3d(0.0,0.0,0.0),
    100.0);

    Color3f light1Color = new Color3f(0.9f, 0.9f, 0.9f);

    // Only the direction matters: light travels down (-y), away from the camera (-z) and slightly
    // toward +x.
    Vector3f light1Direction = new Vector3f(4.0f, -7.0f, -12.0f);
       light1= new DirectionalLight(light1Color, light1Direction);

    light1.setInfluencingBounds(bounds);
    light.addChild(light1);

    //a luz ambiente
    Color3f ambientColor = new Color3f(1.0f, 1.0f, 1.0f);
    // Adds a uniform white term to every lit shape in bounds, so faces the directional light
    // misses still show.
    ambientLightNode = new AmbientLight(ambientColor);
    ambientLightNode.setInfluencingBounds(bounds);
    light.addChild(ambientLightNode);

    // Lights form their own branch under the locale, independent of the camera transform.
    myLocale.addBranchGraph(light);

    //a cor do fundo se não é stereo
    if(!s){
     BranchGroup bgBranch=new BranchGroup();
     BoundingSphere bounds1=new BoundingSphere(new Point3d(0.0,0.0,0.0),
     100.0);
     Color3f background=new Color3f(1.0f,1.0f,1.0f);
     Background b =new Background(background);
     // The white background is used only while the viewer is inside this sphere.
     b.setApplicationBounds(bounds1);
     bgBranch.addChild(b);

     myLocale.addBranchGraph(bgBranch);

    }

   }//constructor

 	  /**
 	   * Builds a screen view branch graph, attaching to it the canvas referenced by "cv".
 	   * The whole branch is returned.
 	   * Creates a behavior for mouse controls, and a behaviour for keyboard controls.
 	   *
 	   * @param	cv	canvas to attach to the view branch.
 	   * @return	the view branch, with the canvas attached.
 	   *
 	   */
 	 private BranchGroup buildViewBranch(Canvas3D cv){

 	   // Create the branch group node for this view
 	   BranchGroup viewBranch = new BranchGroup();

 	    // Create the transform group node
 	    Transform3D t3d = new Transform3D();
        // Places the camera two units along +z; the Java 3D default view looks down -z, toward the
        // origin.
        t3d.set(new Vector3f(0.0f, 0.0f, 2.0f));
 	    TransformGroup vpTrans = new TransformGroup(t3d);

 	   // Read and write capabilities let the navigation behaviors change the camera transform once
 	   // the branch is live; without them a live setTransform throws.
 	   vpTrans.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);

 	   vpTrans.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);

 	   // Create Behaviors attached to vpTrans to control movement
 	   BoundingSphere behaveBounds = new BoundingSphere(new Point3d(0.0,0.0,0.0), 100.0);
 	   // The bounding leaf lives under vpTrans, so it moves with the camera; the keyboard
 	   // behavior is scheduled by it and keeps working wherever the camera goes.
 	   BoundingLeaf behaveBoundsLeaf = new BoundingLeaf(behaveBounds);

 	   ViewPlatform vp = new ViewPlatform();

 	   vpTrans.addChild(behaveBoundsLeaf);

 	   // The View needs a PhysicalBody and a PhysicalEnvironment to render; defaults are used
 	   // here.
 	   PhysicalBody body = new PhysicalBody();

 	   PhysicalEnvironment environment = new PhysicalEnvironment();

 	   vpTrans.addChild(vp);

 	   //Add the transform group into the view branch group
 	   viewBranch.addChild(vpTrans);

 	   //Create the view and attach the view platform
 	   View view = new View();

 	   // The canvas shows what the ViewPlatform under vpTrans sees, so changing vpTrans moves the
 	   // camera.
 	   view.addCanvas3D(cv);

 	   view.attachViewPlatform(vp);

 	   view.setPhysicalBody(body);

 	   view.setPhysicalEnvironment(environment);

 	   //Create the movement/control behaviors

 	   KeyNavigatorBehavior keyNavBeh = new KeyNavigatorBehavior(vpTrans);

 	   keyNavBeh.setSchedulingBoundingLeaf(behaveBoundsLeaf);

 	   //Add the behavior into the view branch group

 	   viewBranch.addChild(keyNavBeh);

 	   //Behavior to rotate the camera

 	   MouseRotate rotate = new MouseRotate(vpTrans);

 	   rotate.setSchedulingBounds(behaveBounds);

 	   //Behaviour to translate the camera

 	   MouseTranslate trans = new MouseTranslate(vpTrans);

 	   trans.setSchedulingBounds(behaveBounds);

 	   return viewBranch;
 	 }

	  /**
	   * Reuses the object's BranchGroup when it already has one; only a null branch triggers
	   * building the node chain below.
	   */
	  public void add(Object3D obj){
	 	 BranchGroup bg = obj.getBranchGroup();
	      if (bg ==null)
	      {

	 	   bg = new BranchGroup();
	 	   // ALLOW_DETACH lets Object3D.removeMe detach the live branch.
	 	   bg.setCapability(BranchGroup.ALLOW_DETACH);

	 	   // motion is the outer transform and tg the inner one; both stay readable and writable
	 	   // after the branch goes live.
	 	   TransformGroup motion = new TransformGroup();

	 	   TransformGroup tg = new TransformGroup();

	 	   motion.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
	 	   motion.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);

	 	   tg.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);

	 	   tg.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);

	 	   // The object receives its nodes before anything is attached; setBranchGroup is what
	 	   // makes the null check skip rebuilding on later calls.
	 	   obj.setMotionTransform(motion);
	 	   obj.setTransformGroup(tg);
	 	   obj.setBranchGroup(bg);
	 	   // Chain is bg, then motion, then tg, then the shape or shapes, so motion's transform is
	 	   // applied outside tg's.
	 	   bg.addChild(motion);
	 	   motion.addChild(tg);

	 	  if(this.stereoEnabled)
	 	   {

	 	    // The first copy moves by (+eyeOffset, -eyeOffset, 0) and the second by the negation;
	 	    // with 0.017 they sit at (0.017, -0.017) and (-0.017, 0.017).
	 	    Transform3D separation =new Transform3D();
	 	    separation.setTranslation(new Vector3f(eyeOffset,-eyeOffset,0.0f));
	 	    TransformGroup separationTG = new TransformGroup(separation);
	 	    Transform3D separation2 =new Transform3D();
	 	    separation2.setTranslation(new Vector3f(-eyeOffset,eyeOffset,0.0f));
	 	    TransformGroup separationTG2 = new TransformGroup(separation2);
	 	    // This resets separation2 after separationTG2 was already built from it, so line1 gets
	 	    // a zero translation.
	 	    separation2.setTranslation(new Vector3f(0.0f,0.0f,0.0f));
	 	    TransformGroup line1 = new TransformGroup(separation2);



	 	    tg.addChild(separationTG);
	 	    tg.addChild(separationTG2);
	 	    tg.addChild(line1);



	 	    // a gives the main shape a bluish material and stereoa gives the copy a reddish one,
	 	    // with black emissive and specular colors.
	 	    Appearance a = new Appearance();
	 	    Appearance stereoa=new Appearance();
	 	    Color3f ec =new Color3f(0.0f,0.0f,0.0f);
	 	    Color3f color =new Color3f(0.70f,0.0f,0.15f);
	 	    Color3f bc = new Color3f(0.0f,0.15f,0.70f);
	 	    a.setMaterial(new Material(bc, ec, bc, ec, 1.0f));

	 	    stereoa.setMaterial(new Material(color, ec, color, ec, 1.0f));
	 	    // Both copies are half transparent and blended with source alpha against a ONE
	 	    // destination factor, so where they overlap their colors add.
	 	    TransparencyAttributes t = new
	       TransparencyAttributes(TransparencyAttributes.BLENDED,0.5f,TransparencyAttributes.BLEND_SRC_ALPHA,TransparencyAttributes.BLEND_ONE);
	 	    stereoa.setTransparencyAttributes(t);
	 	    stereoa.setRenderingAttributes(new RenderingAttributes());

	 	    a.setTransparencyAttributes(t);
	 	    a.setRenderingAttributes(new RenderingAttributes());

	 	    PolygonAttributes pa =new PolygonAttributes();
	 	    // One PolygonAttributes is shared by both appearances: only outlines are drawn and
	 	    // back faces are dropped.
	 	    pa.setPolygonMode(PolygonAttributes.POLYGON_LINE);
	 	    pa.setCullFace(PolygonAttributes.CULL_BACK);
	 	    stereoa.setPolygonAttributes(pa);
	 	    a.setPolygonAttributes(pa);




	 	    Shape3D shape = obj.getShape();
	 	    // Replaces whatever appearance the shape already had.
	 	    shape.setAppearance(a);
	 	    separationTG.addChild(shape);



	        // ObjDef objects supply their own second shape; it is made non-collidable so that only
	        // the main shape takes part in collision detection.
	        if(obj instanceof ObjDef)
	        {
	         try{
	          Shape3D copy = ((ObjDef)obj).getStereoShape();
	          copy.setCollidable(false);
	          copy.setAppearance(stereoa);

	          separationTG2.addChild(copy);
	         }
	         catch(Exception er){System.out.println("erro: "+er.getMessage());}
	        }
	        else
	        {
	         // Other objects get a new Shape3D sharing the original geometry with the red
	         // appearance, and its world transform stays readable while live.
	         Shape3D copy=new Shape3D(shape.getGeometry(),stereoa);
	         copy.setCapability(Shape3D.ALLOW_LOCAL_TO_VWORLD_READ);
	         separationTG2.addChild(copy);

	        }
	        System.out.println("adicionado stereo - fim");
	       }
	       else {
	         // Without stereo the shape goes directly under tg, with its own appearance untouched.
	         tg.addChild(obj.getShape());
	       }
		 }
		// Both paths end here and attach the branch to the locale, which makes it live, so every
		// capability must already be set.
		myLocale.addBranchGraph(bg);
   }




   /**
    * Builds the same node chain as add, with brighter material colors, and records it on the
    * object, but never calls addBranchGraph, so nothing shows until the object's branch is
    * attached elsewhere, for instance through addGrafo.
    */
   public void add2(Object3D obj){
	       // Does nothing at all when the object already has a branch.
	       if (obj.getBranchGroup() ==null)
	      {

	 	   BranchGroup bg = new BranchGroup();
	 	   bg.setCapability(BranchGroup.ALLOW_DETACH);


	 	   TransformGroup motion = new TransformGroup();

	 	   TransformGroup tg = new TransformGroup();

	 	   motion.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
	 	   motion.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);

	 	   tg.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);

	 	   tg.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);

	 	   obj.setMotionTransform(motion);
	 	   obj.setTransformGroup(tg);
	 	   obj.setBranchGroup(bg);
	 	   
	 	   bg.addChild(motion);
	 	   motion.addChild(tg);

	 	  if(this.stereoEnabled)
	 	   { 
	 	    Transform3D separation =new Transform3D();
	 	    separation.setTranslation(new Vector3f(eyeOffset,-eyeOffset,0.0f));
	 	    TransformGroup separationTG = new TransformGroup(separation);
	 	    Transform3D separation2 =new Transform3D();
	 	    separation2.setTranslation(new Vector3f(-eyeOffset,eyeOffset,0.0f));
	 	    TransformGroup separationTG2 = new TransformGroup(separation2);
	 	   


	 	    tg.addChild(separationTG);
	 	    tg.addChild(separationTG2);



	 	    Appearance a = new Appearance();
	 	    Appearance stereoa=new Appearance();
	 	    Color3f ec =new Color3f(1.0f,1.0f,1.0f);
	 	    Color3f color =new Color3f(1.70f,1.0f,1.15f);
	 	    Color3f bc = new Color3f(0.0f,1.15f,1.70f);
	 	    a.setMaterial(new Material(bc, ec, bc, ec, 1.0f));

	 	    stereoa.setMaterial(new Material(color, ec, color, ec, 1.0f));
	 	    TransparencyAttributes t = new
	       TransparencyAttributes(TransparencyAttributes.BLENDED,0.5f,TransparencyAttributes.BLEND_SRC_ALPHA,TransparencyAttributes.BLEND_ONE);
	 	    stereoa.setTransparencyAttributes(t);
	 	    stereoa.setRenderingAttributes(new RenderingAttributes());

	 	    a.setTransparencyAttributes(t);
	 	    a.setRenderingAttributes(new RenderingAttributes());

	 	    PolygonAttributes pa =new PolygonAttributes();
	 	    pa.setPolygonMode(PolygonAttributes.POLYGON_LINE);
	 	    pa.setCullFace(PolygonAttributes.CULL_BACK);
	 	    stereoa.setPolygonAttributes(pa);
	 	    a.setPolygonAttributes(pa);




	 	    Shape3D shape = obj.getShape();
	 	    shape.setAppearance(a);
	 	    separationTG.addChild(shape);



	        if(obj instanceof ObjDef)
	        {
	         try{
	          Shape3D copy = ((ObjDef)obj).getStereoShape();
	          copy.setCollidable(false);
	          copy.setAppearance(stereoa);

	          separationTG2.addChild(copy);
	         }
	         catch(Exception er){System.out.println("erro: "+er.getMessage());}
	        }
	        else
	        {
	         Shape3D copy=new Shape3D(shape.getGeometry(),stereoa);
	         copy.setCapability(Shape3D.ALLOW_LOCAL_TO_VWORLD_READ);
	         separationTG2.addChild(copy);

	        }
	        System.out.println("adicionado stereo - fim");
	       }
	       else {
	         tg.addChild(obj.getShape());
	       }
         }
   }
   
   /**
    * Matches add2 step for step: it builds and records the branch without attaching it.
    */
   public void add3(Object3D obj){
       if (obj.getBranchGroup() ==null)
      {

 	   BranchGroup bg = new BranchGroup();
 	   bg.setCapability(BranchGroup.ALLOW_DETACH);


 	   TransformGroup motion = new TransformGroup();

 	   TransformGroup tg = new TransformGroup();

 	   motion.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
 	   motion.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);

 	   tg.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);

 	   tg.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);

 	   obj.setMotionTransform(motion);
 	   obj.setTransformGroup(tg);
 	   obj.setBranchGroup(bg);
 	   
 	   bg.addChild(motion);
 	   motion.addChild(tg);

 	  if(this.stereoEnabled)
 	   { 
 	    Transform3D separation =new Transform3D();
 	    separation.setTranslation(new Vector3f(eyeOffset,-eyeOffset,0.0f));
 	    TransformGroup separationTG = new TransformGroup(separation);
 	    Transform3D separation2 =new Transform3D();
 	    separation2.setTranslation(new Vector3f(-eyeOffset,eyeOffset,0.0f));
 	    TransformGroup separationTG2 = new TransformGroup(separation2);
 	   


 	    tg.addChild(separationTG);
 	    tg.addChild(separationTG2);



 	    Appearance a = new Appearance();
 	    Appearance stereoa=new Appearance();
 	    Color3f ec =new Color3f(1.0f,1.0f,1.0f);
 	    Color3f color =new Color3f(1.70f,1.0f,1.15f);
 	    Color3f bc = new Color3f(0.0f,1.15f,1.70f);
 	    a.setMaterial(new Material(bc, ec, bc, ec, 1.0f));

 	    stereoa.setMaterial(new Material(color, ec, color, ec, 1.0f));
 	    TransparencyAttributes t = new
       TransparencyAttributes(TransparencyAttributes.BLENDED,0.5f,TransparencyAttributes.BLEND_SRC_ALPHA,TransparencyAttributes.BLEND_ONE);
 	    stereoa.setTransparencyAttributes(t);
 	    stereoa.setRenderingAttributes(new RenderingAttributes());

 	    a.setTransparencyAttributes(t);
 	    a.setRenderingAttributes(new RenderingAttributes());

 	    PolygonAttributes pa =new PolygonAttributes();
 	    pa.setPolygonMode(PolygonAttributes.POLYGON_LINE);
 	    pa.setCullFace(PolygonAttributes.CULL_BACK);
 	    stereoa.setPolygonAttributes(pa);
 	    a.setPolygonAttributes(pa);




 	    Shape3D shape = obj.getShape();
 	    shape.setAppearance(a);
 	    separationTG.addChild(shape);



        if(obj instanceof ObjDef)
        {
         try{
          Shape3D copy = ((ObjDef)obj).getStereoShape();
          copy.setCollidable(false);
          copy.setAppearance(stereoa);

          separationTG2.addChild(copy);
         }
         catch(Exception er){System.out.println("erro: "+er.getMessage());}
        }
        else
        {
         Shape3D copy=new Shape3D(shape.getGeometry(),stereoa);
         copy.setCapability(Shape3D.ALLOW_LOCAL_TO_VWORLD_READ);
         separationTG2.addChild(copy);

        }
        System.out.println("adicionado stereo - fim");
       }
       else {
         tg.addChild(obj.getShape());
       }
   }
}
   /**
    * Attaches a caller-built branch as is; it becomes live, so any capability it needs must be set
    * before this call.
    */
   public void addGrafo(BranchGroup bg) 
   {
	   myLocale.addBranchGraph(bg);
   }

}
