package FenvoTia;

import com.sun.j3d.utils.behaviors.mouse.MouseRotate;
import com.sun.j3d.utils.behaviors.mouse.MouseTranslate;
import com.sun.j3d.utils.behaviors.mouse.MouseZoom;

import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Locale;
import javax.media.j3d.TransformGroup;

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
        MouseRotate mRotate = new MouseRotate();
        mRotate.setTransformGroup(transformGroup);
        // Each behavior gets a unit-sphere bound at the origin; if the view leaves it, mouse input
        // is ignored.
        mRotate.setSchedulingBounds(new BoundingSphere());
        bg.addChild(mRotate);
      
        // instancia e cria a interatividade para translacao com o jmouse
        MouseTranslate mTranslate = new MouseTranslate();
        mTranslate.setTransformGroup(transformGroup);
        mTranslate.setSchedulingBounds(new BoundingSphere());
        bg.addChild(mTranslate);
      
        // instancia e cria a interatividade para zoom com o jmouse
        MouseZoom mZoom = new MouseZoom();
        mZoom.setTransformGroup(transformGroup);
        mZoom.setSchedulingBounds(new BoundingSphere());
        bg.addChild(mZoom);
      
        //adiciona o galho comtendo os tres behaviors do jmouse para o locale
        locale.addBranchGraph(bg);
    }
}
