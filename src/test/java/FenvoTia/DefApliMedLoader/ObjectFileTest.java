/*
 * Checks the project's own OBJ loader on a small file written to a temporary folder. It covers
 * shared vertices, fan triangulation of a quad, slash and negative face indices, the separate
 * backup copy, writing coordinates back with atualiza, RESIZE normalisation, and the exception for
 * a missing file.
 */
package FenvoTia.DefApliMedLoader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.media.j3d.IndexedTriangleArray;
import javax.vecmath.Point3f;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ObjectFileTest
{
    @Rule
    public TemporaryFolder pasta = new TemporaryFolder();

    // um quadrado em z = 0 e um triangulo que reusa dois dos seus vertices, com indices v/vt/vn e negativos
    private String obj() throws IOException
    {
        File f = pasta.newFile("quad.obj");
        FileWriter out = new FileWriter(f);
        // load skips the comment, the blank line and the vn line. The fifth vertex is (2,1,2), and
        // the -1 in the last face resolves to index 4 because five vertices have been read by
        // then.
        out.write("# teste\nv 0 0 0\nv 4 0 0\nv 4 2 0\nv 0 2 0\nvn 0 0 1\n\nv 2 1 2\n"
                + "f 1/1/1 2/2/1 3/3/1 4/4/1\nf 2 3 -1\n");
        out.close();
        return f.getPath();
    }

    @Test
    public void leVerticesCompartilhadosETriangulosComBackupSeparado() throws Exception
    {
        ObjectFile o = new ObjectFile(0);
        o.load(obj());
        assertEquals(5, o.retornaVertices().length);
        // The quad 1 2 3 4 fans into (0,1,2) and (0,2,3), and the face 2 3 -1 becomes (1,2,4).
        assertArrayEquals(new int[] {0, 1, 2, 0, 2, 3, 1, 2, 4}, o.retornaFaces());
        IndexedTriangleArray g = (IndexedTriangleArray) o.getGeometry();
        assertEquals(5, g.getVertexCount());
        assertEquals(9, g.getIndexCount());
        assertEquals(new Point3f(4, 2, 0), o.retornaVertices()[2]);

        // Changing a returned vertex in place must leave backup untouched, because load copies
        // each point into backup.
        o.retornaVertices()[2].set(9, 9, 9);
        assertEquals(new Point3f(4, 2, 0), o.retornaBackup()[2]);
        assertNotSame(o.retornaVertices()[0], o.retornaBackup()[0]);

        // atualiza writes the changed array into the geometry, and index 2 is then read back from
        // it.
        o.atualiza(o.retornaVertices());
        Point3f p = new Point3f();
        g.getCoordinate(2, p);
        assertEquals(new Point3f(9, 9, 9), p);
    }

    @Test
    public void resizeCentralizaEAjustaEmMenosUmAUm() throws Exception
    {
        ObjectFile o = new ObjectFile(com.sun.j3d.loaders.objectfile.ObjectFile.RESIZE);
        o.load(obj());
        // caixa (0,0,0)..(4,2,2): centro (2,1,1), maior meia aresta 2
        assertEquals(new Point3f(-1, -0.5f, -0.5f), o.retornaVertices()[0]);
        assertEquals(new Point3f(1, 0.5f, -0.5f), o.retornaVertices()[2]);
        // backup is taken after resizing, so it holds the normalised (2,1,2) as (0,0,0.5) rather
        // than the value in the file.
        assertEquals(new Point3f(0, 0, 0.5f), o.retornaBackup()[4]);
    }

    @Test(expected = IOException.class)
    public void arquivoInexistenteLancaExcecao() throws Exception
    {
        new ObjectFile(0).load(new File(pasta.getRoot(), "nenhum.obj").getPath());
    }
}
