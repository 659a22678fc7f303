/*
 * Drives the Wizard only through its own widgets. It records organs and instruments in the
 * database, creates and saves applications, loads models into the 3D canvas, edits per-object
 * transforms and feature settings, and reopens or maintains saved applications. The helpers build
 * on each other: gravaObjeto records one model, nova creates an application, and preparaAplicacao
 * uses both and then selects the recorded models in the Loader combos. Each test gets a fresh
 * Wizard, and all windows are disposed afterwards. Records persist in a database that a separate
 * AplicacaoBancoFramework can read, so every name carries a per-instance suffix.
 */
package FenvoTia;

import static FenvoTia.Dialogos.botao;
import static FenvoTia.Dialogos.espera;
import static FenvoTia.Dialogos.executa;
import static FenvoTia.Dialogos.modelo;
import static FenvoTia.Dialogos.pressiona;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import FenvoTia.Banco.AplicacaoBancoFramework;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import javax.media.j3d.Transform3D;
import javax.swing.JRadioButton;
import javax.vecmath.Vector3d;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * O Wizard: a aba Database, a manutencao de aplicacoes, New, o Loader, as funcionalidades,
 * Salve / Open e a Documentation, cada um pelos botoes e campos da propria janela.
 */
public class WizardTest
{
    Wizard w;
    /**
     * The nanoTime suffix keeps descriptions and application names from colliding with rows left
     * by other tests or runs. For example, novaRecusaNomeJaGravado needs its first New to be
     * accepted.
     */
    String nome = "t" + System.nanoTime();

    @Before
    public void abre()
    {
        // JUnit builds a new test instance per test method, so w and nome are both fresh each
        // time.
        w = new Wizard();
    }

    @After
    public void fecha()
    {
        // This disposes every window, including the New, Open and maintenance dialogs a test
        // opened, so none carries over to the next test.
        for (Window janela : Window.getWindows())
            janela.dispose();
    }

    // grava um orgao ou um instrumento pelo formulario da aba Database
    static void gravaObjeto(Wizard w, boolean orgao, String descricao, String arquivo) throws Exception
    {
        (orgao ? w.jRadioTo : w.jRadioTi).setSelected(true);
        w.jTextFieldDescricao.setText(descricao);
        w.jTextFieldImagem.setText(modelo(arquivo).getPath());
        // Gravar must show exactly the one success message.
        assertEquals(Arrays.asList("Gravado no Banco com sucesso!"), pressiona(w.jButtonGravar));
    }

    // New: pede o nome e cria a aplicacao; devolve as mensagens mostradas
    static List<String> nova(final Wizard w, String nome) throws Exception
    {
        // New opens the jNova dialog, and its name field is filled before OK is clicked.
        botao(w, "New").doClick();
        w.jtextNova.setText(nome);
        // OK is clicked inside executa so the messages it shows are returned. An empty list means
        // the name was accepted; a single message means it was refused.
        return executa(new Runnable()
        {
            public void run()
            {
                botao(w.jNova, "OK").doClick();
            }
        });
    }

    // uma aplicacao nova com um orgao e um instrumento carregados pelos combos do Loader
    static void preparaAplicacao(Wizard w, String nome) throws Exception
    {
        gravaObjeto(w, true, "orgao" + nome, "orgao.obj");
        gravaObjeto(w, false, "instrumento" + nome, "instrumento.obj");
        // Selecting the freshly recorded descriptions works because Gravar appends them to the
        // combos, and the selection is what loads both models into the scene.
        assertTrue(nova(w, nome).isEmpty());
        w.comboOrgao.setSelectedItem("orgao" + nome);
        w.comboInstM.setSelectedItem("instrumento" + nome);
    }

    /**
     * The varargs are used as a fixed x, y, z triple. Passing fewer than three fields throws
     * ArrayIndexOutOfBoundsException.
     */
    static void mudaCampos(String x, String y, String z, javax.swing.JTextField... campos)
    {
        campos[0].setText(x);
        campos[1].setText(y);
        campos[2].setText(z);
    }

