package FenvoTia.DefApliMedLoader;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.media.j3d.Appearance;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.IndexedTriangleArray;
import javax.media.j3d.Material;
import javax.media.j3d.Shape3D;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

/**
 * Loader de arquivos Wavefront .obj para o objeto deformavel. Le os vertices e as faces (os
 * poligonos sao divididos em triangulos) e e ele mesmo a forma do objeto: uma coordenada para cada
 * vertice do arquivo, de modo que os triangulos compartilham os vertices pelo indice. A deformacao
 * altera as posicoes e as devolve por atualiza.
 */
public class ObjectFile extends Shape3D
{
    private int flags;              // flags do loader do Java 3D (RESIZE)
    private Point3f[] vertices;     // posicoes atuais
    private Point3f[] backup;       // posicoes como lidas do arquivo
    private int[] faces;            // tres indices de vertice por triangulo

    public ObjectFile(int flags)
    {
        this.flags = flags;
    }

    /**
     * Throws IOException when the file can't be opened. The reader is closed even when a line
     * fails to parse.
     */
    public void load(String nome) throws IOException
    {
        Vector<Point3f> pontos = new Vector<Point3f>();
        Vector<Integer> indices = new Vector<Integer>();
        BufferedReader in = new BufferedReader(new FileReader(nome));
        try
        {
            String linha;
            while ((linha = in.readLine()) != null)
            {
                StringTokenizer st = new StringTokenizer(linha);
                if (!st.hasMoreTokens())
                    continue;
                String tipo = st.nextToken();
                // Only "v" and "f" lines are used; "vn", "vt", comments and other types fall
                // through and are skipped.
                if (tipo.equals("v"))
                {
                    // A "v" line with fewer than three numbers throws NoSuchElementException; any
                    // fourth value is ignored.
                    pontos.add(new Point3f(Float.parseFloat(st.nextToken()),
                            Float.parseFloat(st.nextToken()), Float.parseFloat(st.nextToken())));
                }
                else if (tipo.equals("f"))
                {
                    // cada vertice da face e "v", "v/vt", "v//vn" ou "v/vt/vn"; negativo conta do fim
                    int[] poligono = new int[st.countTokens()];
                    for (int i = 0; i < poligono.length; i++)
                    {
                        // Only the position index before the first slash is kept, so "1/1/1" and
                        // "1" give the same corner.
                        String v = st.nextToken().split("/")[0];
                        int n = Integer.parseInt(v);
                        // OBJ indices start at 1. A negative index counts back from the vertices
                        // read so far: with five "v" lines read, -1 gives 4.
                        poligono[i] = n < 0 ? pontos.size() + n : n - 1;
                    }
                    // triangulos em leque a partir do primeiro vertice
                    for (int i = 1; i + 1 < poligono.length; i++)
                    {
                        // A polygon of n corners gives n - 2 triangles, so quad 0 1 2 3 becomes
                        // (0,1,2) and (0,2,3). Faces with fewer than three corners add nothing.
                        indices.add(poligono[0]);
                        indices.add(poligono[i]);
                        indices.add(poligono[i + 1]);
                    }
                }
            }
        }
        finally
        {
            in.close();
        }

        vertices = pontos.toArray(new Point3f[0]);
        // Resize runs before the backup is copied, so the backup holds the resized positions, not
        // the file's.
        if ((flags & com.sun.j3d.loaders.objectfile.ObjectFile.RESIZE) != 0)
            redimensiona();
        // The backup holds its own Point3f copies, so deforming vertices in place leaves it
        // unchanged.
        backup = new Point3f[vertices.length];
        for (int i = 0; i < vertices.length; i++)
            backup[i] = new Point3f(vertices[i]);
        faces = new int[indices.size()];
        for (int i = 0; i < faces.length; i++)
            faces[i] = indices.get(i);

        // Every "v" line becomes a coordinate, even if no face uses it.
        IndexedTriangleArray geometria = new IndexedTriangleArray(vertices.length,
                GeometryArray.COORDINATES | GeometryArray.NORMALS | GeometryArray.USE_COORD_INDEX_ONLY,
                faces.length);
        // Write access lets atualiza replace coordinates after the shape is live; read access lets
        // the geometry be queried.
        geometria.setCapability(GeometryArray.ALLOW_COORDINATE_READ);
        geometria.setCapability(GeometryArray.ALLOW_COORDINATE_WRITE);
        geometria.setCoordinates(0, vertices);
        geometria.setCoordinateIndices(0, faces);
        // Normals are computed once from the loaded positions; atualiza does not recompute them.
        geometria.setNormals(0, normais());
        setGeometry(geometria);

        Appearance aparencia = new Appearance();
        aparencia.setMaterial(new Material());
        setAppearance(aparencia);
    }

    // centraliza o modelo e o ajusta em (-1,-1,-1)..(1,1,1), como o loader do Java 3D faz
    private void redimensiona()
    {
        Point3f min = new Point3f(Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE);
        Point3f max = new Point3f(-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
        for (Point3f p : vertices)
        {
            min.set(Math.min(min.x, p.x), Math.min(min.y, p.y), Math.min(min.z, p.z));
            max.set(Math.max(max.x, p.x), Math.max(max.y, p.y), Math.max(max.z, p.z));
        }
        Point3f centro = new Point3f();
        centro.interpolate(min, max, 0.5f);
        // Half the largest extent, so the longest axis ends up in -1..1. Example: box
        // (0,0,0)..(4,2,2) gives centre (2,1,1) and raio 2.
        float raio = Math.max(max.x - min.x, Math.max(max.y - min.y, max.z - min.z)) / 2;
        for (Point3f p : vertices)
        {
            p.sub(centro);
            p.scale(1 / raio);
        }
    }

    // normal de cada vertice: media das normais das faces que o usam
    private Vector3f[] normais()
    {
        Vector3f[] n = new Vector3f[vertices.length];
        for (int i = 0; i < n.length; i++)
            n[i] = new Vector3f();
        Vector3f a = new Vector3f();
        Vector3f b = new Vector3f();
        Vector3f face = new Vector3f();
        for (int i = 0; i < faces.length; i += 3)
        {
            a.sub(vertices[faces[i + 1]], vertices[faces[i]]);
            b.sub(vertices[faces[i + 2]], vertices[faces[i]]);
            // The cross product is not normalized, so larger triangles weigh more in the vertex
            // average.
            face.cross(a, b);
            for (int j = 0; j < 3; j++)
                n[faces[i + j]].add(face);
        }
        for (Vector3f v : n)
            if (v.length() > 0)
                v.normalize();
        return n;
    }

    public Point3f[] retornaVertices()
    {
        // Returns the array itself. Callers move points in place and push them to the geometry
        // with atualiza.
        return vertices;
    }

    public Point3f[] retornaBackup()
    {
        return backup;
    }

    public int[] retornaFaces()
    {
        return faces;
    }

    // grava as posicoes na geometria, tambem com a cena viva
    public void atualiza(Point3f[] novos)
    {
        ((GeometryArray) getGeometry()).setCoordinates(0, novos);
    }
}
