/*
 * Holds per-object transform vectors and physical values for a simulated element: force, mass,
 * damping, spring constant, a distance and one vertex. The Org and Instr accessors read and write
 * the same three vectors, so a value set through one is seen through the other.
 */
package FenvoTia;

import javax.vecmath.Point3d;
import javax.vecmath.Point3f;

public class Parameters{
	/**
	 * Vetor indicando ESCALA
	 */
	public Point3f escala;
	/**
	 * Vetor indicando TRANSLAÇÃO 
	 */
	public Point3f translacao;
	/**
	 *Vetor indicando ROTAÇÃO
	 */
	public Point3f rotacao;
	
	/**
	 * Created once and updated in place by setForce, so references obtained from getForce see
	 * later changes.
	 */
	public Point3f force=new Point3f();
	
	public float dist_eucl;	
	
	public float mass;
	public float damping;
	public float const_spring;
	/**
	 * Stores the caller's point itself, not a copy; changes the caller makes to it later show
	 * through getVertex_i, which returns null until setVertexi is called.
	 */
	Point3d p;
	/**
	 * Method Parameters
	 * 
	 */

	public Parameters() {
		// Starts all three vectors at (0,0,0), so getters never return null.
		escala = new Point3f();
		translacao = new Point3f();
		rotacao = new Point3f();
		}
	
	
	//Definição do Esquema
/**
 * 
 * Método que define a escala original
 * 
 */
	public void setEscalaOrg(float x, float y, float z){
		
		escala.x= x;
		escala.y= y;
		escala.z= z;
	}
	public void setTranslacaoOrg(float x, float y, float z){
		
		translacao.x= x;
		translacao.y= y;
		translacao.z= z;
	}
	public void setRotacaoOrg(float x, float y, float z){
		
		rotacao.x= x;
		rotacao.y= y;
		rotacao.z= z;
	}
	public void setEscalaInstr(float x, float y, float z){
		
		escala.x= x;
		escala.y= y;
		escala.z= z;
	}
	public void setTranslacaoInstr(float x, float y, float z){
		
		translacao.x= x;
		translacao.y= y;
		translacao.z= z;
	}
	public void setRotacaoInstr(float x, float y, float z){
		
		rotacao.x= x;
		rotacao.y= y;
		rotacao.z= z;
	}
        
        public void setForce(float x, float y, float z){
                force.x=x;
                force.y=y;
                force.z=z;
        }
        public void setMass(float mass){
            this.mass=mass;
        }

        public void setDamping( float amort){
            this.damping=amort;
        }
        public void setConstSpring(float const_spring){
            this.const_spring=const_spring;
        }
        public void setDistEucl(float dist){
            this.dist_eucl=dist;
        }
        
        public void setVertexi(Point3d point){
            this.p=point;
        }
        
        public Point3d getVertex_i(){
            return p;
        }
	//Obtenção do Esquema
	
/**
 * 
 * Método que obtém a escala do objeto original
 * 
 */
	public Point3f getEscalaOrg(){		
			// Returns the stored vector itself, so a caller that changes its components changes
			// this object's scale as well; the other vector getters behave the same way.
			return escala;					
	}

	public Point3f getTranslacaoOrg(){		
		return translacao;					
	}

	public Point3f getRotacaoOrg(){			
		return rotacao;			
	}

	public Point3f getEscalaInstr(){		
		return escala;					
	}

	public Point3f getTranslacaoInstr(){		
		return translacao;					
	}

	public Point3f getRotacaoInstr(){			
		return rotacao;			
	}

	public Point3f getForce(){
            
            return force;

        }
	public float getMass(){
            return mass;
            }
        
        public float getDamping(){
            return damping;
        }
        public float getConstSpring(){
            return const_spring;
        }
        public float getDistEucl(){
            return dist_eucl;
        }
}