    @Test
    public void bancoGravaConsultaAlteraERemoveObjeto() throws Exception
    {
        String orgao = modelo("orgao.obj").getPath();
        String instrumento = modelo("instrumento.obj").getPath();
        w.jRadioTo.setSelected(true);
        w.jTextFieldDescricao.setText("figado" + nome);
        // The image button takes the model file passed to pressiona and writes that file's path
        // into jTextFieldImagem.
        assertEquals(Arrays.asList("Imagem carregada com sucesso!"), pressiona(w.jButtonImagem, modelo("orgao.obj")));
        assertEquals(orgao, w.jTextFieldImagem.getText());
        assertEquals(Arrays.asList("Gravado no Banco com sucesso!"), pressiona(w.jButtonGravar));
        // A new record is appended as the last item of the organ combo.
        assertEquals("figado" + nome, w.comboOrgao.getItemAt(w.comboOrgao.getItemCount() - 1));

        // Consultar looks up by the description still in the field. Its report has a Tipo line and
        // ends with the image path.
        String consulta = pressiona(w.jButtonConsultar).get(0);
        assertTrue(consulta, consulta.contains("Tipo: \u00D3rgao\n"));
        assertTrue(consulta, consulta.endsWith("Imagem: " + orgao));

        // Alterar keeps the same description and changes the type to instrument and the image to
        // the instrument path, and the next Consultar shows both changes.
        w.jRadioTi.setSelected(true);
        w.jTextFieldImagem.setText(instrumento);
        assertTrue(pressiona(w.jButtonAlterar).get(0).endsWith("com sucesso!"));
        consulta = pressiona(w.jButtonConsultar).get(0);
        assertTrue(consulta, consulta.contains("Tipo: Instrumento M\u00E9dico\n"));
        assertTrue(consulta, consulta.endsWith("Imagem: " + instrumento));

        assertEquals(Arrays.asList("Removido com sucesso!"), pressiona(w.jButtonRemover));
        // Once the record is removed, Consultar shows nothing and a second Remover reports an ERRO
        // message.
        assertTrue(pressiona(w.jButtonConsultar).isEmpty());
        assertTrue(pressiona(w.jButtonRemover).get(0).startsWith("ERRO"));

        // uma descricao maior que a coluna nao e gravada: o Gravar diz que falhou
        w.jTextFieldDescricao.setText("f".repeat(256));
        assertTrue(pressiona(w.jButtonGravar).get(0).startsWith("ERRO"));

        // Novo empties both text fields and sets the combo back to its first item.
        pressiona(w.jButtonNovo);
        assertEquals("", w.jTextFieldDescricao.getText());
        assertEquals("", w.jTextFieldImagem.getText());
        assertEquals(0, w.combo.getSelectedIndex());
    }

    @Test
    public void objetoGravadoNaWizardEListadoAoReabrirOBanco() throws Exception
    {
        gravaObjeto(w, true, "rim" + nome, "orgao.obj");
        gravaObjeto(w, false, "pinca" + nome, "instrumento.obj");
        // A separate AplicacaoBancoFramework reads the records, proving they reached the database.
        // Orgao and InstrMed each return only their own type.
        AplicacaoBancoFramework banco = new AplicacaoBancoFramework();
        banco.AbrirBanco();
        Vector orgaos = banco.Orgao();
        Vector instrumentos = banco.InstrMed();
        assertTrue(orgaos.contains("rim" + nome));
        assertFalse(orgaos.contains("pinca" + nome));
        assertTrue(instrumentos.contains("pinca" + nome));
        assertFalse(instrumentos.contains("rim" + nome));
        // pedidas de novo, as listas sao refeitas sem repetir
        assertEquals(1, Collections.frequency(banco.Orgao(), "rim" + nome));
        assertEquals(1, Collections.frequency(banco.InstrMed(), "pinca" + nome));
    }

