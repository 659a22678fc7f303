package FenvoTia;

import static FenvoTia.Dialogos.botao;
import static FenvoTia.Dialogos.canvas;
import static FenvoTia.Dialogos.espera;
import static FenvoTia.Dialogos.mostra;
import static FenvoTia.Dialogos.procura;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import FenvoTia.DefApliMedLoader.ObjectFile;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;

import javax.media.j3d.Canvas3D;
import javax.media.j3d.Transform3D;
import javax.swing.JTextArea;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3d;

import org.junit.After;
import org.junit.Test;

/**
 * A aplicacao gerada pelo Wizard: Code Generation escreve Nome.java, Application Run o compila e
 * o abre numa janela; com colisao e deformacao, o instrumento levado ao orgao o deforma.
 */
public class AplicacaoGeradaTest
{
    /**
     * A new name per run, so .java and .class files left by earlier runs can't satisfy the
     * existence checks.
     */
    String nome = "Aplicacao" + System.nanoTime();

    @After
    public void fecha()
    {
        for (Window janela : Window.getWindows())
            janela.dispose();
    }

    // cria a aplicacao no Wizard com as funcionalidades dadas, gera o codigo e roda
    private void geraERoda(boolean deformacao, boolean colisao, boolean octree, boolean estereo) throws Exception
    {
        Wizard w = new Wizard();
        WizardTest.preparaAplicacao(w, nome);
        w.jCheckBoxDeform.setSelected(deformacao);
        w.jCheckBoxCollision.setSelected(colisao);
        (octree ? w.jRadioOctree : w.jRadioCJava).setSelected(true);
        w.jCheckBoxEstereo.setSelected(estereo);
        botao(w, "Salvar").doClick();

        botao(w, "Code Generation").doClick();
        assertTrue(new File(nome + ".java").exists());
        assertTrue(procura(janela("Code"), JTextArea.class).getText().contains("public class " + nome + " extends Environment{"));

        botao(w, "Application Run").doClick();
        assertTrue(new File(nome + ".class").exists());
        // The generated application opens a window titled with the class name.
        assertNotNull(procura(janela(nome), Canvas3D.class));
    }

    private Frame janela(String titulo)
    {
        for (Frame f : Frame.getFrames())
            if (f.isShowing() && f.getTitle().equals(titulo))
                return f;
        return null;
    }

    @Test
    public void semFuncionalidades() throws Exception
    {
        geraERoda(false, false, false, false);
    }

    @Test
    public void estereoscopia() throws Exception
    {
        geraERoda(false, false, false, true);
    }

    @Test
    public void colisaoDoJavaDeformaOOrgao() throws Exception
    {
        geraERoda(true, true, false, false);
        toca(true);
    }

    @Test
    public void colisaoPorOctreeDeformaOOrgao() throws Exception
    {
        geraERoda(true, true, true, false);
        toca(false);
    }

