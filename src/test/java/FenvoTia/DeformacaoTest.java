/*
 * Exercises Ordena, Neighbors and MassSpring on a 3x3 grid. The grid is reloaded with the
 * project's ObjectFile before each test, so each test starts from undeformed positions. The vertex
 * numbers follow the diagram, and the four quads become eight triangles.
 */
package FenvoTia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import FenvoTia.DefApliMedLoader.ObjectFile;

import java.io.File;
import java.io.FileWriter;
import java.util.HashSet;
import java.util.Vector;

import javax.vecmath.Point3d;
import javax.vecmath.Point3f;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Malha massa-mola: Ordena, Neighbors e MassSpring sobre uma grade 3x3 em z = 0.
 *   6 7 8
 *   3 4 5
 *   0 1 2
 */
public class DeformacaoTest
{
    @Rule
    public TemporaryFolder pasta = new TemporaryFolder();

    ObjectFile grade;

    @Before
    public void carregaGrade() throws Exception
    {
        File f = pasta.newFile("grade.obj");
        FileWriter out = new FileWriter(f);
        for (int y = 0; y < 3; y++)
            for (int x = 0; x < 3; x++)
                out.write("v " + x + " " + y + " 0\n");
        // Each quad splits from its first vertex, so the diagonals run 0-4, 1-5, 3-7 and 4-8. That
        // is why vertex 4 links to 0 and 8 but not to 2 or 6.
        out.write("f 1 2 5 4\nf 2 3 6 5\nf 4 5 8 7\nf 5 6 9 8\n");
        out.close();
        grade = new ObjectFile(0);
        grade.load(f.getPath());
    }

    /**
     * Turns the raw Vector from Neighbors into a set, so order does not matter in the comparisons.
     */
    private static HashSet<Integer> conjunto(Vector v)
    {
        return new HashSet<Integer>(v);
    }

    private static HashSet<Integer> conjunto(Integer... v)
    {
        return new HashSet<Integer>(java.util.Arrays.asList(v));
    }

    @Test
    public void ordenaLevaOSegundoVetorJunto()
    {
        int[] a = {5, 3, 9, 3, 1, 7};
        int[] b = {0, 1, 2, 3, 4, 5};
        // The sort reorders b along with a. The two 3s came from positions 1 and 3, and their
        // final order is not checked because either is accepted.
        Ordena.quickSort(a, b);
        assertArrayEquals(new int[] {1, 3, 3, 5, 7, 9}, a);
        assertEquals(4, b[0]);
        assertEquals(0, b[3]);
        assertEquals(2, b[5]);
        assertEquals(conjunto(1, 3), conjunto(b[1], b[2]));
    }

    @Test
    public void vizinhosECamadasSemRepetirVertice()
    {
        Neighbors n = new Neighbors(grade);
        assertEquals(conjunto(0, 1, 3, 5, 7, 8), conjunto(n.getConnectedNodes(4)));
        // Vertex 0 lies only in triangles (0,1,4) and (0,4,3), which gives the neighbours 1, 4 and
        // 3.
        assertEquals(conjunto(1, 4, 3), conjunto(n.getConnectedNodes(0)));

        // Layer 0 holds the neighbours of the picked vertex 0, and layer 1 holds the remaining
        // five vertices with no repeats. Layer 2 is empty because all nine vertices are used by
        // then.
        assertEquals(0, n.getClicado(new Point3d(-0.2, 0.1, 0.5)));
        assertEquals(conjunto(1, 3, 4), conjunto(n.getLayer(0)));
        assertEquals(conjunto(2, 5, 6, 7, 8), conjunto(n.getLayer(1)));
        assertEquals(5, n.getLayer(1).size());
        assertEquals(0, n.getLayer(2).size());
    }

    // a colisao no vertice 0 com a forca e a constante da mola dadas
    private void deforma(float x, float y, float z, float constMola)
    {
        MassSpring m = new MassSpring(grade);
        Parameters p = new Parameters();
        p.setForce(x, y, z);
        p.setMass(300.0f);
        p.setDamping(0.7f);
        p.setConstSpring(constMola);
        m.setParameters(p);
        // Applies the contact point (0.1, 0, 0) with the parameters set above; the tests below
        // check which vertices it moves.
        m.collisionPerformed(new Point3d(0.1, 0, 0));
    }

    @Test
    public void colisaoMoveOVerticeESuaPrimeiraCamadaENaoOBackup()
    {
        deforma(3.0f, 0.0f, 0.0f, 0.3f);

        Point3f[] v = grade.retornaVertices();
        // With the soft spring only vertex 0 and its first layer {1,3,4} move. Vertices 2, 5, 6, 7
        // and 8 keep their positions, and backup stays at the file values.
        for (int i : new int[] {0, 1, 3, 4})
            assertFalse("vertice " + i, v[i].equals(grade.retornaBackup()[i]));
        for (int i : new int[] {2, 5, 6, 7, 8})
            assertEquals("vertice " + i, grade.retornaBackup()[i], v[i]);
        assertEquals(new Point3f(0, 0, 0), grade.retornaBackup()[0]);
        assertEquals(new Point3f(1, 1, 0), grade.retornaBackup()[4]);
    }

    // com a mola dura nenhuma forca fica abaixo de 0.05: a propagacao vai ate a ultima camada e para
    @Test(timeout = 10000)
    public void molaDuraParaQuandoAsCamadasAcabam()
    {
        // The timeout makes a propagation that never stops fail instead of hanging the build.
        deforma(1.0f, 1.0f, 1.0f, 300.0f);
        for (int i : new int[] {2, 5, 6, 7, 8})
            assertFalse("vertice " + i, grade.retornaVertices()[i].equals(grade.retornaBackup()[i]));
    }
}
