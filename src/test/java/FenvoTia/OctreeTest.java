/*
 * Checks that Octree.refina shrinks the shape's bounding box to the octant that holds the touching
 * position, and puts a collision sphere at that octant's centre. A second call starts from the box
 * the first call left, not from the original one.
 */
package FenvoTia;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import javax.media.j3d.BoundingBox;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.Shape3D;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3f;

import org.junit.Test;

public class OctreeTest
{
    @Test
    public void refinaFicaComOOctanteMaisProximoDoObjetoQueToca() throws Exception
    {
        Shape3D shape = new Shape3D();
        // With auto-compute off, the box set next stays as the shape's bounds, and the later
        // checks read refina's result from it.
        shape.setBoundsAutoCompute(false);
        shape.setBounds(new BoundingBox(new Point3d(0, 0, 0), new Point3d(2, 2, 2)));
        Octree o = new Octree(shape);
        // a posicao de quem toca vem do evento de colisao
        Field toque = Octree.class.getDeclaredField("triggeringPosition");
        // triggeringPosition is private, so reflection sets it directly with no collision event
        // needed.
        toque.setAccessible(true);

        toque.set(o, new Vector3f(1.8f, 1.8f, 1.8f));
        o.refina();
        // The box (0,0,0)-(2,2,2) has centre (1,1,1). 1.8 lies above it on every axis, so the
        // upper octant (1,1,1)-(2,2,2) remains, and its centre (1.5,1.5,1.5) becomes the sphere
        // centre.
        assertBox(1, 1, 1, 2, 2, 2, shape);
        Point3d centro = new Point3d();
        ((BoundingSphere) shape.getCollisionBounds()).getCenter(centro);
        assertEquals(new Point3d(1.5, 1.5, 1.5), centro);

        // o refinamento continua da caixa anterior
        toque.set(o, new Vector3f(1.1f, 1.9f, 1.1f));
        o.refina();
        // From centre (1.5,1.5,1.5), x 1.1 is low, y 1.9 is high and z 1.1 is low, which leaves
        // (1,1.5,1)-(1.5,2,1.5).
        assertBox(1, 1.5, 1, 1.5, 2, 1.5, shape);
    }

    private static void assertBox(double lx, double ly, double lz, double ux, double uy, double uz, Shape3D shape)
    {
        // The cast relies on refina leaving a BoundingBox as the shape's bounds.
        BoundingBox b = (BoundingBox) shape.getBounds();
        Point3d p = new Point3d();
        b.getLower(p);
        assertEquals(new Point3d(lx, ly, lz), p);
        b.getUpper(p);
        assertEquals(new Point3d(ux, uy, uz), p);
    }
}
