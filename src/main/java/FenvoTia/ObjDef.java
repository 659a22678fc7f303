package FenvoTia;

import FenvoTia.DefApliMedLoader.ObjectFile;

import javax.media.j3d.BoundingBox;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.Shape3D;

/**
 * Deformable object whose collision detector and deformation are chosen by flag bits.
 */
public class ObjDef extends Object3D
{   
	  Collision cd;
	  Deformation def;
	  Shape3D shapeMama;     // geometria do objeto
	  ObjectFile objFileloader;       // loader para leitura do arquivo em java 3D e o .obj
	  Shape3D shape2 = null;
	  
	//Objeto 3D resultante da leitura do arquivo .obj	  
	  public ObjDef(String nomeobj, int flags)
	  {
	    this(nomeobj, flags, 0);
	  }
	  public ObjDef(String nomeobj, int flags, int flags2) 
	  {
	  	// The ObjDef loader is itself a Shape3D, so after load it is used directly as the
	  	// geometry.
	  	objFileloader = new ObjectFile(flags2);
		
	  try
	  {
		// para pegar o arquivo a partir dos loaders
	    objFileloader.load(nomeobj);
	  }
	  catch (Exception e)
	  {
	    System.err.println(e);
	    // Without the file there is no object: the loader's own error goes to the caller.
	    throw new RuntimeException(e);
	    }
	  
	  shapeMama = objFileloader;

	  // capacidades do shape e da sua geometria
	  shapeMama.setCapability(Shape3D.ALLOW_LOCAL_TO_VWORLD_READ);
	  shapeMama.setCapability(Shape3D.ALLOW_GEOMETRY_READ);
	  shapeMama.setCapability(Shape3D.ALLOW_COLLISION_BOUNDS_WRITE);
	  shapeMama.setCapability(Shape3D.ALLOW_BOUNDS_READ);
	  shapeMama.setCapability(Shape3D.ALLOW_BOUNDS_WRITE);
	  shapeMama.getGeometry().setCapability(GeometryArray.ALLOW_FORMAT_READ);
	  shapeMama.getGeometry().setCapability(GeometryArray.ALLOW_COUNT_READ);
	  shapeMama.getGeometry().setCapability(GeometryArray.ALLOW_REF_DATA_READ);

	  // The STEREOSCOPY bit creates a second Shape3D that shares the geometry, so the deformation can
	  // update both views.
	  if ((flags & STEREOSCOPY) != 0) //objeto estereografico
	  {
		  shape2 = new Shape3D(shapeMama.getGeometry());
		  shape2.setCapability(Shape3D.ALLOW_LOCAL_TO_VWORLD_READ);
	      shape2.setCapability(Shape3D.ALLOW_GEOMETRY_WRITE);
	  }
	  if ((flags & DEFORMATION) != 0) //detecta a deformacao de flags
	  {
		  if((flags & STEREOSCOPY) != 0) def = new MassSpring(objFileloader, shape2);
		  else
			  def = new MassSpring(objFileloader);
	 
	  }
	  // The low three bits pick the detector: CJAVA gives CollisionJava and OCTREE (or COLLISION, the
	  // same value) gives Octree; any other value leaves cd null.
	  if ((flags & 0x07) == CJAVA)
	  {
		  BoundingBox bs = new BoundingBox();
		  cd = new CollisionJava(shapeMama);
		    cd.setSchedulingBounds(bs);
		
	  }
	  if (((flags & 0x07) == COLLISION)||((flags & 0x07) == OCTREE))
	  {
		  BoundingBox bs = new BoundingBox();
		  cd = new Octree(shapeMama);
		  cd.setSchedulingBounds(bs);
	  }
	  
	  }
	  public Deformation getDeformation()
	  {
		  return def;
	  }
	  public Collision getCollisionDetector()
	  {
		  return cd;
	  }
	  public Shape3D getShape()
	  {
	    return shapeMama;
	  } 
	  public Shape3D getStereoShape() throws Exception
	  {
		  if (shape2 == null) throw new Exception("no Estereo Shape");
	    
	    return shape2;
	  } 
}
