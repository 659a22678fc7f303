package FenvoTia;

import com.sun.j3d.utils.behaviors.mouse.MouseRotate;
import com.sun.j3d.utils.behaviors.mouse.MouseTranslate;
import com.sun.j3d.utils.behaviors.mouse.MouseZoom;

import java.awt.AWTEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.Vector;

import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Locale;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.WakeupOnAWTEvent;
import javax.media.j3d.WakeupOnBehaviorPost;

public class Mouse 
{

    /**
     * All three mouse behaviors drive the same TransformGroup, which therefore needs transform
     * read and write capabilities.
     */
    public Mouse(TransformGroup transformGroup, Locale locale)
    {
        //cria um galho destino para o Behavior de mouse
        BranchGroup bg = new BranchGroup();
      
        // instancia e cria a interatividade para rotacao com o jmouse
        MouseRotate mRotate = new MouseRotate()
        {
            public void processStimulus(Enumeration criterios)
            {
                mouseq = comModificadores(criterios);
                super.processStimulus(postagem.elements());
            }
        };
        mRotate.setTransformGroup(transformGroup);
        // Each behavior gets a unit-sphere bound at the origin; if the view leaves it, mouse input
        // is ignored.
        mRotate.setSchedulingBounds(new BoundingSphere());
        bg.addChild(mRotate);
      
        // instancia e cria a interatividade para translacao com o jmouse
        MouseTranslate mTranslate = new MouseTranslate()
        {
            public void processStimulus(Enumeration criterios)
            {
                mouseq = comModificadores(criterios);
                super.processStimulus(postagem.elements());
            }
        };
        mTranslate.setTransformGroup(transformGroup);
        mTranslate.setSchedulingBounds(new BoundingSphere());
        bg.addChild(mTranslate);
      
        // instancia e cria a interatividade para zoom com o jmouse
        MouseZoom mZoom = new MouseZoom()
        {
            public void processStimulus(Enumeration criterios)
            {
                mouseq = comModificadores(criterios);
                super.processStimulus(postagem.elements());
            }
        };
        mZoom.setTransformGroup(transformGroup);
        mZoom.setSchedulingBounds(new BoundingSphere());
        bg.addChild(mZoom);
      
        //adiciona o galho comtendo os tres behaviors do jmouse para o locale
        locale.addBranchGraph(bg);
    }

    /**
     * Desde o Java 9 o arrasto com o botao direito nao tem mais isMetaDown, nem o do meio isAltDown,
     * que os behaviors de mouse do Java 3D usam para separar rotacao, translacao e zoom. Os eventos
     * voltam a ter esses modificadores e chegam aos behaviors pela fila mouseq, que eles leem quando
     * acordados por uma postagem.
     */
    static final Vector postagem = new Vector();
    static
    {
        postagem.add(new WakeupOnBehaviorPost(null, 0));
    }

    static LinkedList comModificadores(Enumeration criterios)
    {
        LinkedList fila = new LinkedList();
        while (criterios.hasMoreElements())
        {
            for (AWTEvent evento : ((WakeupOnAWTEvent) criterios.nextElement()).getAWTEvent())
            {
                MouseEvent e = (MouseEvent) evento;
                int m = e.getModifiersEx();
                if ((m & MouseEvent.BUTTON3_DOWN_MASK) != 0) m |= MouseEvent.META_DOWN_MASK;
                if ((m & MouseEvent.BUTTON2_DOWN_MASK) != 0) m |= MouseEvent.ALT_DOWN_MASK;
                if (m != e.getModifiersEx())
                    e = new MouseEvent(e.getComponent(), e.getID(), e.getWhen(), m, e.getX(), e.getY(),
                            e.getClickCount(), e.isPopupTrigger(), e.getButton());
                fila.add(e);
            }
        }
        return fila;
    }
}