    @Test
    public void novaRecusaNomeJaGravado() throws Exception
    {
        // An accepted New puts the name in the title and enables the tab at index 1.
        assertTrue(nova(w, nome).isEmpty());
        assertEquals("Wizard - " + nome, w.getTitle());
        assertTrue(w.jt.isEnabledAt(1));
        // Only Salve stores the application, so Existe is checked after it and not after New.
        botao(w, "Salve").doClick();
        assertTrue(w.ap.Existe(nome));

        assertTrue(nova(w, "outra" + nome).isEmpty());
        // Re-using a saved name gives one message and leaves the title at the application that was
        // current.
        assertEquals(1, nova(w, nome).size());
        assertEquals("Wizard - outra" + nome, w.getTitle());
    }

    @Test
    public void loaderCarregaObjetosNaCenaEORadioMostraOsValoresDeCadaUm() throws Exception
    {
        // espera must report the condition reached. Before loading, the canvas shows only
        // background.
        assertTrue(espera(() -> pixelsDiferentesDoFundo() == 0));
        preparaAplicacao(w, nome);
        assertEquals(modelo("orgao.obj").getPath(), w.caminhoOrg);
        assertEquals(modelo("instrumento.obj").getPath(), w.caminhoInst);
        // The Loader keeps each model's path and attaches both branch groups live.
        assertTrue(w.bgOrg.isLive() && w.bgInst.isLive());
        // Once drawn, the two models change more than 1000 pixels.
        assertTrue(espera(() -> pixelsDiferentesDoFundo() > 1000));

        // Before any object radio is clicked, the change buttons act on the organ's transform
        // tgOrg.
        mudaCampos("2.0", "2.0", "2.0", w.xTextoEscala, w.yTextoEscala, w.zTextoEscala);
        botao(w, "Change scale value").doClick();
        mudaCampos("0.1", "0.2", "0.3", w.xTextoTransalacao, w.yTextoTransalacao, w.zTextoTransalacao);
        botao(w, "Change translation value").doClick();
        Transform3D t = new Transform3D();
        w.tgOrg.getTransform(t);
        assertEquals(2.0, t.getScale(), 1e-6);
        Vector3d v = new Vector3d();
        t.get(v);
        assertEquals(new Vector3d(0.1, 0.2, 0.3), v);

        // Switching the radio fills the fields with that object's own values. The instrument still
        // holds the defaults, scale 1.0 and translation 0.0.
        w.jRadioInstM.doClick();
        assertEquals("1.0", w.xTextoEscala.getText());
        assertEquals("0.0", w.yTextoTransalacao.getText());
        w.aTextoRotacao.setText("0.5");
        mudaCampos("0.0", "0.0", "1.0", w.xTextoRotacao, w.yTextoRotacao, w.zTextoRotacao);
        botao(w, "Change rotation the object").doClick();
        // The angle lands unrounded in ri. The instrument's scale stays 1, so the organ's scale
        // change did not leak into it.
        assertEquals(0.5, w.ri.angle, 0);
        w.tgInst.getTransform(t);
        assertEquals(1.0, t.getScale(), 1e-6);

        // Back on the organ, the fields show its 2.0 scale and 0.2 translation, and angle 0.0
        // because only the instrument was rotated. Each object keeps its own field values.
        w.jRadioOrg.doClick();
        assertEquals("2.0", w.xTextoEscala.getText());
        assertEquals("0.2", w.yTextoTransalacao.getText());
        assertEquals("0.0", w.aTextoRotacao.getText());
        w.jRadioInstM.doClick();
        assertEquals("0.5", w.aTextoRotacao.getText());
    }

    // quantos pixels do Canvas3D do Wizard nao tem a cor do fundo
    private int pixelsDiferentesDoFundo() throws Exception
    {
        // Robot captures screen coordinates, so the canvas must be showing on a real display. In a
        // headless environment the Robot constructor throws.
        Point p = w.c.getLocationOnScreen();
        BufferedImage img = new Robot().createScreenCapture(new Rectangle(p.x, p.y, w.c.getWidth(), w.c.getHeight()));
        int n = 0;
        for (int x = 0; x < img.getWidth(); x++)
            for (int y = 0; y < img.getHeight(); y++)
                if ((img.getRGB(x, y) & 0xffffff) != 0x6666ff)
                    n++;
        return n;
    }

