package FenvoTia;

import com.sun.j3d.loaders.objectfile.ObjectFile;

import java.awt.Container;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;

import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.GraphicsConfigTemplate3D;
import javax.swing.JFrame;
import javax.vecmath.Vector3d;

/**
 * Exemplo das classes de dispositivos do framework: um orgao deformavel com a colisao do Java e
 * a deformacao massa-mola, um instrumento movido pelo dispositivo haptico e cinco dedos dobrados
 * pelo teclado (l, k, j, h e b) ou, com o argumento "luva", pela luva de dados.
 * Uso: ExemploDispositivos orgao.obj instrumento.obj dedo.obj [luva]
 */
public class ExemploDispositivos extends Environment
{
    ObjDef orgao;
    ObjRig instrumento;
    Object3D dedos[] = new Object3D[5];
    Collision cd;
    Keyboard teclado;

    public ExemploDispositivos(Canvas3D c, String arquivos[])
    {
        super(c, false);
        // orgao deformavel, com a deformacao como ouvinte do detector de colisao
        orgao = new ObjDef(arquivos[0], Object3D.CJAVA + Object3D.MASS_SPRING, ObjectFile.RESIZE);
        this.add(orgao);
        orgao.setScale(new Vector3d(0.4, 0.4, 0.4));
        orgao.setTranslation(new Vector3d(0.0, 0.25, 0.0));
        Parameters p = new Parameters();
        p.setForce(3.0f, 0.0f, 0.0f);
        p.setMass(300.0f);
        p.setDamping(0.7f);
        p.setConstSpring(0.3f);
        Deformation def = orgao.getDeformation();
        def.setParameters(p);
        cd = orgao.getCollisionDetector();
        // The deformation listens to the detector before the detector goes into the scene in its
        // own branch group.
        cd.setCollisionListener(def);
        BranchGroup bgTemp = new BranchGroup();
        bgTemp.addChild(cd);
        myLocale.addBranchGraph(bgTemp);

        // instrumento movido pelo haptico, que recebe forca enquanto o orgao esta em colisao
        instrumento = new ObjRig(arquivos[1], 0, ObjectFile.RESIZE);
        this.add(instrumento);
        instrumento.setScale(new Vector3d(0.25, 0.25, 0.25));
        instrumento.setTranslation(new Vector3d(0.6, 0.2, 0.0));
        new Haptic(instrumento.getMotionTransform(), cd, myLocale);

        // cinco dedos lado a lado, abaixo do orgao
        for (int i = 0; i < 5; i++)
        {
            dedos[i] = new ObjRig(arquivos[2], 0, ObjectFile.RESIZE);
            this.add(dedos[i]);
            dedos[i].setScale(new Vector3d(0.12, 0.12, 0.12));
            // Fingers at x = -0.6, -0.3, 0, 0.3 and 0.6.
            dedos[i].setTranslation(new Vector3d(-0.6 + 0.3 * i, -0.38, 0.0));
        }
        // Needs at least three file arguments; a fourth equal to "luva" picks the glove instead of
        // the keyboard.
        if (arquivos.length > 3 && arquivos[3].equals("luva"))
            new Glove(dedos[0], dedos[1], dedos[2], dedos[3], dedos[4], myLocale);
        else
        {
            // The keyboard takes the fingers in reverse order from the glove.
            teclado = new Keyboard(dedos[4], dedos[3], dedos[2], dedos[1], dedos[0], myLocale);
            c.addKeyListener(teclado);
        }
    }

    public static void main(String arg[])
    {
        GraphicsConfigTemplate3D g3d = new GraphicsConfigTemplate3D();
        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        GraphicsDevice defaultScreen = ge.getDefaultScreenDevice();
        GraphicsConfiguration gcn = defaultScreen.getBestConfiguration(g3d);
        Canvas3D c = new Canvas3D(gcn);
        new ExemploDispositivos(c, arg);
        JFrame frm = new JFrame("ExemploDispositivos");
        Container ct = frm.getContentPane();
        ct.add(c);
        frm.setSize(600, 400);
        frm.setVisible(true);
        frm.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // Focus goes to the canvas so its key listener gets the keystrokes.
        c.requestFocus();
    }
}
