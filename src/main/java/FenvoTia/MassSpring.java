/*
 * Deforms a mesh loaded by ObjectFile with a mass-spring model when a point on it is hit.
 * setParameters must be called first; collisionPerformed then stores the hit point in those
 * Parameters and runs deform. deform uses Neighbors to find the nearest vertex, moves it by the
 * applied force minus its spring forces, and then walks outward layer by layer, moving each vertex
 * it reaches by its own spring force. The loader's vertex array is changed in place and pushed
 * back with atualiza; when a second Shape3D was given, it is also pointed at the updated geometry.
 */
package FenvoTia;

import FenvoTia.DefApliMedLoader.ObjectFile;

import java.util.Vector;

import javax.media.j3d.Shape3D;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;

public class MassSpring extends Deformation {
	private ObjectFile shape;
    private Point3f[] vertices;
    /**
     * Rest positions: the spring rest lengths and the offset subtracted in calculaNP come from
     * here.
     */
    private Point3f[] vert_backup;
    private int [] indices;
    public float t_final;
    private Neighbors neighbor;
    private Parameters p;
    private float k;
    private float m;
    private float d;
    /**
     * Time step: it gives deform six steps (0, 0.5 up to 2.5) and enters calculaNP as t squared,
     * 0.25.
     */
    public final float t=0.5f;
    private boolean termina;
    public Point3f tmp = new Point3f();
    Shape3D shape2;
    public void collisionPerformed(Point3d v1)
    {
        p.setVertexi(v1); //Calcula o ponto sobre o qual se clicou
        System.out.println("deformando ponto: "+v1);
        deform();
        
    }