    @Test
    public void funcionalidadesSalvarConfirmaECancelarRestaura() throws Exception
    {
        // Salvar parses the force, mass, distance and parallax fields into forca, massa, dist and
        // paralaxe.
        mudaCampos("1.5", "0.5", "0.0", w.jTextFieldForca_x, w.jTextFieldForca_y, w.jTextFieldForca_z);
        w.jTextFieldMassa.setText("150.0");
        w.jTextFieldDistEuc.setText("0.01");
        w.jTextFieldParalaxe.setText("0.03");
        botao(w, "Salvar").doClick();
        assertEquals(1.5f, w.forca.x, 0);
        assertEquals(0.5f, w.forca.y, 0);
        assertEquals(150f, w.massa, 0);
        assertEquals(0.01, w.dist, 0);
        assertEquals(0.03f, w.paralaxe, 0);

        w.jTextFieldMassa.setText("999.0");
        w.jTextFieldParalaxe.setText("0.5");
        // Cancelar puts back the text from the last Salvar (150.0 and 0.03) and leaves massa
        // unchanged, discarding later edits.
        botao(w, "Cancelar").doClick();
        assertEquals("150.0", w.jTextFieldMassa.getText());
        assertEquals("0.03", w.jTextFieldParalaxe.getText());
        assertEquals(150f, w.massa, 0);
    }

    @Test
    public void salveDepoisOpenDevolveOsValoresGravados() throws Exception
    {
        preparaAplicacao(w, nome);
        mudaCampos("2.0", "2.0", "2.0", w.xTextoEscala, w.yTextoEscala, w.zTextoEscala);
        botao(w, "Change scale value").doClick();
        w.jRadioInstM.doClick();
        mudaCampos("0.5", "-0.25", "0.0", w.xTextoTransalacao, w.yTextoTransalacao, w.zTextoTransalacao);
        botao(w, "Change translation value").doClick();
        w.jCheckBoxDeform.setSelected(true);
        w.jCheckBoxCollision.setSelected(true);
        w.jRadioCJava.setSelected(true);
        w.jTextFieldMassa.setText("150.0");
        w.jTextFieldDistEuc.setText("0.005");
        botao(w, "Salvar").doClick();
        botao(w, "Salve").doClick();
        // aberto is true once the current application has been saved.
        assertTrue(w.aberto);
        // o segundo Salve altera a mesma aplicacao
        w.jTextFieldMassa.setText("120.0");
        w.jCheckBoxEstereo.setSelected(true);
        botao(w, "Salvar").doClick();
        botao(w, "Salve").doClick();

        // New resets the Wizard: scale x is 1.0, the first organ is selected and deformation is
        // unchecked. So whatever Open shows afterwards must come from the database.
        assertTrue(nova(w, "outra" + nome).isEmpty());
        assertEquals(1.0, w.eo.x, 0);
        assertEquals(0, w.comboOrgao.getSelectedIndex());
        assertFalse(w.jCheckBoxDeform.isSelected());

        botao(w, "Open").doClick();
        // The name is listed once despite two saves, so the second Salve updated the row instead
        // of inserting another.
        assertEquals(1, java.util.Collections.frequency(w.apps, nome));
        w.cApps.setSelectedItem(nome);
        botao(w.jAbrir, "Abrir").doClick();
        assertEquals("Wizard - " + nome, w.getTitle());
        assertEquals("orgao" + nome, w.comboOrgao.getSelectedItem());
        assertEquals("instrumento" + nome, w.comboInstM.getSelectedItem());
        assertEquals(new Vector3d(2, 2, 2), w.eo);
        assertEquals(new Vector3d(0.5, -0.25, 0), w.ti);
        // The values are those of the second save: massa 120 rather than 150, and the stereo box
        // checked.
        assertEquals(120f, w.massa, 0);
        assertEquals(0.005, w.dist, 1e-9);
        assertTrue(w.jCheckBoxDeform.isSelected() && w.jCheckBoxCollision.isSelected() && w.jCheckBoxEstereo.isSelected());
        assertTrue(w.jRadioCJava.isSelected());
        assertEquals("2.0", w.xTextoEscala.getText());
        Transform3D t = new Transform3D();
        // Open also rebuilds the instrument's scene transform with the saved translation, not only
        // the text fields.
        w.tgInst.getTransform(t);
        Vector3d v = new Vector3d();
        t.get(v);
        assertEquals(new Vector3d(0.5, -0.25, 0), v);
    }

