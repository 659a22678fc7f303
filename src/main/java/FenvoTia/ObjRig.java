package FenvoTia;

import com.sun.j3d.loaders.Scene;
import com.sun.j3d.loaders.objectfile.ObjectFile;

import javax.media.j3d.Appearance;
import javax.media.j3d.Material;
import javax.media.j3d.Shape3D;
import javax.vecmath.Color3f;

public class ObjRig extends Object3D
{   
	  Shape3D shapeRig;     // geometria do objeto

	//Objeto 3D resultante da leitura do arquivo .obj	  
	  public ObjRig(String nomeobj, int flags, int flags2)
	  {
		  Scene scene = null;
		  ObjectFile f = new ObjectFile(flags2);
	  try
	  {
	    scene = f.load(nomeobj);
	  }
	  catch (Exception e)
	  {
	    scene = null;
	    System.err.println(e);
	    // Without the file there is no object: the loader's own error goes to the caller.
	    throw new RuntimeException(e);
	    }	
	    
	    // The first child is assumed to be a Shape3D.
	    Shape3D myShape = (Shape3D) scene.getSceneGroup().getChild( 0 );
	    Appearance ap = myShape.getAppearance();

	      // Create the Material object
	      //
	      Color3f ambientColor = new Color3f(  0.2f,  0.2f,  0.2f);
	      Color3f emissiveColor = new Color3f( 0.0f, 0.0f, 0.0f);
	      Color3f diffuseColor = new Color3f(  0.1f,  0.1f,  0.1f );
	      Color3f specularColor = new Color3f( 0.1f, 0.1f, 0.1f );
	      float shininess = 0.9f;
	      Material material = new Material(ambientColor,emissiveColor,diffuseColor,specularColor,shininess);

	      //
	      // Set the shape's appearance with this material
	      //
	     
	      ap.setMaterial(material);
	      shapeRig = new Shape3D(myShape.getGeometry(), ap);

	  // capacidades do shape e da sua geometria
	  shapeRig.setCapability(11);
	  shapeRig.setCapability(12);
	  shapeRig.setCapability(17);
	  shapeRig.setCapability(3);
	  shapeRig.setCapability(4);
	  shapeRig.getGeometry().setCapability(17);
	  shapeRig.getGeometry().setCapability(8);
	  shapeRig.getGeometry().setCapability(21);
	  // Same capability set as ObjDef plus 0 on the geometry.
	  shapeRig.getGeometry().setCapability(0);
	  
	  }
	 
	  public Shape3D getShape()
	  {
	    return shapeRig;
	  } 
}