    public void setParameters(Parameters pt)
    {
        p = pt;
        
    }
    public MassSpring(ObjectFile shape, Shape3D shape2) {
        this(shape);
        this.shape2 = shape2;
    }
    public MassSpring(ObjectFile shape) 
    {
    	
        this.shape = shape;	
        neighbor = new Neighbors(shape);  	
        vertices = shape.retornaVertices();
        vert_backup = shape.retornaBackup();
        
        
    }
    public void deform()
    {
        int clicado;
        Point3d tmp2 = new Point3d();
        Vector vizinhos;
        Point3d forcasTotais = new Point3d();
    	// Spring, mass and damping are read again on every deformation, so changes made to
    	// Parameters apply at the next hit.
    	k = p.getConstSpring();
    	m = p.getMass();
    	d = p.getDamping();
        Point3f forca = p.getForce();	
        // Besides returning the nearest vertex, getClicado clears the layer cache in Neighbors, so
        // the layers are rebuilt around this vertex.
        clicado = neighbor.getClicado(p.getVertex_i());
        long timebegin;
        long timeend;

        timebegin =  System.currentTimeMillis();
        // Neighbors caches the layers after the first step, so all six steps walk the same
        // layering.
        for (float i=0 ;i<3;i+=t)
        {
            vizinhos = neighbor.getConnectedNodes(clicado);
            forcasTotais= calculaSomaFS(clicado,vizinhos);		
            Point3f forcaResultante = new Point3f();
            // The clicked vertex gets the external force minus the pull of its springs.
            forcaResultante.x = forca.x - (float)forcasTotais.x;
            forcaResultante.y = forca.y - (float)forcasTotais.y;
            forcaResultante.z = forca.z - (float)forcasTotais.z;
            calculaNP(clicado, forcaResultante); 		//Calcula o Novo Ponto
            termina = false;
            int actual=0;
    				
            // Spreads the force outward layer by layer from the clicked vertex; it stops after a
            // layer in which any node has a force component under 0.05 in any axis, or at the
            // first empty layer, when every vertex reached from the clicked one has had its turn.
            while(!(termina))
            {	
                // actual restarts at 0 in each step, so layers are asked for in order, as getLayer
                // requires.
                vizinhos = neighbor.getLayer(actual++);
                termina = vizinhos.isEmpty();
                for(int s =0; s<vizinhos.size();s++)
                {
                    
                    // This local t hides the time-step field only inside this loop; calculaNP
                    // still uses the field.
                    int t = ((Integer)vizinhos.get(s)).intValue();
                    tmp2= calculaSomaFS(t,neighbor.getConnectedNodes(t));	
                    
                    tmp.x = (float)tmp2.x;
                    tmp.y = (float)tmp2.y;
                    tmp.z = (float)tmp2.z;
                    System.out.println("forca entre "+t+" e "+neighbor.getConnectedNodes(t)+" = "+tmp);
                    if(Math.abs(tmp.x) < 0.05f) termina = true;
                    if(Math.abs(tmp.y) < 0.05f) termina = true;
                    if(Math.abs(tmp.z) < 0.05f) termina = true;
                    
                    calculaNP(t,tmp);
                }
                shape.atualiza(vertices);
                if (shape2!=null) shape2.setGeometry(shape.getGeometry());
            } 
            
        }
        timeend =  System.currentTimeMillis() - timebegin;
        System.out.println((double)timeend/1000+" segundos");
        System.out.println("Numero de Camadas: "+neighbor.getNumLayers());
        try
        {            
            System.gc();
        }
        catch (Exception e) 
        {
            e.printStackTrace();
        }
    }

/**
 * Adds calculaFS for each listed neighbor; an empty list gives the zero vector.
 */
public Point3d calculaSomaFS(int vertex_i, Vector conectados)
{
	Point3d soma = new Point3d(0,0,0);
	Point3d tmp = new Point3d();
	
	for (int i=0;i<conectados.size();i++)
	{
		tmp = calculaFS(vertex_i,((Integer)conectados.get(i)).intValue());
		soma.x+=tmp.x;
		soma.y+=tmp.y;
		soma.z+=tmp.z;
	}
	return soma;
	
}
/**
 * Hooke spring force on vertex_i along its current offset to vertex_j, of size k times the current
 * length minus the rest length. Example: k=10, rest length 1 and current offset (2,0,0) give
 * (10,0,0), pulling i toward j; a compressed spring gives the opposite sign. If both current
 * positions coincide, dt is 0 and the result is NaN.
 */
public Point3d calculaFS(int vertex_i, int vertex_j)
{
	double x0= 0,y0= 0,z0= 0;
	double xt=0,yt=0,zt=0;
	{
		
			x0 = vert_backup[vertex_j].x-vert_backup[vertex_i].x;
			y0 = vert_backup[vertex_j].y-vert_backup[vertex_i].y;
			z0 = vert_backup[vertex_j].z-vert_backup[vertex_i].z;
			double d0 = Math.sqrt(x0*x0+y0*y0+z0*z0);
			
			double dx = (vertices[vertex_j].x)-(vertices[vertex_i].x);
			double dy = (vertices[vertex_j].y)-(vertices[vertex_i].y);
			double dz = (vertices[vertex_j].z)-(vertices[vertex_i].z);
			double dt = Math.sqrt(dx*dx+dy*dy+dz*dz);
			xt = k * (dt-d0)/dt*dx;
			yt = k * (dt-d0)/dt*dy;
			zt = k * (dt-d0)/dt*dz;
                        
	}
	return new Point3d(xt,yt,zt);
}
/**
 * Each coordinate becomes (2m·x + F·t²)/(m + d/2) minus its rest coordinate. Example with m=1,
 * d=0, x=1, rest 1: F=0 gives 2 − 1 = 1, so the vertex stays where it is; F=4 gives (2 + 1) − 1 =
 * 2.
 */
public void calculaNP(int i, Point3f force)
{
    double tmp2;
    float x=force.x;
    float y=force.y;
    float z=force.z;
    tmp2=x;
    tmp2=(2*m*(double)(vertices[i].x) + tmp2*t*t)/(m+(float)(0.5*d));
    x=(float)(tmp2-vert_backup[i].x);
    tmp2=y;
    tmp2=(2*m*(double)(vertices[i].y) + tmp2*t*t)/(m+(float)(0.5*d));
    y=(float)(tmp2-vert_backup[i].y);
    tmp2=z;
    tmp2=(2*m*(double)(vertices[i].z) + tmp2*t*t)/(m+(float)(0.5*d));
    z=(float)(tmp2-vert_backup[i].z);
    // The slot gets a new Point3f, and atualiza pushes the whole array after each single vertex.
    vertices[i]= new Point3f(x, y, z);//atualiza o vetor de pontos
    shape.atualiza(vertices);
}
}
