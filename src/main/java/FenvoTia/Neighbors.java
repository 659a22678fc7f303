/*
 * Builds vertex adjacency from a triangle index array with three entries per triangle, and groups
 * the vertices reachable from a chosen vertex into rings. The constructor sorts a copy of the
 * indices, and ifaces keeps each entry's original position, so the neighbor searches find every
 * triangle that uses a vertex as one contiguous run. getClicado picks the chosen vertex and resets
 * the rings. getLayer then builds them lazily, and ring n holds the not-yet-seen neighbors of ring
 * n-1.
 */
package FenvoTia;

import FenvoTia.DefApliMedLoader.ObjectFile;

import java.util.Vector;

import javax.vecmath.Point3d;
import javax.vecmath.Point3f;

public class Neighbors 
{
	private ObjectFile shape;
	private Point3f[] vertices;
	private int[] facesOrd;
	private int[] faces;
	private int[] ifaces;
	private int clicado;
	private Vector camadas;
	private Vector viz;
	int termina;
	public Neighbors(ObjectFile shape) 
	{
		this.shape = shape;
		viz = new Vector();
		camadas = new Vector();
		vertices = shape.retornaVertices();
		faces = shape.retornaFaces();
		facesOrd = new int[faces.length];
		ifaces = new int[facesOrd.length];
		// ifaces starts as the identity; the neighbor searches depend on Ordena.quickSort moving
		// ifaces entries together with facesOrd, so that ifaces[i] gives where facesOrd[i] sits in
		// faces.
		for(int i=0; i<facesOrd.length;i++)
		{
			ifaces[i]=i;
			facesOrd[i]=faces[i];
		}
		Ordena.quickSort(facesOrd, ifaces);
	}
	/**
	 * Linear search for the vertex nearest the point. On ties the lowest index wins, and an empty
	 * vertex array throws at teste[0].
	 */
	public int getClicado(Point3d ponto)
	{
		double [] teste;
		clicado = 0;
		// Clearing the cache here makes getLayer rebuild the rings around the new vertex.
		camadas.clear();
		System.out.println("Procurando ponto: "+ponto);
		teste = new double [vertices.length];
		
		
		for (int i=0;i<(vertices.length);i++)
		{
			double xt = ponto.x-vertices[i].x;
			double yt = ponto.y-vertices[i].y;
			double zt = ponto.z-vertices[i].z;
			teste[i] =Math.sqrt(Math.pow(xt,2)+(Math.pow(yt,2))+Math.pow(zt,2));
		}
		
		double menor = teste[0];
		for (int j=1; j<teste.length; j++)
		{
			if(teste[j]<menor)
			{
				menor = teste[j];
				clicado=j;
			}
		}
		System.out.println("Ponto mais proximo no obj: "+vertices[clicado]);	
		System.out.println("Na posicao: "+clicado);
		
		return clicado;
	}
	/**
	 * Finds the run of sorted entries equal to the vertex and, for each one, adds the other two
	 * corners of its triangle. Example: an entry at original index 7 is corner 1 (7 % 3) of the
	 * triangle at 6 to 8, so the vertices at indices 6 and 8 are added. A vertex that is in no
	 * face gives an empty Vector.
	 */
	public Vector getConnectedNodes(int clicado) 
	{
		int i = 0;
		while((i<facesOrd.length)&&(facesOrd[i]!=clicado)) i++;
		viz = new Vector();
		while((i<facesOrd.length)&&(facesOrd[i]==clicado)) 
		{
			if (ifaces[i]%3==0)
			{
				incluirVetor(viz,faces[(ifaces[i]+1)],clicado);
				incluirVetor(viz,faces[(ifaces[i]+2)],clicado);
			}
			else if (ifaces[i]%3==1)
			{
				incluirVetor(viz,faces[(ifaces[i]-1)],clicado);
				incluirVetor(viz,faces[(ifaces[i]+1)],clicado);
			}
			else if (ifaces[i]%3==2)
			{
				incluirVetor(viz,faces[(ifaces[i]-2)],clicado);
				incluirVetor(viz,faces[(ifaces[i]-1)],clicado);
			}
		
			i++;
		}
		return viz;
	}
	/**
	 * Skips the vertex itself and anything already in the list, so each neighbor appears once.
	 */
	private void incluirVetor(Vector viz2, int nodoConectado, int clicado)
	{
		boolean repetido = false;
		if (nodoConectado == clicado) repetido = true;
		for(int i=0;(i<viz2.size())&&(repetido==false);i++)
		{
			if (((Integer)viz2.get(i)).intValue()== nodoConectado) repetido = true;
		}
		if (repetido == false)
			viz2.addElement(new Integer(nodoConectado));
		
		
	}
	/**
	 * Layers must be asked for in order: calculaCamada appends one layer at the end, so i may be
	 * at most getNumLayers().
	 */
	public Vector getLayer(int i)
	{
		if((camadas.size()<=i))
		{
			calculaCamada(i);
		}
		return (Vector)camadas.get(i);
	}
	/**
	 * Layer 0 comes from the clicked vertex; each later layer comes from every node of the
	 * previous one, with repeats removed by incluirMatriz.
	 */
	private void calculaCamada(int camada) 
	{
		int i;
		
		if(camada==0)
		{
			camadas.addElement(new Vector());
			procurarVizinhos(clicado,camada);
		}
		else 
		{
			i=camada-1; //Pega a ultima camada anterior
			camadas.addElement(new Vector());
			for (int j=0; j<((Vector)camadas.get(i)).size(); j++)
			{
				procurarVizinhos(((Integer)((Vector)camadas.get(i)).get(j)).intValue(), camada);
			}
		}
		
	}
	/**
	 * Same triangle walk as getConnectedNodes, but the results go into the given layer.
	 */
	private void procurarVizinhos(int clicado2, int camada)
	{
            int i;
            i=0;
            while((i<facesOrd.length)&&(facesOrd[i]!=clicado2)) i++;
            while((i<facesOrd.length)&&(facesOrd[i]==clicado2)) 
            {
                if (ifaces[i]%3==0)
                {
                    incluirMatriz(faces[(ifaces[i]+1)],camada);
                    incluirMatriz(faces[(ifaces[i]+2)],camada);
                }
                else if (ifaces[i]%3==1)
                {
                    incluirMatriz(faces[(ifaces[i]-1)],camada);
                    incluirMatriz(faces[(ifaces[i]+1)],camada);
                }
                else if (ifaces[i]%3==2)
                {
                    incluirMatriz(faces[(ifaces[i]-2)],camada);
                    incluirMatriz(faces[(ifaces[i]-1)],camada);
                }
            
                i++;
            }
	}
	public int getNumLayers()
	{
		return camadas.size();
	}
	
	/**
	 * Drops the clicked vertex and any node already in layers 0 to camada, so each vertex belongs
	 * to one layer.
	 */
	private void incluirMatriz(int nodo, int camada)
	{
		boolean repetido = false;
		if (nodo == clicado) repetido = true;
		for(int i=0;i<=camada;i++)
			for(int j=0;j<((Vector)camadas.get(i)).size();j++)
			{
				if(((Integer)((Vector)camadas.get(i)).get(j)).intValue()==nodo) repetido= true;
			}
    			
		
		if (repetido == false) ((Vector)camadas.get(camada)).addElement(new Integer(nodo));
	}

} // Neighbors
