/*
 * Stores and reads back scene data in an embedded Derby database: a table of objects (organs and
 * medical instruments, each with an image path) and a table of applications that pair one organ
 * with one instrument. Each application row holds the scale, translation and axis-angle rotation
 * of both objects plus deformation, collision and stereoscopy settings. AbrirBanco must run first,
 * because every other method uses the connection and the shared Statement it creates, and
 * FecharBanco ends that use. Objects and applications are found by their description text; an
 * application stores the numeric codes of its organ and instrument, looked up from descriptions on
 * save and turned back into descriptions by LerApp. Most methods print errors to standard output
 * and return a boolean, an empty value or null instead of throwing. Every query stores its
 * ResultSet in the shared field result, so calls on one instance must not interleave.
 */
package FenvoTia.Banco;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.vecmath.AxisAngle4d;
import javax.vecmath.Vector3d;
import javax.vecmath.Vector3f;

public class AplicacaoBancoFramework
{
    // **************Banco de Dados***************************
    Connection conn = null;
    /**
     * Shared by every method that runs a plain query. Under JDBC, running a new query on it closes
     * the ResultSet it returned before, so a ResultSet from stm must be fully read before the next
     * stm query.
     */
    Statement stm;
    /**
     * Used only in the start-up message printed by AbrirBanco.
     */
    public String framework = "incorporado";
    /**
     * Loaded by name in AbrirBanco. The embedded driver runs Derby inside this JVM, and Derby
     * resolves a relative database name such as BancoFramework by default against the working
     * directory.
     */
    public String driver = "org.apache.derby.jdbc.EmbeddedDriver";
    /**
     * Joined with the database name and its attributes in AbrirBanco.
     */
    public String protocol = "jdbc:derby:";
    private int cod;
    private int tipo;
    private String descricao;
    private String imagem;
    /**
     * Backing list for Orgao, reused across calls. The capacity of 30 only sizes the first
     * allocation; the Vector grows as needed.
     */
    private Vector orgao = new Vector(30);
    /**
     * Same role as orgao, for InstrMed.
     */
    private Vector instrumento_medico = new Vector(30);
    private JTextField jTextFieldImagem;
    private JTextField jTextFieldDescricao;
    private JTextField jTextFieldTipo;
    /**
     * Holds the last ResultSet opened by any method. Each method overwrites it, so its value
     * carries no meaning between calls.
     */
    ResultSet result = null;
    // **************Fim do Banco de Dados************************

    public static void main(String[] args)
    {
    }

    /**
     * The URL becomes "jdbc:derby:BancoFramework;create=true": the first start creates the
     * database and its tables (criaTabelas). Any failure is only printed, which leaves conn and
     * stm null for later calls. With autocommit on, every executeUpdate is committed at once;
     * no method here commits or rolls back.
     */
    public void AbrirBanco()
    {
        try
        {
            System.out.println("Iniciando AplicacaoBancoFramework em modo " + framework + "." + "\n");

            // Load the driver
            Class.forName(driver).newInstance();
            System.out.println("Carregando o Driver apropriado." + "\n");
            // Get a connection
            conn = DriverManager.getConnection(protocol + "BancoFramework;create=true");
            System.out.println("Conectado ao BancoFramework." + "\n");
            // Created before criaTabelas runs, because that method executes the schema script
            // through stm.
            stm = conn.createStatement();
            conn.setAutoCommit(true);
            // Runs on every open, but it returns at once when OBJETOS already exists, so reopening
            // an existing database leaves its data untouched.
            criaTabelas();
        }
        catch (Exception e)
        {
            System.out.println("N\u00E3o foi poss\u00EDvel Conectar ao Banco " + e.getMessage() + "\n");
        }

    }