    // arrasto com o botao direito pelas posicoes x dadas, de 5 em 5 pixels; o Java 3D entrega os
    // eventos por tipo a cada quadro, entao apertar e soltar ficam longe dos arrastos
    private static void arrasta(Canvas3D c, int... xs) throws Exception
    {
        int botao = MouseEvent.BUTTON3_DOWN_MASK;
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, botao, xs[0], 200, 1, false));
        Thread.sleep(500);
        int x = xs[0];
        for (int alvo : xs)
            while (x != alvo)
            {
                // Steps toward each target by at most 5 pixels. Example: 400 to 280 takes 24
                // drags.
                x += Integer.signum(alvo - x) * Math.min(5, Math.abs(alvo - x));
                c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_DRAGGED, 0, botao, x, 200, 0, false));
                Thread.sleep(100);
            }
        Thread.sleep(500);
        // No button mask on release, since no button is down anymore.
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, 0, 0, x, 200, 1, false));
    }

    // instancia a classe gerada com o canvas dado e devolve os seus objetos
    private Object3D[] instancia(Canvas3D c) throws Exception
    {
        Object app = Class.forName(nome).getConstructor(Canvas3D.class).newInstance(c);
        // The generated class keeps its objects in a field named "objetos": index 0 is the organ,
        // 1 the instrument.
        Field campo = app.getClass().getDeclaredField("objetos");
        campo.setAccessible(true);
        return (Object3D[]) campo.get(app);
    }

    // poe o instrumento na posicao x do mundo
    private static void poe(Object3D instrumento, double x)
    {
        Transform3D t = new Transform3D();
        t.setTranslation(new Vector3d(x, 0, 0));
        instrumento.getMotionTransform().setTransform(t);
    }

    // abre a classe gerada e move o instrumento com o mouse: de fora para dentro do orgao, ou um
    // pouco dentro dele, onde comeca; espera a deformacao
    private void toca(boolean deFora) throws Exception
    {
        Canvas3D c = canvas();
        Object3D[] objetos = instancia(c);
        final Point3f[] vertices = ((ObjectFile) objetos[0].getShape()).retornaVertices();
        final Point3f[] backup = ((ObjectFile) objetos[0].getShape()).retornaBackup();
        // x = 3 starts the instrument outside the organ; x = 0 starts it inside.
        poe(objetos[1], deFora ? 3 : 0);
        mostra(c, nome);
        Thread.sleep(1000);
        // After a second with no motion, nothing has deformed yet.
        assertTrue(Arrays.equals(vertices, backup));

        if (deFora)
        {
            // de x = 3 a x = 0.7, 0.02 por pixel; o primeiro passo so marca a posicao
            arrasta(c, 400, 280);
            Transform3D t = new Transform3D();
            objetos[1].getMotionTransform().getTransform(t);
            Vector3d v = new Vector3d();
            t.get(v);
            // 24 drags: the first only marks, and the other 23 move 115 pixels, so 3 - 115 * 0.02
            // = 0.7.
            assertEquals(0.7, v.x, 1e-6);
        }
        else
        {
            // a Octree refina enquanto o instrumento se move dentro do orgao
            int[] xs = new int[40];
            for (int i = 0; i < xs.length; i++)
                xs[i] = 300 + i % 2;
            arrasta(c, xs);
        }
        assertFalse(Arrays.equals(vertices, backup));
        final Collision cd = ((ObjDef) objetos[0]).getCollisionDetector();
        // The collision must still hold while the instrument rests inside the organ.
        assertTrue(espera(() -> cd.CollisionDetector()));
    }

    // o orgao em escala 0.5 (a Octree compara o instrumento com os octantes nas coordenadas do
    // orgao); depois que o instrumento sai, o toque em outra parte do orgao e detectado e deforma
    @Test
    public void octreeNoOrgaoEmEscalaDetectaCadaToque() throws Exception
    {
        geraERoda(true, true, true, false);
        Canvas3D c = canvas();
        final Object3D[] objetos = instancia(c);
        objetos[0].setScale(new Vector3d(0.5, 0.5, 0.5));
        poe(objetos[1], 3);
        mostra(c, nome);
        final Collision cd = ((ObjDef) objetos[0]).getCollisionDetector();
        final Point3f[] vertices = ((ObjectFile) objetos[0].getShape()).retornaVertices();
        for (double x : new double[] {0.3, -0.3})
        {
            final Point3f[] antes = vertices.clone();
            for (int i = 0; i < 40 && !cd.CollisionDetector(); i++)
            {
                // Jiggles by 0.02 so each step is a new position; at most 40 steps, about 4
                // seconds.
                poe(objetos[1], x + 0.02 * (i % 2));
                Thread.sleep(100);
            }
            assertTrue("toque em x = " + x, cd.CollisionDetector());
            assertTrue(espera(() -> !Arrays.equals(vertices, antes)));
            poe(objetos[1], 3);
            // Waits for the collision to clear, so the second touch must be detected anew.
            assertTrue(espera(() -> !cd.CollisionDetector()));
        }
    }
}