    @Test
    public void manutencaoCarregaAlteraERemoveAplicacao() throws Exception
    {
        preparaAplicacao(w, nome);
        mudaCampos("3.0", "3.0", "3.0", w.xTextoEscala, w.yTextoEscala, w.zTextoEscala);
        botao(w, "Change scale value").doClick();
        // Saved with scale 3.0 and the remaining values left as preparaAplicacao set them.
        botao(w, "Salve").doClick();

        w.jButtonManut.doClick();
        // The maintenance view keeps its Salvar disabled until an application is loaded.
        assertFalse(w.bSalvarbd.isEnabled());
        w.cAppBd.setSelectedItem(nome);
        w.btCarregaAp.doClick();
        assertEquals(nome, w.texNomeApp.getText());
        assertEquals("3.0", w.xTextoEscalao.getText());
        // The detector and mass were never edited in this test, so they show the values saved by
        // default: NONE and 300.0.
        assertEquals("NONE", w.texDC.getText());
        assertEquals("300.0", w.jTextFieldMassam.getText());

        w.xTextoEscalao.setText("4.0");
        w.jTextFieldMassam.setText("50.0");
        w.texDC.setText("CJAVA");
        w.bSalvarbd.doClick();
        // The scale field is cleared so that reloading proves the values come back from the
        // database.
        w.xTextoEscalao.setText("");
        w.btCarregaAp.doClick();
        assertEquals("4.0", w.xTextoEscalao.getText());
        assertEquals("50.0", w.jTextFieldMassam.getText());
        assertEquals("CJAVA", w.texDC.getText());

        // executa returns the confirmation shown by Remover.
        List<String> mensagens = executa(() -> w.bRemoverbd.doClick());
        assertEquals(Arrays.asList("Removido com sucesso!"), mensagens);
        assertFalse(w.ap.Existe(nome));
        // Removal also takes the name out of the cAppBd combo model and clears the name field.
        assertEquals(-1, ((javax.swing.DefaultComboBoxModel) w.cAppBd.getModel()).getIndexOf(nome));
        assertEquals("", w.texNomeApp.getText());
    }

    // Visualizar inicia o navegador (o substituto em stubs/) com o documento de cada radio
    @Test
    public void documentacaoAbreCadaDocumentoNoNavegador() throws Exception
    {
        // System.out is redirected so each browser process's exit line can be counted. The finally
        // block restores it even if the test fails.
        PrintStream saida = System.out;
        ByteArrayOutputStream impresso = new ByteArrayOutputStream();
        System.setOut(new PrintStream(impresso, true));
        try
        {
            // Each radio picks one document, and the Visulalizar button starts a browser for it.
            for (JRadioButton r : new JRadioButton[] {w.jRadioCB, w.jRadioJDoc, w.jRadioDC})
            {
                r.doClick();
                botao(w, "Visulalizar").doClick();
            }
            // cada navegador e esperado numa thread propria
            espera(() -> impresso.size() >= "Process exit code is: 0\n".length() * 3);
        }
        finally
        {
            System.setOut(saida);
        }
        // Exactly three exit lines must appear, each reporting exit code 0.
        assertEquals("Process exit code is: 0\n".repeat(3), impresso.toString());
    }
}
