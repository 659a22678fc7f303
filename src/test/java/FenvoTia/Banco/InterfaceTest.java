/*
 * Drives the bank maintenance window through reflection and the Dialogos helpers. One test fills
 * the private type, description and image fields, then presses Imagem, Gravar, Consultar, Alterar,
 * Remover and Novo in that order, checking the dialog message each press produces. The record
 * written by Gravar is what the later Consultar, Alterar and Remover act on, so the steps depend
 * on that order. The description ends with System.nanoTime so that each run looks up its own row.
 */
package FenvoTia.Banco;

import static FenvoTia.Dialogos.botao;
import static FenvoTia.Dialogos.modelo;
import static FenvoTia.Dialogos.pressiona;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.lang.reflect.Field;
import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

/**
 * A janela de manutencao do banco: Novo, Gravar, Remover, Alterar, Consultar e Imagem sobre a
 * tabela objetos.
 */
public class InterfaceTest
{
    /**
     * Disposes every window left open, so dialogs and frames from this test are not seen by the
     * next one.
     */
    @After
    public void fecha()
    {
        for (Window janela : Window.getWindows())
            janela.dispose();
    }

    /**
     * Reads a private field of Interface by name; a wrong name throws NoSuchFieldException and
     * fails the test.
     */
    private static Object campo(Interface janela, String nome) throws Exception
    {
        Field f = Interface.class.getDeclaredField(nome);
        f.setAccessible(true);
        return f.get(janela);
    }

    @Test
    public void gravaConsultaAlteraERemoveObjeto() throws Exception
    {
        Interface janela = new Interface();
        JComboBox tipo = (JComboBox) campo(janela, "combo1");
        JTextField descricao = (JTextField) campo(janela, "jTextFieldDescricao");
        JTextField imagem = (JTextField) campo(janela, "jTextFieldImagem");
        String d = "coracao" + System.nanoTime();
        String orgao = modelo("orgao.obj").getPath();

        tipo.setSelectedIndex(1);
        descricao.setText(d);
        // The file chooser opened by Imagem is answered with modelo("orgao.obj"), and the image
        // field must then hold that file's getPath.
        assertEquals(Arrays.asList("Imagem carregada com sucesso!"), pressiona(botao(janela, "Imagem"), modelo("orgao.obj")));
        assertEquals(orgao, imagem.getText());
        assertEquals(Arrays.asList("Gravado no Banco com sucesso!"), pressiona(botao(janela, "Gravar")));
        String consulta = pressiona(botao(janela, "Consultar")).get(0);
        // Index 1 of combo1 shows in the query text as the organ type, and the image line comes
        // last.
        assertTrue(consulta, consulta.contains("Tipo: \u00D3rgao\n") && consulta.endsWith("Imagem: " + orgao));
        AplicacaoBancoFramework banco = new AplicacaoBancoFramework();
        banco.AbrirBanco();
        assertTrue(banco.Orgao().contains(d));

        tipo.setSelectedIndex(2);
        imagem.setText("outra.obj");
        assertEquals(Arrays.asList("Altera\u00E7\u00E3o com sucesso!"), pressiona(botao(janela, "Alterar")));
        consulta = pressiona(botao(janela, "Consultar")).get(0);
        assertTrue(consulta, consulta.contains("Tipo: Instrumento M\u00E9dico\n") && consulta.endsWith("Imagem: outra.obj"));

        assertEquals(Arrays.asList("Removido com sucesso!"), pressiona(botao(janela, "Remover")));
        // After removal the query opens no dialog, so no message is collected; a second removal
        // reports failure.
        assertTrue(pressiona(botao(janela, "Consultar")).isEmpty());
        assertEquals(Arrays.asList("Problema na remo\u00E7\u00E3o!"), pressiona(botao(janela, "Remover")));

        pressiona(botao(janela, "Novo"));
        // Novo resets the combo to index 0 and empties both text fields.
        assertEquals(0, tipo.getSelectedIndex());
        assertEquals("", descricao.getText());
        assertEquals("", imagem.getText());
    }
}