    // cria as tabelas do esquema BancoFramework.sql quando o banco ainda nao as tem
    private void criaTabelas() throws Exception
    {
        // Derby stores unquoted table names in upper case, so the check must use "OBJETOS". Only
        // this one table is tested: a database that holds OBJETOS but lacks aplicacoes counts as
        // complete.
        if (conn.getMetaData().getTables(null, null, "OBJETOS", null).next())
        {
            return;
        }
        // Resolved against this class's package folder on the classpath. A missing resource gives
        // null, the next line then throws, and AbrirBanco catches and prints that error.
        InputStream in = getClass().getResourceAsStream("BancoFramework.sql");
        // readAllBytes requires Java 9 or later. The script is decoded as UTF-8.
        String esquema = new String(in.readAllBytes(), "UTF-8");
        in.close();
        // The split happens at every semicolon, so the script may use semicolons only to end
        // statements, never inside a literal or a comment.
        for (String comando : esquema.split(";"))
        {
            // Skips pieces that hold only whitespace, such as the text after the final semicolon.
            if (comando.trim().length() > 0)
            {
                stm.executeUpdate(comando);
            }
        }
        System.out.println("Tabelas criadas no BancoFramework." + "\n");
    }

    /**
     * The new cod_obj is the highest existing one plus 1, for example 7 gives 8. It stays 1 when
     * objetos is empty, because the max subquery then matches no row. Returns false when the
     * insert fails with an SQL error, for example a description longer than its column.
     */
    public boolean InserirDados(String novoTipo, String novaDescricao, String novaImagem)
    {

        int codigo = 1;

        try
        {
            // Reads the current highest code. The subquery keeps only the row whose code equals
            // that maximum.
            result = stm.executeQuery("select cod_obj from objetos where cod_obj = (select max(cod_obj) from objetos)");
            if (result.next())
            {
                codigo = result.getInt("cod_obj") + 1;
            }
            // The insert names no columns, so it fills objetos in its declared column order: the
            // computed code first, then the three bound strings in the order they are set below.
            String sql = "insert into objetos values(" + codigo + ",?,?,?)";
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, novoTipo);
            ps.setString(2, novaDescricao);
            ps.setString(3, novaImagem);
            ps.executeUpdate();
            ps.close();
        }
        catch (SQLException e)
        {
            // Only SQLException is caught here. If AbrirBanco failed, conn and stm are null and a
            // NullPointerException reaches the caller instead; the same holds for the other
            // methods that catch only SQLException.
            System.out.println("Erro na Inser\u00E7\u00E3o: " + e.getMessage() + "\n");
            return false;
        }
        return true;
    }

    public boolean Gravar(
            Vector3d escalaOrg,
            Vector3d transOrg,
            AxisAngle4d rotacaoOrg,
            Vector3d escalaInstr,
            Vector3d transInstr,
            AxisAngle4d rotacaoInstr,
            Vector3f forca,
            float massa,
            float damping,
            float constMola,
            double distEuclid,
            float paralaxe,
            String colisao,
            String deformacao,
            String estereoscopia,
            String descricaoApp,
            String descricaoOrgao,
            String descricaoInstr)
    {
        // Never changed below. A failure returns false directly from the catch.
        boolean sucesso = true;

        // The organ and instrument codes stay 0 when no object has the given description, and 0 is
        // then stored as the reference.
        int codOrgao = 0;
        // Starts at 1 so that the first application gets code 1 when aplicacoes is empty.
        // Otherwise the rule matches InserirDados: a highest code of 4 gives 5.
        int codApli = 1;
        int codInstr = 0;

        try
        {
            // Echoes most numeric inputs to standard output. Nothing in these prints affects the
            // stored row.
            System.out.println("Escala_Org_X = " + escalaOrg.x);
            System.out.println("Escala_Org_Y = " + escalaOrg.y);
            System.out.println("Escala_Org_Z = " + escalaOrg.z);
            System.out.println("Trans_Org_X = " + transOrg.x);
            System.out.println("Trans_Org_Y = " + transOrg.y);
            System.out.println("Trans_Org_Z = " + transOrg.z);
            System.out.println("Rotacao_Org_X = " + rotacaoOrg.x);
            System.out.println("Rotacao_Org_Y = " + rotacaoOrg.y);
            System.out.println("Rotacao_Org_Z = " + rotacaoOrg.z);
            System.out.println("Escala_Instr_Med_X = " + escalaInstr.x);
            System.out.println("Escala_Instr_Med_Y = " + escalaInstr.y);
            System.out.println("Escala_Instr_Med_Z = " + escalaInstr.z);
            System.out.println("Trans_Instr_Med_X = " + transInstr.x);
            System.out.println("Trans_Instr_Med_Y = " + transInstr.y);
            System.out.println("Trans_Instr_Med_Z = " + transInstr.z);
            System.out.println("Rot_Instr_Med_X = " + rotacaoInstr.x);
            System.out.println("Rot_Instr_Med_Y = " + rotacaoInstr.y);
            System.out.println("Rot_Instr_Med_Z = " + rotacaoInstr.z);
            System.out.println("Forca_X = " + forca.x);
            System.out.println("Forca_Y = " + forca.y);
            System.out.println("Forca_Z = " + forca.z);
            System.out.println("DistEucl = " + distEuclid);
            System.out.println("mass = " + massa);
            System.out.println("damping = " + damping);
            System.out.println("ConstSpring = " + constMola);

            result = stm.executeQuery("select cod_apli from aplicacoes where cod_apli = (select max(cod_apli) from aplicacoes)");
            if (result.next())
            {
                codApli = result.getInt("cod_apli") + 1;
            }

            PreparedStatement psOrgao = conn.prepareStatement("select cod_obj from objetos where descricao = ?");
            psOrgao.setString(1, descricaoOrgao);
            result = psOrgao.executeQuery();
            // If several objects share the description, the loop keeps the code of the last row
            // returned.
            while (result.next())
            {
                codOrgao = result.getInt("cod_obj");
            }
            psOrgao.close();
            // A second statement with the same text, run only after psOrgao is closed.
            PreparedStatement psInstr = conn.prepareStatement("select cod_obj from objetos where descricao = ?");
            psInstr.setString(1, descricaoInstr);
            result = psInstr.executeQuery();
            while (result.next())
            {
                codInstr = result.getInt("cod_obj");
            }
            psInstr.close();
            // Numbers go into the SQL text through Java's float and double string forms. The four
            // strings are bound as parameters 1 to 4, matching descricao, colisao, deformacao and
            // estereoscopia in the column list.
            String sql =
                    "insert into aplicacoes " +
                    "(cod_apli, cod_orgao, cod_instr_med, descricao, colisao, deformacao, estereoscopia," +
                    " org_escala_x, org_escala_y, org_escala_z," +
                    " org_translacao_x, org_translacao_y, org_translacao_z," +
                    " org_rotacao_x, org_rotacao_y, org_rotacao_z, org_rotacao_ang," +
                    " instr_escala_x, instr_escala_y, instr_escala_z," +
                    " instr_translacao_x, instr_translacao_y, instr_translacao_z," +
                    " instr_rotacao_x, instr_rotacao_y, instr_rotacao_z, instr_rotacao_ang," +
                    " def_forca_x, def_forca_y, def_forca_z," +
                    " def_massa, def_damping, def_const_mola," +
                    " col_dist_euclm, est_paralaxe" +
                    ") values(" +
                    codApli + "," + codOrgao + "," + codInstr + ",?,?,?,?," +
                    escalaOrg.x + "," + escalaOrg.y + "," + escalaOrg.z + "," +
                    transOrg.x + "," + transOrg.y + "," + transOrg.z + "," +
                    rotacaoOrg.x + "," + rotacaoOrg.y + "," + rotacaoOrg.z + "," + rotacaoOrg.angle + "," +
                    escalaInstr.x + "," + escalaInstr.y + "," + escalaInstr.z + "," +
                    transInstr.x + "," + transInstr.y + "," + transInstr.z + "," +
                    rotacaoInstr.x + "," + rotacaoInstr.y + "," + rotacaoInstr.z + "," + rotacaoInstr.angle + "," +
                    forca.x + "," + forca.y + "," + forca.z + "," +
                    massa + "," + damping + "," + constMola + "," +
                    distEuclid + "," + paralaxe +
                    ")";

            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, descricaoApp);
            ps.setString(2, colisao);
            ps.setString(3, deformacao);
            ps.setString(4, estereoscopia);
            // With autocommit on, the row is stored as soon as this returns. Any SQLException here
            // or in the earlier queries makes the method return false.
            ps.executeUpdate();
            ps.close();
        }
        catch (SQLException e)
        {
            System.out.println("Erro na Grava\u00E7\u00E3o: " + e.getMessage() + "\n");
            return false;
        }
        return sucesso;
    }

    public String CaminhoImagem(String descricaoBusca)
    {
        // Returned unchanged when no object matches or the query fails, so callers get an empty
        // string rather than null in those cases. A stored null image comes back as null.
        String caminho = "";
        try
        {
            String sql = "select imagem from objetos where descricao = ?";
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, descricaoBusca);
            result = ps.executeQuery();
            // With duplicate descriptions, the image from the last row read is kept.
            while (result.next())
            {
                caminho = result.getString("imagem");
            }
        }
        catch (SQLException e)
        {
            System.out.println("Erro: " + e.getMessage() + "\n");
        }
        return caminho;
    }

    public boolean AlterarDados(String novoTipo, String descricaoAntiga, String novaImagem)
    {
        try
        {
            // The description works as the key: tipo and imagem change on every object with that
            // description, and the description itself is not changed.
            String sql = "update objetos set tipo = ?, imagem = ? where descricao = ?";
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, novoTipo);
            ps.setString(2, novaImagem);
            ps.setString(3, descricaoAntiga);
            // The row count is ignored, so true comes back even when no object matched.
            ps.executeUpdate();
            return true;
        }
        catch (SQLException e)
        {
            System.out.println("Erro na Altera\u00E7\u00E3o: " + e.getMessage() + "\n");
            return false;
        }
    }

    public boolean ExcluirDados(String descricaoExcluir)
    {
        boolean sucesso = false;
        try
        {
            String sql = "delete from objetos where descricao = ?";
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, descricaoExcluir);
            // executeUpdate returns the number of rows removed. An unknown description gives 0 and
            // false; two objects sharing the description give 2 and true.
            if (ps.executeUpdate() > 0)
            {
                sucesso = true;
            }
            else
            {
                sucesso = false;
            }

        }
        catch (SQLException e)
        {
            // On failure sucesso keeps its initial false.
            System.out.println("Erro na Exclus\u00E3o: " + e.getMessage() + "\n");
        }
        return sucesso;
    }

    /**
     * The result goes into the field orgao, refilled on each call, and is returned as that same
     * object, not a copy.
     */
    public Vector Orgao()
    {

        try
        {
            // Requires an exact match on the tipo text, so an object stored with any other
            // spelling or letter case of that type is left out.
            result = stm.executeQuery("SELECT descricao FROM objetos where tipo = '\u00D3rgao'");

            // The list is refilled on each call. The empty first entry means the first
            // description sits at index 1.
            orgao.clear();
            orgao.add("");
            while (result.next()) // adicionar um item ao vetor
            {
                String descricaoItem = result.getString("descricao");
                orgao.add(descricaoItem);
            }

        }
        catch (SQLException e)
        {
            // If executeQuery itself fails, the list keeps its previous contents. If reading fails
            // part way, it holds the entries added before the error.
            System.out.println("Erro no Vetor: " + e.getMessage() + "\n");
        }

        return orgao;
    }

    public Vector InstrMed()
    {

        try
        {
            // Same pattern as Orgao, for objects whose tipo is exactly the instrument text.
            result = stm.executeQuery("SELECT descricao FROM objetos where tipo = 'Instrumento M\u00E9dico'");

            instrumento_medico.clear();
            // Index 0 holds an empty string here too, so the descriptions start at index 1.
            instrumento_medico.add("");
            while (result.next()) // adicionar um item ao vetor
            {
                String descricaoItem = result.getString("descricao");
                instrumento_medico.add(descricaoItem);
            }

        }
        catch (SQLException e)
        {
            System.out.println("Erro no Vetor: " + e.getMessage() + "\n");
        }

        // The shared field itself is returned, so a later call changes a list that a caller still
        // holds.
        return instrumento_medico;
    }

    public boolean ConsultarDados(String descricaoBusca)
    {
        boolean sucesso;
        try
        {
            // descricao is not treated as unique; each matching row gets its own dialog.
            PreparedStatement ps = conn.prepareStatement("SELECT cod_obj, tipo, descricao, imagem FROM objetos WHERE descricao = ?");
            ps.setString(1, descricaoBusca);
            result = ps.executeQuery();

            while (result.next()) // mostra cada objeto encontrado
            {
                int codigo = result.getInt("cod_obj");
                String tipoObj = result.getString("tipo");
                String descObj = result.getString("descricao");
                String imagemObj = result.getString("imagem");
                // A modal dialog with no parent. Each dialog blocks this thread until the user
                // closes it, so three matches show three dialogs one after another.
                JOptionPane.showMessageDialog(null,
                        "Codigo: " + codigo + "\n" +
                        "Tipo: " + tipoObj + "\n" +
                        "Descri\u00E7\u00E3o: " + descObj + "\n" + "Imagem: " + imagemObj,
                        "CONSULTA", JOptionPane.INFORMATION_MESSAGE);
            }
            // Also reached with zero matches, so true means the query ran, not that an object was
            // found.
            sucesso = true;
        }
        catch (SQLException e)
        {
            System.out.println("Erro na Consulta: " + e.getMessage() + "\n");
            sucesso = false;
        }
        return sucesso;
    }

    public void FecharBanco()
    {
        try
        {
            // Under JDBC, closing the connection also closes stm and any open ResultSet. If
            // AbrirBanco failed, conn is null and the catch below handles the
            // NullPointerException. The embedded Derby engine stays loaded in the JVM; only this
            // connection ends.
            conn.close();
            System.out.println("Base de dados fechada!" + "\n");
        }
        catch (Exception e)
        {
            e.printStackTrace();
            System.out.println("Problema no fechamento da Base de Dados!" + "\n");
        }
    }

    public boolean Alterar(
            Vector3d escalaOrg,
            Vector3d transOrg,
            AxisAngle4d rotacaoOrg,
            Vector3d escalaInstr,
            Vector3d transInstr,
            AxisAngle4d rotacaoInstr,
            Vector3f forca,
            float massa,
            float damping,
            float constMola,
            double distEuclid,
            float paralaxe,
            String colisao,
            String deformacao,
            String estereoscopia,
            String descricaoApp,
            String descricaoOrgao,
            String descricaoInstr)
    {
        boolean sucesso = true;

        int codOrgao = 0;
        // Stays 0 when no application has descricaoApp. The update then changes only a row whose
        // cod_apli is 0, and Gravar never creates one because its codes start at 1.
        int codApli = 0;
        int codInstr = 0;

        try
        {
            System.out.println("Escala_Org_X = " + escalaOrg.x);
            System.out.println("Escala_Org_Y = " + escalaOrg.y);
            System.out.println("Escala_Org_Z = " + escalaOrg.z);
            System.out.println("Trans_Org_X = " + transOrg.x);
            System.out.println("Trans_Org_Y = " + transOrg.y);
            System.out.println("Trans_Org_Z = " + transOrg.z);
            System.out.println("Rotacao_Org_X = " + rotacaoOrg.x);
            System.out.println("Rotacao_Org_Y = " + rotacaoOrg.y);
            System.out.println("Rotacao_Org_Z = " + rotacaoOrg.z);
            System.out.println("Escala_Instr_Med_X = " + escalaInstr.x);
            System.out.println("Escala_Instr_Med_Y = " + escalaInstr.y);
            System.out.println("Escala_Instr_Med_Z = " + escalaInstr.z);
            System.out.println("Trans_Instr_Med_X = " + transInstr.x);
            System.out.println("Trans_Instr_Med_Y = " + transInstr.y);
            System.out.println("Trans_Instr_Med_Z = " + transInstr.z);
            System.out.println("Rot_Instr_Med_X = " + rotacaoInstr.x);
            System.out.println("Rot_Instr_Med_Y = " + rotacaoInstr.y);
            System.out.println("Rot_Instr_Med_Z = " + rotacaoInstr.z);
            System.out.println("Forca_X = " + forca.x);
            System.out.println("Forca_Y = " + forca.y);
            System.out.println("Forca_Z = " + forca.z);
            System.out.println("DistEucl = " + distEuclid);
            System.out.println("mass = " + massa);
            System.out.println("damping = " + damping);
            System.out.println("ConstSpring = " + constMola);

            // The application is found by its current description. Since descricao is written back
            // from the same descricaoApp, this update cannot rename an application.
            PreparedStatement psApli = conn.prepareStatement("select cod_apli from aplicacoes where descricao = ?");
            psApli.setString(1, descricaoApp);
            result = psApli.executeQuery();
            if (result.next())
            {
                codApli = result.getInt("cod_apli"); //caso a aplicacao exista entao atualizamos.
            }
            psApli.close();
            PreparedStatement psOrgao = conn.prepareStatement("select cod_obj from objetos where descricao = ?");
            psOrgao.setString(1, descricaoOrgao);
            result = psOrgao.executeQuery();
            while (result.next())
            {
                codOrgao = result.getInt("cod_obj");
            }
            psOrgao.close();
            PreparedStatement psInstr = conn.prepareStatement("select cod_obj from objetos where descricao = ?");
            psInstr.setString(1, descricaoInstr);
            result = psInstr.executeQuery();
            while (result.next())
            {
                codInstr = result.getInt("cod_obj");
            }
            psInstr.close();

            // Values are handled as in Gravar: numbers are written as text, and the four strings
            // are bound as parameters 1 to 4 in the order descricao, colisao, deformacao,
            // estereoscopia.
            String sql = "update aplicacoes set " +
                    "cod_orgao = " + codOrgao +
                    ", cod_instr_med = " + codInstr +
                    ", descricao = ?" +
                    ", colisao = ?" +
                    ", deformacao = ?" +
                    ", estereoscopia = ?" +
                    ", org_escala_x = " + escalaOrg.x +
                    ", org_escala_y = " + escalaOrg.y +
                    ", org_escala_z = " + escalaOrg.z +
                    ", org_translacao_x = " + transOrg.x +
                    ", org_translacao_y = " + transOrg.y +
                    ", org_translacao_z = " + transOrg.z +
                    ", org_rotacao_x = " + rotacaoOrg.x +
                    ", org_rotacao_y = " + rotacaoOrg.y +
                    ", org_rotacao_z = " + rotacaoOrg.z +
                    ", org_rotacao_ang = " + rotacaoOrg.angle +
                    ", instr_escala_x = " + escalaInstr.x +
                    ", instr_escala_y = " + escalaInstr.y +
                    ", instr_escala_z = " + escalaInstr.z +
                    ", instr_translacao_x = " + transInstr.x +
                    ", instr_translacao_y = " + transInstr.y +
                    ", instr_translacao_z = " + transInstr.z +
                    ", instr_rotacao_x = " + rotacaoInstr.x +
                    ", instr_rotacao_y = " + rotacaoInstr.y +
                    ", instr_rotacao_z = " + rotacaoInstr.z +
                    ", instr_rotacao_ang = " + rotacaoInstr.angle +
                    ", def_forca_x = " + forca.x +
                    ", def_forca_y = " + forca.y +
                    ", def_forca_z = " + forca.z +
                    ", def_massa = " + massa +
                    ", def_damping = " + damping +
                    ", def_const_mola = " + constMola +
                    ", col_dist_euclm = " + distEuclid +
                    ", est_paralaxe = " + paralaxe +
                    " where cod_apli = " + codApli;

            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, descricaoApp);
            ps.setString(2, colisao);
            ps.setString(3, deformacao);
            ps.setString(4, estereoscopia);
            // The count of changed rows is not checked, so true comes back even when codApli
            // matched nothing.
            ps.executeUpdate();
            ps.close();
        }
        catch (SQLException e)
        {
            System.out.println("Erro na Grava\u00E7\u00E3o: " + e.getMessage() + "\n");
            return false;
        }
        return sucesso;
    }

    public boolean Existe(String descricaoBusca)
    {
        boolean sucesso = false;
        try
        {
            // Only whether a row exists matters; the code value is never read.
            PreparedStatement ps = conn.prepareStatement("select cod_apli from aplicacoes where descricao = ?");
            ps.setString(1, descricaoBusca);
            result = ps.executeQuery();
            if (result.next()) //se achou a aplicacao
            {
                sucesso = true;
            }
            else // se nao existe a aplicacao
            {
                sucesso = false;
                return sucesso;
            }
        }
        catch (Exception e)
        {
            sucesso = true;
            return sucesso;
        }
        return sucesso;
    }

    public Vector Aplicacoes()
    {
        Vector lista;
        try
        {
            result = stm.executeQuery("SELECT descricao FROM aplicacoes");
            // A new list is built on each call, unlike in Orgao and InstrMed, so lists returned
            // earlier do not change.
            lista = new Vector(30);

            // Empty first entry, so the first description sits at index 1, as in the other list
            // methods.
            lista.add("");
            while (result.next()) // adicionar um item ao vetor
            {
                lista.add(result.getString("descricao"));
            }

        }
        catch (SQLException e)
        {
            System.out.println("Erro no Vetor: " + e.getMessage() + "\n");
            // Callers must handle null here, whereas Orgao and InstrMed return their list even on
            // error.
            return null;
        }

        return lista;
    }

    // le os parametros da aplicacao com a descricao dada
    public boolean LerApp(
            Vector3d escalaOrg,
            Vector3d transOrg,
            AxisAngle4d rotacaoOrg,
            Vector3d escalaInstr,
            Vector3d transInstr,
            AxisAngle4d rotacaoInstr,
            Vector3f forca,
            float[] floats,
            double[] doubles,
            StringBuffer colisao,
            StringBuffer deformacao,
            StringBuffer estereoscopia,
            String descricaoBusca,
            StringBuffer nomeOrgao,
            StringBuffer nomeInstr)
    {
        try
        {
            // Results go into the caller's objects, which act as output parameters. Returns true
            // only when a matching application row is found, and false when none matches or
            // anything throws.
            PreparedStatement ps = conn.prepareStatement("SELECT * FROM aplicacoes where descricao = ?");
            ps.setString(1, descricaoBusca);
            result = ps.executeQuery();
            if (result.next())
            {
                // Rounds each value to at most three decimals by formatting it and parsing it
                // back. For example, a stored 0.1 read as a float widens to 0.10000000149011612,
                // becomes "0.1" and parses back to 0.1; 1.23456 becomes 1.235. Format and parse
                // both use the default locale, so the decimal separator matches.
                DecimalFormat format = new DecimalFormat("#########.###");
                // Both codes are read now, because the later stm queries replace result and close
                // this row.
                int codOrgao = result.getInt("COD_ORGAO");
                int codInstr = result.getInt("COD_INSTR_MED");

                // insert at index 0 puts the text before whatever the buffer already holds, so
                // callers pass empty buffers to get the value alone. A null column is inserted as
                // the text "null".
                colisao.insert(0, result.getString("COLISAO"));
                deformacao.insert(0, result.getString("DEFORMACAO"));
                estereoscopia.insert(0, result.getString("ESTEREOSCOPIA"));

                escalaOrg.x = format.parse(format.format(result.getFloat("ORG_ESCALA_X"))).doubleValue();
                escalaOrg.y = format.parse(format.format(result.getFloat("ORG_ESCALA_Y"))).doubleValue();
                escalaOrg.z = format.parse(format.format(result.getFloat("ORG_ESCALA_Z"))).doubleValue();
                transOrg.x = format.parse(format.format(result.getFloat("ORG_TRANSLACAO_X"))).doubleValue();
                transOrg.y = format.parse(format.format(result.getFloat("ORG_TRANSLACAO_Y"))).doubleValue();
                transOrg.z = format.parse(format.format(result.getFloat("ORG_TRANSLACAO_Z"))).doubleValue();
                rotacaoOrg.x = format.parse(format.format(result.getFloat("ORG_ROTACAO_X"))).doubleValue();
                rotacaoOrg.y = format.parse(format.format(result.getFloat("ORG_ROTACAO_Y"))).doubleValue();
                rotacaoOrg.z = format.parse(format.format(result.getFloat("ORG_ROTACAO_Z"))).doubleValue();
                rotacaoOrg.angle = format.parse(format.format(result.getFloat("ORG_ROTACAO_ANG"))).doubleValue();

                escalaInstr.x = format.parse(format.format(result.getFloat("INSTR_ESCALA_X"))).doubleValue();
                escalaInstr.y = format.parse(format.format(result.getFloat("INSTR_ESCALA_Y"))).doubleValue();
                escalaInstr.z = format.parse(format.format(result.getFloat("INSTR_ESCALA_Z"))).doubleValue();
                transInstr.x = format.parse(format.format(result.getFloat("INSTR_TRANSLACAO_X"))).doubleValue();
                transInstr.y = format.parse(format.format(result.getFloat("INSTR_TRANSLACAO_Y"))).doubleValue();
                transInstr.z = format.parse(format.format(result.getFloat("INSTR_TRANSLACAO_Z"))).doubleValue();
                rotacaoInstr.x = format.parse(format.format(result.getFloat("INSTR_ROTACAO_X"))).doubleValue();
                rotacaoInstr.y = format.parse(format.format(result.getFloat("INSTR_ROTACAO_Y"))).doubleValue();
                rotacaoInstr.z = format.parse(format.format(result.getFloat("INSTR_ROTACAO_Z"))).doubleValue();
                rotacaoInstr.angle = format.parse(format.format(result.getFloat("INSTR_ROTACAO_ANG"))).doubleValue();

                // The force is a float vector, and its values skip the rounding step.
                forca.x = result.getFloat("DEF_FORCA_X");
                forca.y = result.getFloat("DEF_FORCA_Y");
                forca.z = result.getFloat("DEF_FORCA_Z");

                // floats needs at least 4 slots and doubles at least 1. A shorter array throws,
                // and the catch returns false after the earlier outputs were already written.
                floats[0] = result.getFloat("DEF_MASSA");
                floats[1] = result.getFloat("DEF_DAMPING");
                floats[2] = result.getFloat("DEF_CONST_MOLA");
                floats[3] = result.getFloat("EST_PARALAXE");

                // The last column read from the application row. Only after this can result be
                // reused for the object lookups.
                doubles[0] = format.parse(format.format(result.getDouble("COL_DIST_EUCLM"))).doubleValue();
                // A code of 0, stored when the organ was not found on save, matches no object made
                // by InserirDados (whose codes start at 1). In that case the message below is
                // printed instead of a name.
                result = stm.executeQuery("SELECT descricao FROM objetos where cod_obj = " + codOrgao);
                if (result.next())
                {
                    nomeOrgao.insert(0, result.getString("DESCRICAO"));
                }
                else
                {
                    System.out.println("erro ao procurar o objeto no banco");
                }

                result = stm.executeQuery("SELECT descricao FROM objetos where cod_obj = " + codInstr);
                if (result.next())
                {
                    nomeInstr.insert(0, result.getString("DESCRICAO"));
                }
                else
                {
                    System.out.println("erro ao procurar o objeto no banco");
                }
                // Returns true even when one or both names were not found; their buffers are then
                // left as they were.
                return true;
            }
            return false;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    public boolean ExcluirApp(String descricaoExcluir)
    {
        boolean sucesso = false;
        try
        {
            String sql = "delete from aplicacoes where descricao = ?";
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, descricaoExcluir);
            // Deletes every application with this description. Returns true when at least one row
            // was removed, and false when none was or on error.
            if (ps.executeUpdate() > 0)
            {
                sucesso = true;
            }
            else
            {
                sucesso = false;
            }

        }
        catch (SQLException e)
        {
            System.out.println("Erro na Exclus\u00E3o: " + e.getMessage() + "\n");
        }
        return sucesso;
    }
}
