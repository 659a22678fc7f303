package FenvoTia;

import com.sun.j3d.loaders.Scene;
import com.sun.j3d.loaders.objectfile.ObjectFile;

import javax.media.j3d.Appearance;
import javax.media.j3d.GeometryArray;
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
	  shapeRig.setCapability(Shape3D.ALLOW_LOCAL_TO_VWORLD_READ);
	  shapeRig.setCapability(Shape3D.ALLOW_GEOMETRY_READ);
	  shapeRig.setCapability(Shape3D.ALLOW_COLLISION_BOUNDS_WRITE);
	  shapeRig.setCapability(Shape3D.ALLOW_BOUNDS_READ);
	  shapeRig.setCapability(Shape3D.ALLOW_BOUNDS_WRITE);
	  shapeRig.getGeometry().setCapability(GeometryArray.ALLOW_FORMAT_READ);
	  shapeRig.getGeometry().setCapability(GeometryArray.ALLOW_COUNT_READ);
	  shapeRig.getGeometry().setCapability(GeometryArray.ALLOW_REF_DATA_READ);
	  // Same capability set as ObjDef plus coordinate read on the geometry.
	  shapeRig.getGeometry().setCapability(GeometryArray.ALLOW_COORDINATE_READ);
	  
	  }
	 
	  public Shape3D getShape()
	  {
	    return shapeRig;
	  } 
}
