/*
 * Runs ExemploDispositivos with the keyboard, the data glove and the haptic device; the glove and
 * haptic readings come from text files. The keyboard and glove tests read finger rotations from
 * getMotionTransform2. The haptic test instead reads the lines printed by a separate Java process.
 * Files are written under a temporary name and then renamed, so they appear with their whole
 * content at once. fecha deletes them and closes every window after each test.
 */
package FenvoTia;

import static FenvoTia.Dialogos.canvas;
import static FenvoTia.Dialogos.espera;
import static FenvoTia.Dialogos.modelo;
import static FenvoTia.Dialogos.mostra;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.media.j3d.Canvas3D;
import javax.media.j3d.Transform3D;
import javax.vecmath.AxisAngle4d;
import javax.vecmath.Matrix3d;

import org.junit.After;
import org.junit.Test;

/**
 * Teclado, luva e haptico no programa de exemplo, sobre os substitutos das bibliotecas nativas
 * (stubs/), que leem os arquivos que LUVA_5DT e HAPTICO apontam.
 */
public class DispositivosTest
{
    /**
     * Relative to the working directory; fecha deletes both after each test.
     */
    File luva = new File("luva.txt");
    File haptico = new File("haptico.txt");
    String[] modelos = {modelo("orgao.obj").getPath(), modelo("instrumento.obj").getPath(), modelo("dedo.obj").getPath()};

    @After
    public void fecha()
    {
        luva.delete();
        haptico.delete();
        for (Window janela : Window.getWindows())
            janela.dispose();
    }

    /**
     * Shows the canvas in a window titled like the example's own main, after the constructor has
     * built the scene.
     */
    private ExemploDispositivos abre(Canvas3D c, String... argumentos)
    {
        ExemploDispositivos ex = new ExemploDispositivos(c, argumentos);
        mostra(c, "ExemploDispositivos");
        return ex;
    }

    private static void escreve(File f, String texto) throws Exception
    {
        File novo = new File(f.getPath() + ".novo");
        FileWriter out = new FileWriter(novo);
        out.write(texto);
        out.close();
        novo.renameTo(f);
    }

    // rotacao do dedo
    private static AxisAngle4d giro(Object3D dedo)
    {
        Transform3D t = new Transform3D();
        // getMotionTransform2 holds the finger's bend, and its rotation part is converted to axis
        // and angle.
        dedo.getMotionTransform2().getTransform(t);
        Matrix3d m = new Matrix3d();
        t.get(m);
        AxisAngle4d a = new AxisAngle4d();
        a.set(m);
        return a;
    }

    // angulo da rotacao em torno de z
    private static double giroZ(Object3D dedo)
    {
        AxisAngle4d a = giro(dedo);
        // The angle taken from the matrix is not signed, so the sign of the axis z component gives
        // the direction. For example, 0.7 about (0,0,-1) reads as -0.7.
        return a.angle * Math.signum(a.z);
    }

    private static boolean perto(double a, double b)
    {
        // Tolerance for rotations that pass through float transforms.
        return Math.abs(a - b) < 1e-4;
    }

