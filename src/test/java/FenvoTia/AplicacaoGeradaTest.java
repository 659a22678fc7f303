package FenvoTia;

import static FenvoTia.Dialogos.botao;
import static FenvoTia.Dialogos.espera;
import static FenvoTia.Dialogos.procura;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import FenvoTia.DefApliMedLoader.ObjectFile;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;

import javax.media.j3d.Canvas3D;
import javax.media.j3d.GraphicsConfigTemplate3D;
import javax.media.j3d.Transform3D;
import javax.swing.JFrame;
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
        toca(false);
    }

    @Test
    public void colisaoPorOctreeDeformaOOrgao() throws Exception
    {
        geraERoda(true, true, true, false);
        toca(true);
    }

    // abre a classe gerada, leva o instrumento para dentro do orgao e espera a deformacao
    private void toca(boolean octree) throws Exception
    {
        Canvas3D c = new Canvas3D(GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
                .getBestConfiguration(new GraphicsConfigTemplate3D()));
        Object app = Class.forName(nome).getConstructor(Canvas3D.class).newInstance(c);
        Field campo = app.getClass().getDeclaredField("objetos");
        campo.setAccessible(true);
        Object3D[] objetos = (Object3D[]) campo.get(app);
        final Point3f[] vertices = ((ObjectFile) objetos[0].getShape()).retornaVertices();
        final Point3f[] backup = ((ObjectFile) objetos[0].getShape()).retornaBackup();
        Transform3D t = new Transform3D();
        t.setTranslation(new Vector3d(3, 0, 0));
        objetos[1].getMotionTransform().setTransform(t);
        JFrame f = new JFrame(nome);
        f.getContentPane().add(c);
        f.setSize(600, 400);
        f.setVisible(true);
        Thread.sleep(1000);
        assertTrue(Arrays.equals(vertices, backup));

        // o mouse move o instrumento; a Octree refina enquanto ele se move dentro do orgao
        for (int i = 0; i < 40 && Arrays.equals(vertices, backup); i++)
        {
            t.setTranslation(new Vector3d(0.7 + (octree ? (i % 2) * 0.001 : 0), 0, 0));
            objetos[1].getMotionTransform().setTransform(t);
            Thread.sleep(100);
        }
        assertFalse(Arrays.equals(vertices, backup));
        final Collision cd = ((ObjDef) objetos[0]).getCollisionDetector();
        assertTrue(espera(() -> cd.CollisionDetector()));
    }
}
