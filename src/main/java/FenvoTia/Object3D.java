package FenvoTia;

import javax.media.j3d.BranchGroup;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.AxisAngle4d;
import javax.vecmath.Vector3d;

/**
 * Classe que faz toda transformada geométrica
 *
 **/
public abstract class Object3D {

	public static final int COLLISION = 1;
	public static final int OCTREE = 1;
	public static final int CJAVA = 3;
        /**
         * FEM works out to 24 and STEREOSCOPY to 64. MASS_SPRING has the same value as
         * DEFORMATION, and OCTREE the same as COLLISION.
         */
        public static final int DEFORMATION = 8;
        public static final int MASS_SPRING = DEFORMATION;
        public static final int FEM = 16 + DEFORMATION;
        public static final int STEREOSCOPY = DEFORMATION * 8;
        

	private BranchGroup bg;
	public TransformGroup mTg;
        public TransformGroup tg;

	public abstract Shape3D getShape();

	// Método para definir a ramificação do objeto.
	public void setBranchGroup(BranchGroup bg) {
		this.bg = bg;
	}

	// Método para obtenção da ramificação do objeto
	public BranchGroup getBranchGroup() {
		return bg;
	}

	public void setMotionTransform(TransformGroup mTg) {
		this.mTg = mTg;
	}

	public TransformGroup getMotionTransform() {
		return mTg;
	}

        public void setTransformGroup(TransformGroup tg){
            this.tg=tg;
        }
        
	public TransformGroup getMotionTransform2() {
		return tg;
	}

	/**
	 * 
	 * Método que faz parte da transformada de Escala
	 * 
	 */

	public void setScale(Vector3d v3d) {
		// The current transform is read first so its rotation and translation are kept; only the
		// scale is replaced. tg must be set through setTransformGroup before this call.
		Transform3D t3d = new Transform3D();
		tg.getTransform(t3d);
		t3d.setScale(v3d);
		tg.setTransform(t3d);
	}
        /**
         * Same as setScale but applied to mTg, so mTg must be set first.
         */
        public void setScale1(Vector3d v3d) {
		Transform3D t3d = new Transform3D();
		mTg.getTransform(t3d);
		t3d.setScale(v3d);
		mTg.setTransform(t3d);
	}

	/**
	 * 
	 * Método que trata da translação do Objeto3D
	 * 
	 */

	public void setTranslation(Vector3d v3d) {
		// Only the translation part changes; the existing rotation and scale are kept.
		Transform3D t3d = new Transform3D();
		tg.getTransform(t3d);
		t3d.setTranslation(v3d);
		tg.setTransform(t3d);
	}

	/**
	 * 
	 * Método que trata da Rotação do Objeto3D
	 * 
	 */

	public void setRotation(AxisAngle4d a4d) {
		Transform3D t3d = new Transform3D();
		tg.getTransform(t3d);
		t3d.setRotation(a4d);
		tg.setTransform(t3d);
	}

	public void removeMe() {
		// A live BranchGroup can only be detached if its ALLOW_DETACH capability was set.
		bg.detach();
	}

}