    @Test
    public void teclasSeguradasDobramOsDedos() throws Exception
    {
        Canvas3D c = canvas();
        final ExemploDispositivos ex = abre(c, modelos);
        // Before any key is pressed, finger 1 rests at -0.7 about z and finger 0 has no rotation.
        // The test waits for the first frames to apply this.
        assertTrue(espera(() -> perto(giroZ(ex.dedos[1]), -0.7)));
        assertEquals(0.0, giro(ex.dedos[0]).angle, 1e-6);

        KeyListener teclado = c.getKeyListeners()[0];
        // The listener found on the canvas must be the example's Keyboard, which is added because
        // no luva argument was given.
        assertTrue(teclado == ex.teclado);
        teclado.keyPressed(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_L, 'l'));
        teclado.keyPressed(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_K, 'k'));
        // Holding l and k bends fingers 0 and 1. Finger 1 moves from -0.7 to 0.2 while finger 2
        // stays at -0.7.
        assertTrue(espera(() -> perto(giroZ(ex.dedos[0]), 1.4) && perto(giroZ(ex.dedos[1]), 0.2)));
        assertTrue(perto(giroZ(ex.dedos[2]), -0.7));

        teclado.keyReleased(new KeyEvent(c, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_L, 'l'));
        // Releasing l returns finger 0 to no rotation, while k is still held and keeps finger 1 at
        // 0.2.
        assertTrue(espera(() -> perto(giro(ex.dedos[0]).angle, 0)));
        assertTrue(perto(giroZ(ex.dedos[1]), 0.2));
    }

    @Test
    public void leiturasDaLuvaViramRotacoesDosDedos() throws Exception
    {
        // polegar 0, indicador 3, medio 6, anelar 10 e minimo 12
        escreve(luva, "2847 0 0 3447 0 0 2647 0 0 0 2447 0 1847 0");
        // The fourth argument luva makes the example build a Glove over fingers 0 to 4 in order,
        // instead of a Keyboard.
        final ExemploDispositivos ex = abre(canvas(), modelos[0], modelos[1], modelos[2], "luva");
        // The readings become rotations of 1.0, 1.0, 0.5, 0 and -1.0 for fingers 0 to 4. Finger 0
        // and finger 3 are checked only by the size of the angle.
        assertTrue(espera(() -> perto(giroZ(ex.dedos[1]), 1.0)));
        assertEquals(1.0, giro(ex.dedos[0]).angle, 1e-4);
        assertEquals(0.5, giroZ(ex.dedos[2]), 1e-4);
        assertEquals(0.0, giro(ex.dedos[3]).angle, 1e-4);
        assertEquals(-1.0, giroZ(ex.dedos[4]), 1e-4);

        // sem leituras, a luva volta ao repouso
        luva.delete();
        assertTrue(espera(() -> perto(giro(ex.dedos[1]).angle, 0) && perto(giro(ex.dedos[4]).angle, 0)));
    }

    @Test
    public void hapticoMoveOInstrumentoERecebeForcaSoNaColisao() throws Exception
    {
        // Runs the example in its own JVM so that HAPTICO can be set in its environment, since a
        // running JVM cannot change its own. The sun.awt export and the same library and class
        // paths let it start like the test JVM.
        ProcessBuilder pb = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "--add-exports", "java.desktop/sun.awt=ALL-UNNAMED",
                "-Djava.library.path=" + System.getProperty("java.library.path"),
                "-cp", System.getProperty("java.class.path"), "FenvoTia.ExemploDispositivos",
                modelos[0], modelos[1], modelos[2]);
        pb.environment().put("HAPTICO", haptico.getAbsolutePath());
        // Merging stderr into stdout lets one reader see every line the example prints.
        pb.redirectErrorStream(true);
        Process p = pb.start();
        try
        {
            BufferedReader saida = new BufferedReader(new InputStreamReader(p.getInputStream()));
            // Before any reading arrives, the haptic reports zero force.
            assertNotNull(esperaLinha(saida, "Haptico: forca (0, 0, 0)"));
            // -12 / 20 leva o instrumento de x = 0.6 a x = 0, dentro do orgao
            escreve(haptico, "-12 0 0");
            // The first deformation line carries the contact point, expected at x = 0 and y = 0.2.
            String ponto = esperaLinha(saida, "deformando ponto: ");
            Matcher m = Pattern.compile("\\((.*), (.*), (.*)\\)").matcher(ponto);
            assertTrue(ponto, m.find());
            assertEquals(0.0, Double.parseDouble(m.group(1)), 1e-6);
            assertEquals(0.2, Double.parseDouble(m.group(2)), 1e-6);
            // While the organ is in collision, force (0, 2, 0) is reported. The next reading, 40 /
            // 20 = 2, puts the instrument at x = 2.6, away from the organ, so the force returns to
            // zero.
            assertNotNull(esperaLinha(saida, "Haptico: forca (0, 2, 0)"));
            escreve(haptico, "40 0 0");
            assertNotNull(esperaLinha(saida, "Haptico: forca (0, 0, 0)"));
        }
        finally
        {
            // destroy ends the child JVM even when an assertion fails, so its window does not
            // outlive the test.
            p.destroy();
        }
    }

    // le a saida do programa ate uma linha que comece com o texto, por no maximo 30 segundos
    private static String esperaLinha(BufferedReader saida, String inicio) throws Exception
    {
        long fim = System.currentTimeMillis() + 30000;
        String linha;
        // Lines that don't match are discarded, so each wait needs a new line. The method returns
        // null if the stream ends or the deadline passes first.
        while ((linha = saida.readLine()) != null && System.currentTimeMillis() < fim)
            if (linha.startsWith(inicio))
                return linha;
        return null;
    }
}
