/*
 * Runs a button action on the Swing event thread while the test thread, every 50 ms, closes any
 * modal dialog that appears. Message boxes are recorded and disposed, and file choosers get the
 * given file and approve it. When the action returns, its messages come back in the order they
 * appeared, and any throwable it raised is rethrown as an AssertionError. The class also searches
 * component trees for buttons and other components, builds and shows Canvas3D windows, locates
 * model files and polls conditions.
 */
package FenvoTia;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.media.j3d.Canvas3D;
import javax.media.j3d.GraphicsConfigTemplate3D;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Ajuda dos testes: os tratadores dos botoes abrem dialogos modais. A acao roda na thread de
 * eventos, como no programa; cada dialogo que aparece e fechado ali mesmo e a sua mensagem
 * guardada. Num seletor de arquivos, escolhe o arquivo dado.
 */
public class Dialogos
{
    public static List<String> executa(final Runnable acao, final File arquivo) throws Exception
    {
        // Filled only by fechaDialogos on the event thread, and returned after the latch has
        // opened.
        final List<String> mensagens = new ArrayList<String>();
        final Throwable[] erro = new Throwable[1];
        // The latch opens only when the action ends. If the action shows a modal dialog, that
        // happens only after fechaDialogos has closed it.
        final CountDownLatch fim = new CountDownLatch(1);
        // invokeLater leaves the test thread free; waiting here for the action would block on any
        // modal dialog it opens, and nothing would close that dialog.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                try
                {
                    acao.run();
                }
                catch (Throwable t)
                {
                    erro[0] = t;
                }
                fim.countDown();
            }
        });
        // Each 50 ms wait that times out runs one pass of fechaDialogos on the event thread. A
        // modal dialog runs its own event loop, so these passes still get through while the action
        // is blocked inside it.
        while (!fim.await(50, TimeUnit.MILLISECONDS))
            SwingUtilities.invokeAndWait(new Runnable()
            {
                public void run()
                {
                    fechaDialogos(mensagens, arquivo);
                }
            });
        // The original failure is kept as the cause of the AssertionError.
        if (erro[0] != null)
            throw new AssertionError(erro[0]);
        return mensagens;
    }

    private static void fechaDialogos(List<String> mensagens, File arquivo)
    {
        for (Window w : Window.getWindows())
        {
            // Only visible JDialogs are examined; both option panes and file choosers are shown
            // inside one.
            if (!(w instanceof JDialog) || !w.isShowing())
                continue;
            JOptionPane op = procura(w, JOptionPane.class);
            JFileChooser fc = procura(w, JFileChooser.class);
            if (op != null)
            {
                // String.valueOf keeps a non-string message readable.
                mensagens.add(String.valueOf(op.getMessage()));
                w.dispose();
            }
            else if (fc != null)
            {
                // The chooser returns as if the user had picked arquivo and pressed approve.
                fc.setSelectedFile(arquivo);
                fc.approveSelection();
            }
        }
    }

    public static List<String> executa(Runnable acao) throws Exception
    {
        return executa(acao, null);
    }

    // aperta o mouse sobre o componente, como os botoes do banco esperam
    public static List<String> pressiona(final Component c, File arquivo) throws Exception
    {
        return executa(new Runnable()
        {
            public void run()
            {
                // A MOUSE_PRESSED event at (1,1) with button 1 is dispatched straight to the
                // component, which reaches its mouse listeners without a full click.
                c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                        0, 1, 1, 1, false, MouseEvent.BUTTON1));
            }
        }, arquivo);
    }

    public static List<String> pressiona(Component c) throws Exception
    {
        return pressiona(c, null);
    }

    // o primeiro componente, na arvore de c, que atende a condicao
    public static Component procura(Component c, Predicate<Component> condicao)
    {
        // The search is depth-first and checks a node before its children, so a matching container
        // is returned ahead of anything inside it.
        if (condicao.test(c))
            return c;
        if (c instanceof Container)
            for (Component filho : ((Container) c).getComponents())
            {
                Component achado = procura(filho, condicao);
                if (achado != null)
                    return achado;
            }
        return null;
    }

    public static <T> T procura(Component c, Class<T> tipo)
    {
        // When nothing matches, the null result passes through cast unchanged.
        return tipo.cast(procura(c, (Predicate<Component>) tipo::isInstance));
    }

    // botao pelo rotulo ou pela dica
    public static AbstractButton botao(Component c, final String texto)
    {
        // A button matches by exact text or exact tool tip, so when several share a label the
        // first one in tree order wins.
        return (AbstractButton) procura(c, (Component b) -> b instanceof AbstractButton
                && (texto.equals(((AbstractButton) b).getText()) || texto.equals(((AbstractButton) b).getToolTipText())));
    }

    public static Canvas3D canvas()
    {
        // Uses the same screen configuration as ExemploDispositivos.main.
        return new Canvas3D(GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
                .getBestConfiguration(new GraphicsConfigTemplate3D()));
    }

    // mostra o canvas numa janela, como o main das aplicacoes geradas
    public static void mostra(Canvas3D c, String titulo)
    {
        JFrame f = new JFrame(titulo);
        f.getContentPane().add(c);
        f.setSize(600, 400);
        f.setVisible(true);
    }

    public static File modelo(String nome)
    {
        // Resolved against the basedir system property. When that property is unset, the path is
        // modelos/nome relative to the working directory.
        return new File(System.getProperty("basedir"), "modelos/" + nome);
    }

    // espera ate a condicao valer, no maximo dez segundos
    public static boolean espera(java.util.concurrent.Callable<Boolean> condicao) throws Exception
    {
        // 200 tries 50 ms apart make up the ten seconds; an exception from the condition
        // propagates to the caller.
        for (int i = 0; i < 200; i++)
        {
            if (condicao.call())
                return true;
            Thread.sleep(50);
        }
        return false;
    }
}
