/*
 * Checks that a rigid object added to an Environment goes live in the scene graph, takes scale,
 * translation and rotation into one motion transform, and leaves the scene on removeMe. It then
 * checks how the flags summed into ObjDef's constructor pick the collision detector, the
 * deformation model and the stereo shape.
 */
package FenvoTia;

import static FenvoTia.Dialogos.canvas;
import static FenvoTia.Dialogos.modelo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.j3d.loaders.objectfile.ObjectFile;

import javax.media.j3d.Transform3D;
import javax.vecmath.AxisAngle4d;
import javax.vecmath.Matrix3d;
import javax.vecmath.Vector3d;

import org.junit.Test;

public class Object3DTest
{
    @Test
    public void transformaERemoveObjetoAdicionado()
    {
        Environment env = new Environment(canvas(), false);
        // The instrument model is loaded with flags 0 and ObjectFile.RESIZE.
        ObjRig o = new ObjRig(modelo("instrumento.obj").getPath(), 0, ObjectFile.RESIZE);
        env.add(o);
        // Java 3D reports isLive only for a branch group attached to a live scene, so this proves
        // env.add attached it.
        assertTrue(o.getBranchGroup().isLive());

        o.setScale(new Vector3d(2, 2, 2));
        o.setTranslation(new Vector3d(1, 2, 3));
        o.setRotation(new AxisAngle4d(0, 0, 1, 0.5));
        Transform3D t = new Transform3D();
        o.getMotionTransform2().getTransform(t);
        // All three setters must write the same transform. atan2(m10, m00) recovers the z rotation
        // even with scale applied: with scale 2 and angle 0.5, m00 = 2·cos 0.5 and m10 = 2·sin
        // 0.5, and the factor 2 cancels.
        assertEquals(2.0, t.getScale(), 1e-9);
        Vector3d v = new Vector3d();
        t.get(v);
        assertEquals(new Vector3d(1, 2, 3), v);
        Matrix3d m = new Matrix3d();
        t.get(m);
        assertEquals(0.5, Math.atan2(m.m10, m.m00), 1e-9);

        o.removeMe();
        assertFalse(o.getBranchGroup().isLive());
    }

    @Test
    public void objDefEscolheDetectorDeformacaoEEstereoPelosFlags() throws Exception
    {
        String orgao = modelo("orgao.obj").getPath();
        // The flags are added together. CJAVA plus MASS_SPRING must give a CollisionJava detector
        // and a MassSpring deformation.
        ObjDef d = new ObjDef(orgao, Object3D.CJAVA + Object3D.MASS_SPRING, ObjectFile.RESIZE);
        assertTrue(d.getCollisionDetector() instanceof CollisionJava);
        assertTrue(d.getDeformation() instanceof MassSpring);

        d = new ObjDef(orgao, Object3D.OCTREE + Object3D.STEREOSCOPY, ObjectFile.RESIZE);
        assertTrue(d.getCollisionDetector() instanceof Octree);
        assertNull(d.getDeformation());
        // With STEREOSCOPY the stereo shape holds the very same Geometry object as the main shape,
        // as assertSame checks identity.
        assertSame(d.getShape().getGeometry(), d.getStereoShape().getGeometry());

        d = new ObjDef(orgao, 0, ObjectFile.RESIZE);
        assertNull(d.getCollisionDetector());
        // With no flags there is no detector, and getStereoShape must throw. assertTrue(false)
        // fails the test if the call returns normally.
        try
        {
            d.getStereoShape();
            assertTrue(false);
        }
        catch (Exception e)
        {
            assertEquals("no Estereo Shape", e.getMessage());
        }
    }
}
