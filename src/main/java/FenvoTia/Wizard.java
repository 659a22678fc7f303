/*
 * Wizard window that builds a surgical-simulation application in steps, with a live Java 3D
 * preview. The user names the application, picks an organ and an instrument from lists filled from
 * the database through AplicacaoBancoFramework, and loads them as OBJ models into the preview.
 * Scale, translation and rotation typed in the Loader tab are kept per object and rebuild that
 * object's TransformGroup. Deformation, collision and stereo settings are kept in shared fields,
 * saved to the database, and written into a generated Java class that extends Environment, which
 * can then be compiled and started in its own window. A name must exist, from criaNova or
 * carregaAplicacao, before saving, and both objects must be loaded before code generation. A
 * separate maintenance window edits stored applications through its own copies of the same values.
 */
package FenvoTia;

import FenvoTia.Banco.AplicacaoBancoFramework;

import com.sun.j3d.loaders.objectfile.ObjectFile;
import com.sun.j3d.utils.behaviors.keyboard.KeyNavigatorBehavior;
import com.sun.j3d.utils.behaviors.mouse.MouseRotate;
import com.sun.j3d.utils.behaviors.mouse.MouseTranslate;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Vector;

import javax.media.j3d.Appearance;
import javax.media.j3d.Background;
import javax.media.j3d.BoundingLeaf;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.GraphicsConfigTemplate3D;
import javax.media.j3d.Locale;
import javax.media.j3d.Material;
import javax.media.j3d.PhysicalBody;
import javax.media.j3d.PhysicalEnvironment;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.View;
import javax.media.j3d.ViewPlatform;
import javax.media.j3d.VirtualUniverse;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.vecmath.AxisAngle4d;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;
import javax.vecmath.Vector3f;

/**
 * Main frame, and the only owner of the shared state below. Two parallel sets of values exist: the
 * working set (eo, to, ro, ei, ti, ri, forca and the scalar parameters), edited through the main
 * tabs, and the maintenance set (m prefix), which only the maintenance window loads and saves.
 */
public class Wizard extends JFrame
{
	
	/**
	 * Chooses between insert and update in gravarAplicacao: criaNova resets it to false, and a
	 * successful insert or a successful carregaAplicacao sets it to true, so every later Salve on
	 * the same application updates the record.
	 */
	boolean aberto = false;
	
    /**
     * Null until criaNova or carregaAplicacao sets it; it is the database key for the application
     * and also the class name and source file name used by gerarCodigo and gerarApp.
     */
    String applicationName;
    
    //atributos
        
    String caminhoOrg;
    /**
     * Together with caminhoOrg above, holds the OBJ file path of the object that carregaObjeto
     * last loaded without error; gerarCodigo stops while either path is still null, because both
     * paths are written into the generated source.
     */
    String caminhoInst;
    //deslocamento e rota\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo - s\u00ef\u00bf\u00bdlido
    Vector3d to;
    /**
     * Organ scale factors per axis; limparValores sets them to 1.0, and together with to and ro
     * they make up the transform written into tgOrg.
     */
    Vector3d eo; //escala
    /**
     * Instrument translation, the counterpart of to for tgInst.
     */
    Vector3d ti;
    /**
     * Instrument scale factors per axis, reset to 1.0 by limparValores.
     */
    Vector3d ei;
    /**
     * Organ rotation as an axis plus an angle; the A text field feeds the angle and X, Y, Z feed
     * the axis.
     */
    AxisAngle4d ro;
    /**
     * Instrument rotation, same layout as ro.
     */
    AxisAngle4d ri;
    
    //deforma\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo
    Vector3f forca;
    /**
     * Mass for the mass-spring deformation; defaults to 300 and is changed only by salvarDef or by
     * loading an application.
     */
    float massa;
    /**
     * Damping for the deformation, default 0.7.
     */
    float damping;
    /**
     * Spring constant for the deformation, default 0.3; it becomes setConstSpring in the generated
     * code.
     */
    float contantek;
    
    /**
     * Euclidean distance used as Octree precision in the generated code, default 0.001; written
     * only when the Octree radio is selected.
     */
    double dist;
    
    /**
     * Parallax passed to setEyeOffset in the generated code when stereo is enabled, default 0.017.
     */
    float paralaxe;
    

    
    // para manuten\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo
    //deslocamento e rota\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo
    Vector3d mto;
    /**
     * Maintenance copies of the organ and instrument transforms; carregaAplicacaoManut creates new
     * objects for all six before reading, so gravarAplicacaoManut only works after a load in the
     * maintenance window.
     */
    Vector3d meo; //escala
    Vector3d mti;
    Vector3d mei;
    AxisAngle4d mro;
    AxisAngle4d mri;
    
    //deforma\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo
    Vector3f mforca;
    /**
     * Maintenance copies of the scalar parameters, filled from fparams and dparams after LerApp
     * and from the maintenance text fields before Alterar.
     */
    float mmassa;
    float mdamping;
    float mcontantek;
    
    double mdist;
    
    float mparalaxe;
    
    
        
    
    //padr\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo Java 3D
    VirtualUniverse u;
    /**
     * Preview canvas; buildViewBranch attaches it to the only View in the wizard's universe.
     */
    Canvas3D c;
    
   
    //nomes das aplicacoes do banco
    Vector apps;
    
    // textos para escala, translac\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo e rota\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo
    JTextField xTextoEscala;
    /**
     * The scale, translation and rotation fields are shared by organ and instrument: the mudaX
     * methods write their values to whichever object's radio is selected at the time Ok is
     * pressed.
     */
    JTextField yTextoEscala;
    JTextField zTextoEscala;
    //textos para translacao
    JTextField xTextoTransalacao;
    JTextField yTextoTransalacao;
    JTextField zTextoTransalacao;
    //Textos para rotacao
    JTextField aTextoRotacao;
    JTextField xTextoRotacao;
    JTextField yTextoRotacao;
    JTextField zTextoRotacao;
    /**
     * Description of a catalogue object; it is the key for insert, remove, update and query in the
     * Database tab, and after a successful insert it is appended to the matching Loader combo.
     */
    JTextField jTextFieldDescricao;
    /**
     * Path of the object's file, filled by the file chooser behind the Imagem button and stored
     * with the description.
     */
    JTextField jTextFieldImagem;
    
    //textos para Deforma\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo
    JTextField jTextFieldForca_x;
    /**
     * Deformation fields in the Functionalities tab; salvarDef parses them into forca, massa,
     * damping and contantek, and cancelarAlteracoes writes the stored values back into them.
     */
    JTextField jTextFieldForca_y;
    JTextField jTextFieldForca_z;
    JTextField jTextFieldMassa;
    JTextField jTextFieldDamping;
    JTextField jTextFieldConst_Mola;
    
    //texto para detec\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo de colis\u00ef\u00bf\u00bdo
    JTextField jTextFieldDistEuc;
    
    //texto para paralaxe
    JTextField jTextFieldParalaxe;
    
    //textos para deforma\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo da modifica\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo
    JTextField jTextFieldForca_xm;
    /**
     * Maintenance deformation fields; they show and edit mforca, mmassa, mdamping and mcontantek,
     * not the working values.
     */
    JTextField jTextFieldForca_ym;
    JTextField jTextFieldForca_zm;
    JTextField jTextFieldMassam;
    JTextField jTextFieldDampingm;
    JTextField jTextFieldConst_Molam;
    
    //textos para detec\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo de colis\u00ef\u00bf\u00bdo da modifica\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo
    JTextField jTextFieldDistEucm;
    
    
    //textos para paralaxe da modifica\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo
    JTextField jTextFieldParalaxem;
    
    //textos \u00ef\u00bf\u00bdrgao e instrumento para Nova
    JTextField jtextNova;
    
    //textos funcionalidades
    JTextField textDef;
    /**
     * Maintenance fields that show the stored feature strings (such as NONE, OCTREE, CJAVA,
     * MASSSPRING, ANAGLIPH) and send whatever text they hold back to Alterar unchanged.
     */
    JTextField texDC;
    JTextField textEst;
    
    //textField para o nome da aplica\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo
    JTextField texNomeApp;
    
    //text para escala, translac\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo e rota\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo para instrumento
    //escala
    JTextField xTextoEscalai;
    /**
     * Instrument scale, translation and rotation fields of the maintenance window, mapped to mei,
     * mti and mri.
     */
    JTextField yTextoEscalai;
    JTextField zTextoEscalai;
    //translacao
    JTextField xTextoTransalacaoi;
    JTextField yTextoTransalacaoi;
    JTextField zTextoTransalacaoi;
    //rotacao
    JTextField xTextoRotacaoi;
    JTextField yTextoRotacaoi;
    JTextField zTextoRotacaoi;
    JTextField aTextoRotacaoi;
    
    //text para escala, translac\u00ef\u00bf\u00bdo e rota\u00ef\u00bf\u00bdo para \u00ef\u00bf\u00bdrgao
    //escala
    JTextField xTextoEscalao;
    /**
     * Organ scale, translation and rotation fields of the maintenance window, mapped to meo, mto
     * and mro.
     */
    JTextField yTextoEscalao;
    JTextField zTextoEscalao;
    //translacao
    JTextField xTextoTransalacaoo;
    JTextField yTextoTransalacaoo;
    JTextField zTextoTransalacaoo;
    //rotacao
    JTextField xTextoRotacaoo;
    JTextField yTextoRotacaoo;
    JTextField zTextoRotacaoo;
    JTextField aTextoRotacaoo;
    
    
    
    
    
    //LABELS
    //label para tipo
    JLabel jLabelTipo;
    //label para descri\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo
    JLabel jLabelDescricao;
    //label para deforma\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo de manuten\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo
    JLabel lpDef;
    //abel para deteccao de colisao de manuten\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo
    JLabel lpDC;
    //abel para Estereoscopia de manuten\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo
    JLabel lpEst;
    //label para nome da Aplica\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo para Manut
    JLabel lNomeApp;
    
    
    
    //Bot\u00ef\u00bf\u00bdes
    //bot\u00ef\u00bf\u00bdo para caregar imagem
    JButton jButtonImagem;
    //bot\u00ef\u00bf\u00bdo para Limpar os textos cadastrais
    JButton jButtonNovo;
    //bot\u00ef\u00bf\u00bdo para Gravar os dados no BD
    JButton jButtonGravar;
    //bot\u00ef\u00bf\u00bdo para Remover do BD
    JButton jButtonRemover;
    //bot\u00ef\u00bf\u00bdo para Alterar os dados no BD
    JButton jButtonAlterar;
    //bot\u00ef\u00bf\u00bdo para buscar os dados no BD
    JButton jButtonConsultar;
    
    
    //bot\u00ef\u00bf\u00bdo para Manuten\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo
    JButton jButtonManut;
    
    //bot\u00ef\u00bf\u00bdo para carregar para manuten\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo
    JButton btCarregaAp;
    
    //bot\u00ef\u00bf\u00bdo para gravar nova aplicacao
    JButton btOk;
    
    //botao salvar altera\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo no banco
    JButton bSalvarbd;
    //botao excluir a apilcacao no banco
    JButton bRemoverbd;
    
    //comboboxes
    JComboBox combo;
    /**
     * Application names in the Open window; carregaAplicacao reads its selection.
     */
    JComboBox cApps;
    //JComboBox para manut
    JComboBox cAppBd;
        
    //combos populados pelo banco
    JComboBox comboOrgao;
    /**
     * Instrument list in the Loader tab; as with comboOrgao, index 0 is treated by carregaObjeto
     * as no selection.
     */
    JComboBox comboInstM;
    
    
    //janela para abrir aplica\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo
    JFrame jAbrir;
    //janela para criar nova aplicacao
    JFrame jNova;
    //janela para manutencao de aplicacoes
    JFrame jManut;
    
    //check boxes
    JCheckBox jCheckBoxEstereo;
    /**
     * Feature switches read by gravarAplicacao and gerarCodigo through getSelectedObjects, which
     * returns null while a box is unchecked.
     */
    JCheckBox jCheckBoxDeform;
    JCheckBox jCheckBoxCollision;
    
    //radios boitaos
    //deforma\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo
    JRadioButton jRadioMS;
    //detec\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo de colis\u00ef\u00bf\u00bdo
    JRadioButton jRadioOctree;
    /**
     * The other collision choice; gerarCodigo and gravarAplicacao only test jRadioOctree and treat
     * any other state as this one.
     */
    JRadioButton jRadioCJava;
    //estereoscopia
    JRadioButton jRadioEstereo;
    
    //RADIO BOTOES PARA INDICAR QUAL OBJETO ACESSAR
    //orgao
    JRadioButton jRadioOrg;
    //instrumento
    JRadioButton jRadioInstM;
    
    //radio botao para cookbook
    JRadioButton jRadioCB;
    //radio botao para JavaDoc
    JRadioButton jRadioJDoc;
    //radio botao para Diagrama de classes
    JRadioButton jRadioDC;
  
    
    //radio Botoes
    //Escolha de tipo de ojeto
    //orgao
    JRadioButton jRadioTo;
    //instrumento
    JRadioButton jRadioTi;
    
    
    //scrool para combo do orgao
    Scrollbar scrollCombo;
    //scrool para combo do instrumento
    Scrollbar scrollInsM;
    
    //Abas de bot\u00ef\u00bdes
    JTabbedPane jt;
    
    //Locale Java 3D
    Locale myLocale;
    
    //Grupo de ramos do \u00ef\u00bf\u00bdrgao
    BranchGroup bgOrg;
    //Grupo de ramos do instrumento m\u00ef\u00bf\u00bddico
    BranchGroup bgInst;
    
    //TransformGrups do orgao
    TransformGroup tgOrg;
    //TransformGrups do instrumento
    TransformGroup tgInst;

    //bancod e dados
    AplicacaoBancoFramework ap;
    
    /**
     * Builds every tab, opens the database, sets up the Java 3D scene and shows the window. The
     * database is opened before the Loader combos are filled from it, and limparValores runs only
     * after every field it touches exists.
     */
    public Wizard()
    {
    	
        // Frame title; criaNova and carregaAplicacao replace it with one that includes the
        // application name.
        super("Wizard");
        // One RadioListener instance is shared by the radio buttons registered below.
        RadioListener rdListener = new RadioListener(this); 
        
        // The database is opened here, once, and the same object serves every later query, insert
        // and update.
        ap = new AplicacaoBancoFramework();
        ap.AbrirBanco();
        
        Container   container = getContentPane();
        container.setLayout(new BorderLayout(10, 0));
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // Asks the default screen for the best configuration that meets a default 3D template;
        // Canvas3D needs such a configuration to render.
        GraphicsConfigTemplate3D g3d = new GraphicsConfigTemplate3D();
        
        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        GraphicsDevice defaultScreen = ge.getDefaultScreenDevice();
        GraphicsConfiguration gcn = defaultScreen.getBestConfiguration(g3d);
        
        c = new Canvas3D(gcn);
          
        //Cria\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo das abas
        jt = new JTabbedPane(); 
                
        //Painel 1 -- geral
        JPanel painel = new JPanel();
         // Null layout: every component here is placed by setBounds, so a component without bounds
         // stays invisible.
         painel.setLayout(null);
        
        //bot\u00ef\u00bf\u00bdo nova
        JButton bNova = new JButton("New");
        // The buttons sit side by side, 120 pixels wide with a 2 pixel gap: x = 0, 122, 244, 366
        // and 497 (the code button is 129 wide).
        bNova.setBounds (0, 0, 120, 20);
        painel.add(bNova);
        bNova.addActionListener(new ActionListener()
        {
           public void actionPerformed(ActionEvent evt)
           {
               novaAplicacao();
           } 
        });
        
        //bot\u00ef\u00bf\u00bdo abrir
        JButton bAbrir = new JButton("Open");
        bAbrir.setBounds (122, 0, 120, 20);
        painel.add(bAbrir);
        bAbrir.addActionListener(new ActionListener()
        {
           public void actionPerformed(ActionEvent evt)
           {
               abrirAplicacao();
           } 
        });
        
        //bot\u00ef\u00bf\u00bdo salvar
        JButton bSalvar = new JButton("Salve");
        bSalvar.setBounds (244, 0, 120, 20);
        painel.add(bSalvar);
        bSalvar.addActionListener(new ActionListener()
        {
           public void actionPerformed(ActionEvent evt)
           {
               gravarAplicacao();
           } 
        });
        
        
        //bot\u00ef\u00bf\u00bdo gerar c\u00ef\u00bf\u00bddigo
        JButton bGerar = new JButton("Code Generation");
        bGerar.setBounds (366, 0, 129, 20);
        painel.add(bGerar);
        bGerar.addActionListener(new ActionListener()
        {
           public void actionPerformed(ActionEvent evt)
           {
               gerarCodigo();
           } 
        });
        
        //bot\u00ef\u00bf\u00bdo gerar aplicacao
        JButton bGerarApp = new JButton("Application Run");
        bGerarApp.setBounds (497, 0, 125, 20);
        painel.add(bGerarApp);
        bGerarApp.addActionListener(new ActionListener()
        {
           public void actionPerformed(ActionEvent evt)
           {
               gerarApp();
           } 
        });
        // Tab index 0; the indexes matter because setEnabledAt uses them later.
        jt.addTab( "Application", painel );
        
        //Painel 2 -- Carregar objetos
        JPanel painelCarrega = new JPanel(new BorderLayout());
        // Tab index 1, disabled until an application exists.
        jt.addTab( "Loader", painelCarrega );
                        
        // Four rows of two: labels, then the two combos, then two rows of blank labels that only
        // pad the grid.
        JPanel painelCombo = new JPanel(new GridLayout(4,2));
        JLabel lb_org = new JLabel("  Organ  ");
        
        // Organ descriptions from the database; limparValores later selects index 0, so this list
        // is expected to hold at least one entry.
        Vector org = ap.Orgao();
        
        //combo organ
        comboOrgao = new JComboBox(org);
        // Shows three rows at a time; the AWT scrollbar is only added as a child of the combo and
        // has no listener here.
        comboOrgao.setMaximumRowCount(3);
        scrollCombo= new Scrollbar(Scrollbar.VERTICAL, 0, 3, 0, 30);        
        comboOrgao.add(scrollCombo);     
        
        
        // A JComboBox fires this for the deselected and the selected item, so carregaObjeto may
        // run twice per change; each run reads the current selection, and the second run detaches
        // and replaces the first result.
        comboOrgao.addItemListener (new ItemListener()
        {
        	public void itemStateChanged(ItemEvent event)
            {
                carregaObjeto(0);            
            }
        }
        ); 
        
        
        JLabel lb_inst = new JLabel("  Instrumento M\u00ef\u00bf\u00bddico    ");
        // Instrument descriptions from the database, loaded with ObjectFile.RESIZE by
        // carregaObjeto.
        Vector instruMed = ap.InstrMed();
        
        //combo Instrumentos
        comboInstM = new JComboBox (instruMed);
        comboInstM.setMaximumRowCount(2);
        scrollInsM = new Scrollbar(Scrollbar.VERTICAL, 0, 3, 0, 30);            
        comboInstM.add(scrollInsM);
        
        // Same double firing as the organ combo; the argument 1 makes carregaObjeto load into the
        // instrument branch.
        comboInstM.addItemListener (new ItemListener()
        {
        	public void itemStateChanged(ItemEvent event)
            {
                carregaObjeto(1);
                
    
            }
        }
        );
                
        // GridLayout fills row by row, so this order puts both labels above both combos.
        painelCombo.add(lb_org);
        painelCombo.add(lb_inst);
        painelCombo.add(comboOrgao);
        painelCombo.add(comboInstM);
        painelCombo.add(new JLabel("  "));
        painelCombo.add(new JLabel("  "));
        painelCombo.add(new JLabel("  "));
        painelCombo.add(new JLabel("  "));
        
        //Radio Boao para selecionar p \u00ef\u00bf\u00bdrgao ou instrumento
        JPanel painelRadio = new JPanel(new BorderLayout());
        JPanel painelCarrega1 = new JPanel(new GridLayout(3,1));
        // Selected at start, so the scale, translation and rotation Ok buttons act on the organ
        // until the user picks the instrument radio.
        jRadioOrg = new JRadioButton ("\u00ef" +"\u00bf" + "\u00bd" +"rg" + "\u00ef" +"\u00bf" + "\u00bd"+ "o", true);
        jRadioInstM = new JRadioButton("Instrumento M\u00ef\u00bf\u00bddico",false);
        jRadioOrg.addActionListener(rdListener);
        jRadioInstM.addActionListener(rdListener);
        
        // The group makes the two radios exclusive, which the mudaX methods rely on: their if/else
        // chooses one object per press.
        ButtonGroup radioGroup = new ButtonGroup();
        radioGroup.add(jRadioOrg);
        radioGroup.add(jRadioInstM);
        painelCarrega1.add(jRadioOrg);
        painelCarrega1.add(jRadioInstM);
        
        painelRadio.add(new JLabel("             "), BorderLayout.WEST);
        painelRadio.add(painelCarrega1, BorderLayout.CENTER);
        
        //painel com os params de de escala, translacao e rotacao
        JPanel painelParametrosTrans = new JPanel(new GridLayout(3,1));
        
        //Painel de Escala
        JPanel painelEscala = new JPanel();
        painelEscala.setLayout(null);
        JLabel jLescala = new JLabel("Scale");        
        jLescala.setBounds(10, 4, 80, 20);
        JLabel xRotuloEscala = new JLabel( "X:" );
        xRotuloEscala.setBounds(100, 4, 15, 20);
        // Starts at 1.0 to match the default scale in eo and ei set by limparValores.
        xTextoEscala = new JTextField (2);
        xTextoEscala.setText("1.0");
        xTextoEscala.setBounds (117, 4, 40, 20);
        xTextoEscala.setToolTipText("Enter value for x");
        JLabel yRotuloEscala = new JLabel( "Y:" );
        yRotuloEscala.setBounds(165, 4, 15, 20);
        yTextoEscala = new JTextField (2);
        yTextoEscala.setText("1.0");
        yTextoEscala.setBounds (182, 4, 40, 20);
        yTextoEscala.setToolTipText("Enter value for y");
        JLabel zRotuloEscala = new JLabel( "Z:" );
        zRotuloEscala.setBounds(230, 4, 15, 20);
        zTextoEscala = new JTextField (2);
        zTextoEscala.setText("1.0");
        zTextoEscala.setBounds (247, 4, 40, 20);
        zTextoEscala.setToolTipText("Enter value for z"); // para mostrar o tooltip quando o mouse se posiciona no componente
        
        // The values take effect only on this button; typing in the fields alone changes nothing
        // in the scene.
        JButton botaoEscala = new JButton("Ok");
        botaoEscala.setBounds(360, 4, 50, 20);
        botaoEscala.setToolTipText("Change scale value");
        
        painelEscala.add(jLescala);
        painelEscala.add(xRotuloEscala);
        painelEscala.add(xTextoEscala);
        painelEscala.add(yRotuloEscala);
        painelEscala.add(yTextoEscala);
        painelEscala.add(zRotuloEscala);
        painelEscala.add(zTextoEscala);
        painelEscala.add(botaoEscala);
        
        // adiciona ouvinte no bot\u00ef\u00bf\u00bdo
        botaoEscala.addActionListener(
         // classe interna an\u00ef\u00bf\u00bdnima
            new ActionListener()
            {
               public void actionPerformed( ActionEvent evt )
               {
            	  // Parses the three scale fields; a field that is not a number throws
            	  // NumberFormatException and the transform is left as it was.
            	  mudaEscala();
               } // fim do m\u00ef\u00bf\u00bdtodo actionPerformed
            }  // fim da classe interna an\u00ef\u00bf\u00bdnima
         ); // fim da chamada a addActionListener
        
       
        //Painel de Translacao
        JPanel painelTranslacao = new JPanel();
        painelTranslacao.setLayout(null);
        JLabel jLtrans = new JLabel("Translation");
        JLabel xRotuloTransalacao = new JLabel( "X:" );
        // Translation defaults to 0.0, matching to and ti after limparValores.
        xTextoTransalacao = new JTextField (2);
        xTextoTransalacao.setText("0.0");
        xTextoTransalacao.setToolTipText("Enter value for x");
        JLabel yRotuloTransalacao = new JLabel( "Y:" );
        yTextoTransalacao = new JTextField (2);
        yTextoTransalacao.setText("0.0");
        yTextoTransalacao.setToolTipText("Enter value for y");
        JLabel zRotuloTransalacao = new JLabel( "Z:" );
        zTextoTransalacao = new JTextField (2);
        zTextoTransalacao.setText("0.0");
        zTextoTransalacao.setToolTipText("Enter value fora z");
        JButton botaoTransalacao = new JButton("Ok");
        botaoTransalacao.setToolTipText("Change translation value");
        
        // Same x positions as the scale row, 4 pixels lower inside its own grid cell.
        jLtrans.setBounds(10, 8, 80, 20);
        xRotuloTransalacao.setBounds(100, 8, 15, 20);
        xTextoTransalacao.setBounds (117, 8, 40, 20);
        yRotuloTransalacao.setBounds(165, 8, 15, 20);
        yTextoTransalacao.setBounds (182, 8, 40, 20);
        zRotuloTransalacao.setBounds(230, 8, 15, 20);
        zTextoTransalacao.setBounds (247, 8, 40, 20);
        botaoTransalacao.setBounds(360, 8, 50, 20);
        
        painelTranslacao.add(jLtrans);
        painelTranslacao.add(xRotuloTransalacao);
        painelTranslacao.add(xTextoTransalacao);
        painelTranslacao.add(yRotuloTransalacao);
        painelTranslacao.add(yTextoTransalacao);
        painelTranslacao.add(zRotuloTransalacao);
        painelTranslacao.add(zTextoTransalacao);
        painelTranslacao.add(botaoTransalacao);
        
        // adiciona ouvinte no bot\u00ef\u00bf\u00bdo
        botaoTransalacao.addActionListener(
         // classe interna an\u00ef\u00bf\u00bdnima
            new ActionListener()
            {
               public void actionPerformed( ActionEvent evt )
               {
            	   // Replaces the translation of the selected object and reapplies the scale and
            	   // rotation it already had.
            	   mudaTranslacao();
               } // fim do m\u00ef\u00bf\u00bdtodo actionPerformed
            }  // fim da classe interna an\u00ef\u00bf\u00bdnima
         ); // fim da chamada a addActionListener

        //Painel de Rota\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo
        JPanel painelRotacao = new JPanel();
        painelRotacao.setLayout(null);
        JLabel jLrot = new JLabel("Rotation");
        // The angle field is placed after X, Y and Z, at x = 312.
        JLabel aRotuloRotacao = new JLabel( "A:" );
        aTextoRotacao = new JTextField (2);
        aTextoRotacao.setText("0.0");
        aTextoRotacao.setToolTipText("Enter angle value");
        JLabel xRotuloRotacao = new JLabel( "X:" );
        xTextoRotacao = new JTextField (2);
        xTextoRotacao.setText("0.0");
        xTextoRotacao.setToolTipText("Enter value for x");
        JLabel yRotuloRotacao = new JLabel( "Y:" );
        yTextoRotacao = new JTextField (2);
        yTextoRotacao.setText("0.0");
        yTextoRotacao.setToolTipText("Enter value for y");
        JLabel zRotuloRotacao = new JLabel( "Z:" );
        zTextoRotacao = new JTextField (2);
        zTextoRotacao.setText("0.0");
        zTextoRotacao.setToolTipText("Enter value for z");
        JButton botaoRotacao = new JButton("Ok");
        botaoRotacao.setToolTipText("Change rotation the object");
        
        jLrot.setBounds(10, 12, 80, 20);
        xRotuloRotacao.setBounds(100, 12, 15, 20);
        xTextoRotacao.setBounds (117, 12, 40, 20);
        yRotuloRotacao.setBounds(165, 12, 15, 20);
        yTextoRotacao.setBounds (182, 12, 40, 20);
        zRotuloRotacao.setBounds(230, 12, 15, 20);
        zTextoRotacao.setBounds (247, 12, 40, 20);
        aRotuloRotacao.setBounds(295, 12, 15, 20);
        aTextoRotacao.setBounds (312, 12, 40, 20);
        botaoRotacao.setBounds(360, 12, 50, 20);
        
        painelRotacao.add(jLrot);
        painelRotacao.add(xRotuloRotacao);
        painelRotacao.add(xTextoRotacao);
        painelRotacao.add(yRotuloRotacao);
        painelRotacao.add(yTextoRotacao);
        painelRotacao.add(zRotuloRotacao);
        painelRotacao.add(zTextoRotacao);
        painelRotacao.add(aRotuloRotacao);
        painelRotacao.add(aTextoRotacao);
        painelRotacao.add(botaoRotacao);
        
        // adiciona ouvinte no bot\u00ef\u00bf\u00bdo
        botaoRotacao.addActionListener(
         // classe interna an\u00ef\u00bf\u00bdnima
            new ActionListener()
            {
               public void actionPerformed( ActionEvent evt )
               {
            	   // Replaces axis and angle of the selected object's rotation and reapplies its
            	   // scale and translation.
            	   mudaRotacao();
               } // fim do m\u00ef\u00bf\u00bdtodo actionPerformed
            }  // fim da classe interna an\u00ef\u00bf\u00bdnima
         ); // fim da chamada a addActionListener
        
        // Stacks the scale, translation and rotation rows top to bottom.
        painelParametrosTrans.add(painelEscala);
        painelParametrosTrans.add(painelTranslacao);
        painelParametrosTrans.add(painelRotacao);
        
        
        JPanel painelCarrega2 = new JPanel(new BorderLayout());
        painelCarrega2.add(painelRadio, "West");
        painelCarrega2.add(painelParametrosTrans, "Center");
        
        painelCarrega.add(painelCombo, BorderLayout.WEST);
        painelCarrega.add(painelCarrega2, BorderLayout.CENTER);
        
        //Painel com objetos reais
        JPanel painelImagensReais = new JPanel(new BorderLayout());
        // Tab index 2; it holds only the two radios, both handled by the shared RadioListener.
        JPanel painelOR = new JPanel(new GridLayout(2,1));
        
        JRadioButton jRadioSN = new JRadioButton("Create new Object", true);
        JRadioButton jRadioAS = new JRadioButton("Open Object", false);
        jRadioSN.addActionListener(rdListener);
        jRadioAS.addActionListener(rdListener);
        ButtonGroup radioGroupCBO = new ButtonGroup();
        radioGroupCBO.add(jRadioSN);
        radioGroupCBO.add(jRadioAS);
        painelOR.add(jRadioSN);
        painelOR.add(jRadioAS);
        painelImagensReais.add(painelOR,BorderLayout.WEST);
        jt.addTab("Real Objects", painelImagensReais);
        
        //Painel 3 -- Funcionalidades
        JPanel painelFunc = new JPanel (new GridLayout (1,2));
        JPanel painelFunc1 = new JPanel (new BorderLayout()); 
        //disposicao de deformacao e de estereoscopia
        JPanel painelDef = new JPanel (new BorderLayout());
        // Unchecked by default; its state becomes MASSSPRING or NONE in gravarAplicacao and
        // decides the deformation block in gerarCodigo.
        jCheckBoxDeform = new JCheckBox("Deforma\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo");
        painelDef.add(jCheckBoxDeform, BorderLayout.NORTH);
        // The only deformation choice; its group holds a single button, so it stays selected.
        jRadioMS = new JRadioButton("Mass Spring", true);    
        ButtonGroup radioGroupD = new ButtonGroup();                
        radioGroupD.add(jRadioMS);
        painelDef.add(jRadioMS, BorderLayout.BEFORE_LINE_BEGINS);
        painelFunc1.add(painelDef, BorderLayout.WEST);
               
        JPanel painelParDef = new JPanel();
        painelParDef.setLayout(null);
        //label para forca
        JLabel forca = new JLabel(" Forca (x, y, z) ");
        forca.setBounds(10, 2, 80, 20);
        //textos para forca x, y, z
        jTextFieldForca_x = new JTextField(2);
        jTextFieldForca_x.setText("3.0");
        jTextFieldForca_x.setBounds(92, 2, 30, 20);
        
        jTextFieldForca_y = new JTextField(2);
        jTextFieldForca_y.setText("0.0");
        jTextFieldForca_y.setBounds(126, 2, 30, 20);
        
        jTextFieldForca_z = new JTextField(2);
        jTextFieldForca_z.setText("0.0");
        jTextFieldForca_z.setBounds(160, 2, 30, 20);
        //label para constante da mola
        JLabel cte_mola = new JLabel("Constante da Mola");
        cte_mola.setBounds(10, 26, 110, 20);
        // Defaults 0.3, 300.0 and 0.7 below match contantek, massa and damping after
        // limparValores.
        jTextFieldConst_Mola = new JTextField(2);
        jTextFieldConst_Mola.setText("0.3" );
        jTextFieldConst_Mola.setBounds(122, 26, 30, 20);
        JLabel massa = new JLabel("Massa");
        massa.setBounds(10, 50, 80, 20);
        jTextFieldMassa = new JTextField(4);
        jTextFieldMassa.setText("300.0");
        jTextFieldMassa.setBounds(92, 50, 40, 20);
        JLabel damping = new JLabel("Damping");
        damping.setBounds(10, 76, 80, 20);
        painelParDef.add(forca);
        jTextFieldDamping = new JTextField(2);
        jTextFieldDamping.setText("0.7");
        jTextFieldDamping.setBounds(92, 76, 30, 20);        
        painelParDef.add(jTextFieldForca_x);
        painelParDef.add(jTextFieldForca_y);
        painelParDef.add(jTextFieldForca_z);        
        painelParDef.add(cte_mola);
        painelParDef.add(jTextFieldConst_Mola);
        painelParDef.add(massa);
        painelParDef.add(jTextFieldMassa);       
        painelParDef.add(damping);
        painelParDef.add(jTextFieldDamping);
        painelFunc1.add(painelParDef, BorderLayout.CENTER);
        painelFunc.add(painelFunc1);
        JPanel painelFunc2 = new JPanel (new BorderLayout());
        JPanel painelCollision = new JPanel(new BorderLayout());
                
        // When checked, gravarAplicacao stores OCTREE or CJAVA depending on the radio below;
        // unchecked it stores NONE.
        jCheckBoxCollision = new JCheckBox("Detec\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo de Colis\u00ef\u00bf\u00bdo");
        painelCollision.add(jCheckBoxCollision, BorderLayout.NORTH);
        // Selected by default; limparValores and a load with NONE both select it again.
        jRadioOctree = new JRadioButton("Octree", true);        
        jRadioCJava = new JRadioButton("Colis\u00ef\u00bf\u00bdo do Java", false);
        ButtonGroup radioGroupCD = new ButtonGroup();                
        radioGroupCD.add(jRadioOctree);
        radioGroupCD.add(jRadioCJava);
        painelCollision.add(jRadioOctree, BorderLayout.BEFORE_LINE_BEGINS);
        painelCollision.add(jRadioCJava, BorderLayout.SOUTH);
        painelFunc2.add(painelCollision, BorderLayout.WEST);
        
        JPanel painelParDC = new JPanel();
        painelParDC.setLayout(null);
        //label para distancia euclidiana
        JLabel DistEuc = new JLabel("Dist\u00ef\u00bf\u00bdncia Euclidiana");
        DistEuc.setBounds(10, 2, 115, 20);
        // Default 0.001, matching dist.
        jTextFieldDistEuc = new JTextField(2);
        jTextFieldDistEuc.setText("0.001" );
        jTextFieldDistEuc.setBounds(127, 2, 40, 20);
        painelParDC.add(DistEuc);
        painelParDC.add(jTextFieldDistEuc);        
        painelFunc2.add(painelParDC);
        
        painelFunc.add(painelFunc2, BorderLayout.CENTER);
        //Painel com estereoscopia
        JPanel painelFunc3 = new JPanel(new BorderLayout());
        JPanel painelEstereo = new JPanel (new BorderLayout());
        jCheckBoxEstereo = new JCheckBox("Estereoscopia");
        painelEstereo.add(jCheckBoxEstereo, BorderLayout.NORTH);
        // The only stereo mode; a checked stereo box is stored as ANAGLIPH.
        jRadioEstereo = new JRadioButton("Anaglifo", true);        
        ButtonGroup radioGroupES = new ButtonGroup();                
        radioGroupES.add(jRadioEstereo);
        painelEstereo.add(jRadioEstereo);
        
        painelFunc3.add(painelEstereo, BorderLayout.WEST);
        JPanel painelParEst = new JPanel();
        painelParEst.setLayout(null);
        JLabel paralaxe = new JLabel("Paralaxe");
        paralaxe.setBounds(10, 2, 60, 20);
        
        // Default 0.017, matching paralaxe.
        jTextFieldParalaxe = new JTextField(2);
        jTextFieldParalaxe.setText("0.017" );
        jTextFieldParalaxe.setBounds(72, 2, 40, 20);
        
        // Saves the Functionalities fields into the working values in three steps; any text that
        // is not a number throws and stops the steps after it. For example a mass of "abc" leaves
        // the new force already saved, while dist and paralaxe keep their old values.
        JButton bSalvarFunc = new JButton("Salvar");
        bSalvarFunc.setBounds(142, 2, 90, 20);
        bSalvarFunc.addActionListener(new ActionListener()
        {
           public void actionPerformed(ActionEvent evt)
           {
               salvarDef();
               salvarOctree();
               salvarParalaxe();
           } 
        });
        
        // Restores the fields from the working values, so edits not yet saved with Salvar are
        // dropped.
        JButton bCancelaParalaxe = new JButton("Cancelar");
        bCancelaParalaxe.setBounds(142, 22, 90, 20);
        bCancelaParalaxe.addActionListener(new ActionListener()
        {
           public void actionPerformed(ActionEvent evt)
           {
               cancelarAlteracoes();
           } 
        });
        painelParEst.add(paralaxe);
        painelParEst.add(jTextFieldParalaxe);
        painelParEst.add(bSalvarFunc);        
        painelParEst.add(new JLabel("                       "));
        painelParEst.add(bCancelaParalaxe);
        
        painelFunc3.add(painelParEst, BorderLayout.CENTER);
        painelFunc.add(painelFunc3);
        // Tab index 3.
        jt.addTab( "Functionalities" , painelFunc);
        
        //Painel 4 --- Devices
        JPanel painelDisp = new JPanel();
        // Tab index 4, an empty panel.
        jt.addTab( "Devices", painelDisp);
        
        //Painel CookBook, JavaDoc e Diagrama de Classes
        JPanel painelCook = new JPanel(new BorderLayout());
        JPanel painelCB = new JPanel(new GridLayout(3,1));
        // Document choice; CookBook is selected at start.
        jRadioCB = new JRadioButton ("CookBook",true);        
        jRadioJDoc = new JRadioButton("JavaDoc",false);
        jRadioDC = new JRadioButton("Diagrama de Classes",false);
        
        jRadioCB.addActionListener(rdListener);
        jRadioJDoc.addActionListener(rdListener);
        jRadioDC.addActionListener(rdListener);
        
        ButtonGroup radioGroupCB = new ButtonGroup();
        radioGroupCB.add(jRadioCB);
        radioGroupCB.add(jRadioJDoc);
        radioGroupCB.add(jRadioDC);
        
        painelCB.add(jRadioCB);
        painelCB.add(jRadioJDoc);
        painelCB.add(jRadioDC);
        
        JPanel painelBotaoCB = new JPanel();
        painelBotaoCB.setLayout(null);
        
        //bot\u00ef\u00bf\u00bdo para abrir o documento selecionado
        JButton bVisualizar = new JButton("Visulalizar");
        // Opens the document for the selected radio through abrirAplicativo.
        bVisualizar.setBounds(20, 40, 100, 20);
        painelBotaoCB.add(bVisualizar);
        bVisualizar.addActionListener(new ActionListener()
        {
           public void actionPerformed(ActionEvent evt)
           {
               // getSelectedObjects is non-null only for the selected radio, and the three share a
               // group, so exactly one of the three branches below opens a document, each with a
               // fixed path.
               Object [] tipoObjCB = jRadioCB.getSelectedObjects();
               if (tipoObjCB != null){
                   abrirAplicativo("C:\\HDExterno\\Disserta\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdoVers\u00ef\u00bf\u00bdesFinais\\cookbook.pdf"); 
               }
               Object [] tipoObjJDoc = jRadioJDoc.getSelectedObjects();
               if (tipoObjJDoc != null){
                   abrirAplicativo("F:\\Disserta\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdoVers\u00ef\u00bf\u00bdesFinais\\finalAlterado2202\\ViMeTF15\\FenvoTia\\docs\\index.html"); 
               }
               Object [] tipoObjDC = jRadioDC.getSelectedObjects();
               if (tipoObjDC != null){
                   abrirAplicativo("F:\\Disserta\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdoVers\u00ef\u00bf\u00bdesFinais\\DiagramadeClassesFenvoTia.pdf"); 
               }
           } 
        });
        
        
        painelCook.add(painelCB, BorderLayout.WEST);
        painelCook.add(painelBotaoCB, BorderLayout.CENTER);
        // Tab index 5.
        jt.addTab("Documentation", painelCook);
        
        //Database
        JPanel painelBD = new JPanel(new BorderLayout());
        
        //Aba Tipo
        JPanel painelT = new JPanel(new FlowLayout());
        JPanel painelComboTipo = new JPanel(new GridLayout(3,1));
        // Selected at start; Gravar and Alterar send the organ type while it is selected and the
        // instrument type otherwise.
        jRadioTo = new JRadioButton ("\u00ef" +"\u00bf" + "\u00bd" +"rg" + "\u00ef" +"\u00bf" + "\u00bd"+ "o", true);
        jRadioTi = new JRadioButton("Instrumento",false);
        
        jRadioTo.addActionListener(rdListener);
        jRadioTi.addActionListener(rdListener);
        
        ButtonGroup radioGroupT = new ButtonGroup();
        radioGroupT.add(jRadioTo);
        radioGroupT.add(jRadioTi);
        painelComboTipo.add(jRadioTo);
        painelComboTipo.add(jRadioTi);
        
        JPanel painelDescBot = new JPanel(new GridLayout(2,1));
        
        JPanel painelDesc = new JPanel();
        painelDesc.setLayout(null);
        JPanel painelBot = new JPanel();
        painelBot.setLayout(null);
        JPanel botao = new JPanel(new FlowLayout());
        
        jLabelTipo = new JLabel("Tipo");
        String [] tipo = {" ", "\u00ef\u00bf\u00bdrgao", "Instrumento M\u00ef\u00bf\u00bddico"};
        // Three entries, the first blank; only the Novo handler touches this combo, resetting it
        // to the blank entry, while the stored type comes from the radios.
        combo = new JComboBox(tipo);
        
        painelT.add(jLabelTipo);
        painelT.add(combo);
        jLabelDescricao = new JLabel("Descri\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo");
        jLabelDescricao.setBounds(20, 2, 80, 20);
        jTextFieldDescricao = new JTextField(50);
        jTextFieldDescricao.setBounds(104, 2, 400, 20);
        painelDesc.add(jLabelDescricao);
        painelDesc.add(jTextFieldDescricao);
        painelDescBot.add(painelDesc);
        jButtonImagem = new JButton("Imagem");
        jButtonImagem.setBounds(20, 2, 80, 20);
        // A mouse listener reacts to a press of the mouse button only; activating the button from
        // the keyboard does not call it.
        jButtonImagem.addMouseListener(new java.awt.event.MouseAdapter(){
            public void mousePressed(MouseEvent evt)
            {
                jButtonImagemMousePressed(evt);
            }
        });
        
        jTextFieldImagem = new JTextField(50);
        jTextFieldImagem.setBounds(104, 2, 400, 20);
        painelBot.add(jButtonImagem);
        painelBot.add(jTextFieldImagem);
        painelDescBot.add(painelBot);
        
        //bot\u00ef\u00bf\u00bdo novo
        jButtonNovo = new JButton();
        // Adding the same component to a container again first removes it, so each of these
        // buttons appears once despite the repeated add calls.
        botao.add(jButtonNovo);
        jButtonNovo.setText("Novo");
        jButtonNovo.addMouseListener(new java.awt.event.MouseAdapter(){
            public void mousePressed(MouseEvent evt)
            {
                jButtonNovoMousePressed(evt);
            }
        });
        botao.add(jButtonNovo);
        
//        bot\u00ef\u00bf\u00bdo gravar
        jButtonGravar = new JButton();
        botao.add(jButtonGravar);
        jButtonGravar.setText("Gravar");
        // The handler reads jRadioTo again after a successful insert to pick the combo that
        // receives the new description.
        jButtonGravar.addMouseListener(new java.awt.event.MouseAdapter(){
            public void mousePressed(MouseEvent evt)
            {
                // On a failed insert nothing is added to the combos, so the Loader lists only
                // entries the database accepted.
                if (!jButtonGravarMousePressed(evt))
                    return;
                // getSelectedObjects is non-null when the organ radio is selected. Once stored, the
                // description is appended to the matching Loader combo so it can be loaded without
                // restarting.
                Object [] tipoObj = jRadioTo.getSelectedObjects();
                if (tipoObj != null) // significa que \u00ef\u00bf\u00bdrg\u00ef\u00bf\u00bdo foi selecionado 
                {
                    comboOrgao.addItem(jTextFieldDescricao.getText());
                }
                else{
                    comboInstM.addItem(jTextFieldDescricao.getText());
                }
            }});
        botao.add(jButtonGravar);
        //bot\u00ef\u00bf\u00bdo remover
        jButtonRemover = new JButton();
        botao.add(jButtonRemover);
        jButtonRemover.setText("Remover");
        jButtonRemover.addMouseListener(new java.awt.event.MouseAdapter(){
            public void mousePressed(MouseEvent evt)
            {
                jButtonRemoverMousePressed(evt);
            }
        });
        botao.add(jButtonRemover);
        
//      bot\u00ef\u00bf\u00bdo Alterar
        jButtonAlterar = new JButton();
        botao.add(jButtonAlterar);
        jButtonAlterar.setText("Alterar");
        jButtonAlterar.addMouseListener(new java.awt.event.MouseAdapter(){
            public void mousePressed(MouseEvent evt)
            {
                jButtonAlterarMousePressed(evt);
            }
        });
        botao.add(jButtonAlterar);
        
//      bot\u00ef\u00bf\u00bdo Consultar
        jButtonConsultar = new JButton();
        botao.add(jButtonConsultar);
        jButtonConsultar.setText("Consultar");
        jButtonConsultar.addMouseListener(new java.awt.event.MouseAdapter(){
            public void mousePressed(MouseEvent evt)
            {
                jButtonConsultarMousePressed(evt);
            }
        });
        botao.add(jButtonConsultar);
        
        //botao para manuten\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo das aplica\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdes do banco
        jButtonManut = new JButton();
        botao.add(jButtonConsultar);
        jButtonManut.setText("Manuten\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo");
        // Opens the maintenance window; every call builds a new one.
        jButtonManut.addActionListener(new ActionListener()
        {
           public void actionPerformed(ActionEvent evt)
           {
               carregaManut(); 
           } 
        });
        botao.add(jButtonManut);
        
        //abar bando de dados
        painelBD.add(painelComboTipo, BorderLayout.WEST);
        painelBD.add(painelDescBot, BorderLayout.CENTER);
        painelBD.add(botao, BorderLayout.SOUTH);
        
        // Tab index 6.
        jt.addTab("Database", painelBD );
        
        // Tabs go at the top; adding the canvas without a constraint places it in the centre of
        // the BorderLayout, where it takes the remaining space.
        container.add(jt, BorderLayout.NORTH);
        container.add(c);
        
        //Java3D
        u = new VirtualUniverse();//universido virtual
        
        myLocale = new Locale(u);//instancia\u00ef\u00bf\u00bdo da Locale 
        //grupo que representa a view
        myLocale.addBranchGraph(buildViewBranch(c));
        BranchGroup brbg = new BranchGroup();
        // The background colour (0.4, 0.4, 1.0) applies while the viewer is within this sphere of
        // radius 100 around the origin.
        BoundingSphere bounds =new BoundingSphere(new Point3d(0.0, 0.0, 0.0), 100.0);
        Color3f bgColor = new Color3f(0.4f, 0.4f, 1.0f);
        Background backg = new Background(bgColor);
        backg.setApplicationBounds(bounds);
        brbg.addChild(backg);
        myLocale.addBranchGraph(brbg);
        
        // Loader, Real Objects and Functionalities stay disabled until criaNova or
        // carregaAplicacao enables them; Devices, Documentation and Database are usable at once.
        jt.setEnabledAt(1, false);
        jt.setEnabledAt(2, false);
        jt.setEnabledAt(3, false);
      
        // Sets defaults in fields and values; bgOrg and bgInst are still null here, so nothing is
        // detached, and selecting index 0 leaves carregaObjeto returning early.
        limparValores();
                
        // The window is shown first and then resized and maximised.
        setVisible(true);
        
        //dimens\u00ef\u00bf\u00bdo padr\u00ef\u00bf\u00bdo
        setSize(1024, 728);
        //maximiza de cara
        setExtendedState(JFrame.MAXIMIZED_BOTH);
        
    }
    public static void main(String args[])
    {
        // The constructor does all the work; the frame's EXIT_ON_CLOSE ends the program.
        new Wizard();
    }
    
    /**
     * Starts the external program with the document path as its only argument. The array form of
     * exec keeps a path containing spaces as one argument. A thread of its own waits until that
     * program exits, so the window keeps answering meanwhile.
     */
    private void abrirAplicativo(String caminho)
    {
    	Runtime rt = Runtime.getRuntime();       
        
        // First element is the program to run, from a fixed path; the second is the document it
        // should open.
        String [] callAndArgs = {"C:\\Arquivos de programas\\Internet Explorer\\iexplore.exe", caminho};
       
        try { 
            // An IOException here, for example when the program is not at that path, is only
            // printed and no thread is started.
            final Process child = rt.exec(callAndArgs);            
            new Thread()
            {
                public void run()
                {
                    try {
                        // Wait for the process to exit and get its result:
                        child.waitFor();
                        // Print out exit value
                        System.out.println("Process exit code is: " + child.exitValue());
                    } catch (InterruptedException e) {
                        // The wait is given up and only reported; the external program keeps
                        // running.
                        System.err.println("Interrupted waiting for process!");
                    }
                }
            }.start();
           } catch (IOException e) {
                      System.err.println("IOException starting process!");
                  }
        
    }
    
    //grava dados no banco
    public void gravarAplicacao()
    {
        // Maps each checkbox to the feature string the database stores; carregaAplicacao reads
        // them back, taking anything other than NONE as enabled and, for collision, anything other
        // than OCTREE as CJAVA.
        String textEst;
        String textCol;
        String textDef;
     
        // getSelectedObjects returns null while the box is unchecked, so null means the feature is
        // off.
        Object [] stereoObj = jCheckBoxEstereo.getSelectedObjects();
        if (stereoObj != null)
        {   
            textEst = "ANAGLIPH";
        }
        else
            textEst = "NONE";
        
        Object [] defVet = jCheckBoxDeform.getSelectedObjects();
        if (defVet != null)
        {   
            textDef = "MASSSPRING";
        }
        else
            textDef = "NONE";
        
        Object [] colVet = jCheckBoxCollision.getSelectedObjects();
        // The collision type only matters when the box is checked; otherwise NONE is stored
        // whatever radio is selected.
        if (colVet != null) //deteccao de colisao ativada
        {  
            Object [] tipoColisao = jRadioOctree.getSelectedObjects();
            if (tipoColisao != null)
            {   
                textCol = "OCTREE";
            }
            else
                textCol = "CJAVA";
        }
        else
            textCol = "NONE";
        

        // The values saved are the working fields, not the text boxes, so Functionalities edits
        // not yet saved with Salvar are not stored.
        if ( !aberto){
        	
        // The organ and instrument are the descriptions currently selected in the Loader combos,
        // cast to String.
        boolean ok = ap.Gravar(eo, to, ro, ei, ti, ri, forca, massa, damping, contantek, dist, paralaxe, textCol, textDef, textEst, applicationName, (String) comboOrgao.getSelectedItem(), (String) comboInstM.getSelectedItem());
        if (!ok)
        {
         // A failed insert leaves aberto false, so the next Salve tries an insert again.
         System.out.println("erro ao gravar no banco");   	
        }
        else{
        	aberto=true;
        }
        
        }
        //para atualizar dados da aplicacao
        else{
        	// Same arguments as the insert; the application name identifies the record to update.
        	boolean ok = ap.Alterar(eo, to, ro, ei, ti, ri, forca, massa, damping, contantek, dist, paralaxe, textCol, textDef, textEst, applicationName, (String) comboOrgao.getSelectedItem(), (String) comboInstM.getSelectedItem());
            if (!ok)
            {
             System.out.println("erro ao alterar no banco");   	
            }
        }
    }
    
    //restaura os valores padrao de escala, translacao, rota\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo e funcionalidades
    public void limparValores(){
       //escala
        eo = new Vector3d();
        eo.x = 1.0;
        eo.y = 1.0;
        eo.z = 1.0;
        
        ei = new Vector3d();
        ei.x = 1.0;
        ei.y = 1.0;
        ei.z = 1.0;
        
        //translacao
        to = new Vector3d();
        to.x = 0.0;
        to.y = 0.0;
        to.z = 0.0;
        
        ti = new Vector3d();
        ti.x = 0.0;
        ti.y = 0.0;
        ti.z = 0.0;
        //rotacao
        ro = new AxisAngle4d();
        ro.x = 0.0;
        ro.y = 0.0;
        ro.z = 0.0;
        ro.angle = 0.0;
        
        ri = new AxisAngle4d();
        ri.x = 0.0;
        ri.y = 0.0;
        ri.z = 0.0;
        ri.angle = 0.0;    
       
       //deforma\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo
       forca = new Vector3f(3.0f,0.0f,0.0f);
       massa = 300.0f;
       damping = 0.7f;
       contantek = 0.3f;
       dist = 0.001;
       paralaxe = 0.017f;
       
        
        // The shared transform fields get the defaults, matching both objects after the reset.
        xTextoEscala.setText("1.0");
        yTextoEscala.setText("1.0");
        zTextoEscala.setText("1.0");
        
        xTextoTransalacao.setText("0.0");
        yTextoTransalacao.setText("0.0");
        zTextoTransalacao.setText("0.0");
        
        aTextoRotacao.setText("0.0");
        xTextoRotacao.setText("0.0");
        yTextoRotacao.setText("0.0");
        zTextoRotacao.setText("0.0");
        
        jTextFieldForca_x.setText("3.0");
       jTextFieldForca_y.setText("0.0");
       jTextFieldForca_z.setText("0.0");
       jTextFieldConst_Mola.setText("0.3");
       jTextFieldMassa.setText("300.0");
       jTextFieldDamping.setText("0.7");
       jTextFieldDistEuc.setText("0.001");
       jTextFieldParalaxe.setText("0.017");
       
       // Features off, Octree chosen, so a reset application saves NONE for all three.
       jCheckBoxEstereo.setSelected(false);
       jCheckBoxDeform.setSelected(false);
       jCheckBoxCollision.setSelected(false);
       jRadioOctree.setSelected(true);
       
       // setSelectedIndex throws on an empty combo, so both lists must hold at least one entry;
       // when the index changes, carregaObjeto runs and returns at index 0.
       comboOrgao.setSelectedIndex(0);
       comboInstM.setSelectedIndex(0);
       jRadioOrg.setSelected(true);
       
       // Removes the loaded organ from the scene; bgOrg and tgOrg keep pointing at the detached
       // group until the next load replaces them.
       if(bgOrg != null){
       bgOrg.detach();
       }
       
       if(bgInst != null){
           bgInst.detach();
       }
    }
    
    //abre uma aplicacao
     public void abrirAplicacao()
     {
               
         // A null list from the database leaves the method before any window is built.
         apps = ap.Aplicacoes();
         //se n\u00ef\u00bf\u00bdo retornar nenhuma aplica\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo \u00ef\u00bf\u00bd pq n\u00ef\u00bf\u00bdo tem nenhuma
         //sai da rotina
         if( apps == null)
              return;
         
         // A new Open window is built each time; carregaAplicacao disposes it after a successful
         // load.
         jAbrir = new JFrame("Abrir");
         Container cAbrir = jAbrir.getContentPane(); 
         cAbrir.setLayout( new FlowLayout());
         // The combo is built straight from the Vector of names returned by the database.
         cApps = new JComboBox(apps);
         cApps.setMaximumRowCount( 5 );
         JButton btCarrega = new JButton("Abrir");
         btCarrega.addActionListener(new ActionListener()
         {
             public void actionPerformed(ActionEvent e)
             {
                 carregaAplicacao();
             }  
         });
          
         
         cAbrir.add(cApps);
         cAbrir.add(btCarrega);
          
         jAbrir.setSize(400, 100);
         jAbrir.setVisible(true);
         
         jAbrir.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);        
    }
     
    //gravando manutencao
     public void gravarAplicacaoManut()
    {
        // Saves the maintenance window back to the database; carregaAplicacaoManut must have run
        // first, since it creates the m-prefixed vectors that the parsing below fills.
        String STextDefg;
        String STextColg;
        String STextEstg; 
        
        STextDefg = textDef.getText();
        STextColg = texDC.getText();
        STextEstg = textEst.getText();
        String appAbrir;
        // The name field is not editable, so the record updated is the one that was loaded.
        appAbrir = texNomeApp.getText();
        
        // Any field that is not a number throws NumberFormatException here and Alterar is not
        // called.
        meo.x = Double.parseDouble(xTextoEscalao.getText());
        meo.y = Double.parseDouble(yTextoEscalao.getText());
        meo.z = Double.parseDouble(zTextoEscalao.getText());
        mto.x = Double.parseDouble(xTextoTransalacaoo.getText());
        mto.y = Double.parseDouble(yTextoTransalacaoo.getText());
        mto.z = Double.parseDouble(zTextoTransalacaoo.getText());
        mro.x= Double.parseDouble(xTextoRotacaoo.getText());
        mro.y = Double.parseDouble(yTextoRotacaoo.getText());
        mro.z = Double.parseDouble(zTextoRotacaoo.getText());
        mro.angle = Double.parseDouble(aTextoRotacaoo.getText());

        mei.x = Double.parseDouble(xTextoEscalai.getText());
        mei.y = Double.parseDouble(yTextoEscalai.getText());
        mei.z = Double.parseDouble(zTextoEscalai.getText());        
        mti.x = Double.parseDouble(xTextoTransalacaoi.getText());
        mti.y = Double.parseDouble(yTextoTransalacaoi.getText());
        mti.z = Double.parseDouble(zTextoTransalacaoi.getText());
        mri.x = Double.parseDouble(xTextoRotacaoi.getText());
        mri.y = Double.parseDouble(yTextoRotacaoi.getText());
        mri.z = Double.parseDouble(zTextoRotacaoi.getText());
        mri.angle = Double.parseDouble(aTextoRotacaoi.getText());
        
        // Force, mass, damping, spring constant, distance and parallax come from the maintenance
        // fields, not from the main window.
        mforca.x = Float.parseFloat(jTextFieldForca_xm.getText());
        mforca.y = Float.parseFloat(jTextFieldForca_ym.getText());
        mforca.z = Float.parseFloat(jTextFieldForca_zm.getText());
        mmassa = Float.parseFloat(jTextFieldMassam.getText());
        mdamping = Float.parseFloat(jTextFieldDampingm.getText());
        mcontantek = Float.parseFloat(jTextFieldConst_Molam.getText());
        mdist = Double.parseDouble(jTextFieldDistEucm.getText());
        mparalaxe = Float.parseFloat(jTextFieldParalaxem.getText());
        
        // The organ and instrument sent are the ones selected in the main window's Loader combos,
        // not values read from the loaded record.
        boolean ok = ap.Alterar(meo, mto, mro, mei, mti, mri, mforca, mmassa, mdamping, mcontantek, mdist, mparalaxe, STextColg, STextDefg, STextEstg, appAbrir, (String) comboOrgao.getSelectedItem(), (String) comboInstM.getSelectedItem());
        if ( !ok){	
        System.out.println("erro ao alterar no banco");
        }
        
    }
     
   //carrega aplicacao para manuten\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo
    public void carregaAplicacaoManut()
    {
        System.out.println("selecionado: " + cAppBd.getSelectedItem());
        String appAbrir;
        appAbrir = (String) cAppBd.getSelectedItem();
        // LerApp fills these as output parameters: fparams[0..3] hold mass, damping, spring
        // constant and parallax, and dparams[0] the distance.
        float fparams [] = new float[5];
        double dparams [] = new double[1];
        // The StringBuffers receive the collision, deformation and stereo strings and the organ
        // and instrument names.
        StringBuffer TextCol = new StringBuffer();
        StringBuffer TextDef = new StringBuffer();
        StringBuffer TextEst = new StringBuffer();
        StringBuffer Norg = new StringBuffer();
        StringBuffer Nins = new StringBuffer();
        
        // Fresh objects so that LerApp writes into the maintenance set and leaves the working set
        // of the main window alone.
        meo = new Vector3d();
        mei = new Vector3d();
        //translacao
        mto = new Vector3d();
        mti = new Vector3d();
        //rotacao
        mro = new AxisAngle4d();
        mri = new AxisAngle4d();
        //deforma\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo
        mforca = new Vector3f(3.0f,0.0f,0.0f);
        
        // On failure nothing is shown and the save and remove buttons stay disabled.
        boolean ok = ap.LerApp(meo, mto, mro, mei, mti, mri, mforca, fparams, dparams, TextCol, TextDef, TextEst, appAbrir, Norg, Nins);
        if ( !ok)
        {
            System.out.println("erro aqui!!!");
            return;
        } 
        
        // Saving and removing are possible only once a record has been read.
        bSalvarbd.setEnabled( true );
        bRemoverbd.setEnabled( true );
        
        String STextCol = new String(TextCol);
        String STextDef = new String(TextDef);
        String STextEst = new String(TextEst);
        
        //carregar dados no JTextFields.
        texNomeApp.setText( "" +appAbrir );
        // The feature strings are shown as stored, so the user edits them as text.
        textDef.setText( "" + STextDef );
        texDC.setText( "" + STextCol );
        textEst.setText( "" + STextEst );
        xTextoEscalao.setText("" + meo.x);
        yTextoEscalao.setText("" + meo.y);
        zTextoEscalao.setText("" + meo.z);
        xTextoTransalacaoo.setText("" + mto.x);
        yTextoTransalacaoo.setText("" + mto.y);
        zTextoTransalacaoo.setText("" + mto.z);
        xTextoRotacaoo.setText("" + mro.x);
        yTextoRotacaoo.setText("" + mro.y);
        zTextoRotacaoo.setText("" + mro.z);
        aTextoRotacaoo.setText("" + mro.angle);
        xTextoEscalai.setText("" + mei.x);
        yTextoEscalai.setText("" + mei.y);
        zTextoEscalai.setText("" + mei.z);
        xTextoTransalacaoi.setText("" + mti.x);
        yTextoTransalacaoi.setText("" + mti.y);
        zTextoTransalacaoi.setText("" + mti.z);
        xTextoRotacaoi.setText("" + mri.x);
        yTextoRotacaoi.setText("" + mri.y);
        zTextoRotacaoi.setText("" + mri.z);
        aTextoRotacaoi.setText("" + mri.angle);
        // Same order as in carregaAplicacao: mass, damping, spring constant, parallax, then the
        // distance from the double array.
        mmassa = fparams[0];
        mdamping = fparams[1];
        mcontantek = fparams[2];
        mparalaxe = fparams[3];
        mdist = dparams[0];
        
        jTextFieldForca_xm.setText("" + mforca.x);
        jTextFieldForca_ym.setText("" + mforca.y);
        jTextFieldForca_zm.setText("" + mforca.z);
        jTextFieldConst_Molam.setText("" + mcontantek);
        jTextFieldMassam.setText("" + mmassa);
        jTextFieldDampingm.setText("" + mdamping);
        jTextFieldDistEucm.setText("" + mdist);
        jTextFieldParalaxem.setText("" + mparalaxe);
    }
     
    //carrega aplicacao
    public void carregaAplicacao()
    {
        // Loads the application selected in the Open window into the working values, the controls
        // and the preview.
        System.out.println("selecionado: " + cApps.getSelectedItem());
        String appAbrir;
        appAbrir = (String) cApps.getSelectedItem();
        float fparams [] = new float[5];
        double dparams [] = new double[1];
        StringBuffer TextCol = new StringBuffer();
        StringBuffer TextDef = new StringBuffer();
        StringBuffer TextEst = new StringBuffer();
        StringBuffer Norg = new StringBuffer();
        StringBuffer Nins = new StringBuffer();
                
        // LerApp writes straight into the working vectors and force, so the loaded numbers are in
        // place before the controls are updated.
        boolean ok = ap.LerApp(eo, to, ro, ei, ti, ri, forca, fparams, dparams, TextCol, TextDef, TextEst, appAbrir, Norg, Nins);
        if ( !ok)
        {
            System.out.println("Erro ao carregar Aplica\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo!!!");
            return;
        } 
        // Name and title change only after a successful read.
        applicationName = appAbrir;
        setTitle("Wizard - " + applicationName);
        String SNorg = new String(Norg);
        
        // Selecting a different entry fires the combo's listener, which loads the object through
        // carregaObjeto and creates a new tgOrg with an identity transform, before the stored
        // transform is applied further down.
        for (int i = 0; i <comboOrgao.getItemCount() ; i++)
        {
            if(SNorg.equals(comboOrgao.getItemAt(i)))
                comboOrgao.setSelectedIndex(i);
        }
        
        
        String SNins = new String(Nins);
        // Same for the instrument; when no entry matches the stored name, the selection is left as
        // it was.
        for (int i = 0; i < comboInstM.getItemCount(); i++)
        {
            if(SNins.equals(comboInstM.getItemAt(i)))
                comboInstM.setSelectedIndex(i);
        }
               
        String STextCol = new String(TextCol);
        String STextDef = new String(TextDef);
        String STextEst = new String(TextEst);
        
        // Any value other than NONE checks the box.
        if ( STextDef.equals("NONE"))        
            jCheckBoxDeform.setSelected(false);
        else 
            jCheckBoxDeform.setSelected(true);
        if ( STextEst.equals("NONE"))        
            jCheckBoxEstereo.setSelected(false);
        else 
            jCheckBoxEstereo.setSelected(true);
        // NONE clears the box and selects Octree; OCTREE selects Octree; any other value selects
        // the Java collision radio.
        if ( STextCol.equals("NONE"))
        {
            jCheckBoxCollision.setSelected(false);
            jRadioOctree.setSelected(true);
        }
        else 
        {
            jCheckBoxCollision.setSelected(true);
            if(STextCol.equals("OCTREE"))
                jRadioOctree.setSelected(true);
            else
                jRadioCJava.setSelected(true);
        }
        // The shared transform fields then show the organ, matching the radio.
        jRadioOrg.setSelected(true);
        
        xTextoEscala.setText("" + eo.x);
        yTextoEscala.setText("" + eo.y);
        zTextoEscala.setText("" + eo.z);
        xTextoTransalacao.setText("" + to.x);
        yTextoTransalacao.setText("" + to.y);
        zTextoTransalacao.setText("" + to.z);
        xTextoRotacao.setText("" + ro.x);
        yTextoRotacao.setText("" + ro.y);
        zTextoRotacao.setText("" + ro.z);
        aTextoRotacao.setText("" + ro.angle);
        
        // Same order as in carregaAplicacaoManut: mass, damping, spring constant, parallax, then
        // distance.
        massa = fparams[0];
        damping = fparams[1];
        contantek = fparams[2];
        paralaxe = fparams[3];
        dist = dparams[0];
        
        jTextFieldForca_x.setText("" + forca.x);
        jTextFieldForca_y.setText("" + forca.y);
        jTextFieldForca_z.setText("" + forca.z);
        jTextFieldConst_Mola.setText("" + contantek);
        jTextFieldMassa.setText("" + massa);
        jTextFieldDamping.setText("" + damping);
        jTextFieldDistEuc.setText("" + dist);
        jTextFieldParalaxe.setText("" + paralaxe);
        
        // Writes scale, rotation and translation into one matrix; setRotation keeps the scale
        // already set. For example scale (2, 2, 2), zero rotation and translation (0, 1, 0) move a
        // vertex at (1, 0, 0) to (2, 1, 0).
        Transform3D t = new Transform3D();
        t.setScale(eo);
        t.setRotation(ro);
        t.setTranslation(to);
        tgOrg.setTransform(t);      
        
        Transform3D t1 = new Transform3D();
        t1.setScale(ei);
        t1.setRotation(ri);
        t1.setTranslation(ti);
        tgInst.setTransform(t1);    
        
        //habilita menus
        jt.setEnabledAt(1, true);
        jt.setEnabledAt(2, true);
        jt.setEnabledAt(3, true);
        // Marks the application as stored, so the next Salve updates it.
        aberto = true;
        //fecha tela de abri aplicacao
        jAbrir.dispose();
    }
    
    /**
     * Builds a new maintenance window on each call, listing the stored applications.
     */
    public void carregaManut()
    {
        apps = ap.Aplicacoes();
        jManut = new JFrame("Manuten\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo de Aplica\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdes");
        Container cManut = jManut.getContentPane(); 
        cManut.setLayout(new BorderLayout());
        //combo box
        JPanel combobd = new JPanel(new FlowLayout());
        
        //combo para trazer nomes das aplicacoes
         cAppBd = new JComboBox(apps);
         cAppBd.setMaximumRowCount( 5 );
         //bot\u00ef\u00bf\u00bdo para carregar a aplicacao para manutencao
         btCarregaAp = new JButton("Carrega");
         // Loading fills all fields below and enables Alterar and Remover.
         btCarregaAp.addActionListener(new ActionListener()
         {
             public void actionPerformed(ActionEvent e)
             {
                 carregaAplicacaoManut();
             }  
         });
         combobd.add(cAppBd);
         combobd.add(btCarregaAp);
         cManut.add(combobd, BorderLayout.WEST);
        
        //Painel para informacoes funcionalidades e parametros
         JPanel painelfuncepar = new JPanel(new GridLayout(12,1));
         
         //parte para o nome da aplicacao
         JPanel painelNomeApp = new JPanel();
         painelNomeApp.setLayout(null);
         lNomeApp = new JLabel("Nome da Aplica\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo");
         lNomeApp.setBounds(10, 4, 110, 18);
         texNomeApp = new JTextField(10);
         texNomeApp.setBounds(125, 4, 150, 18);
         // Not editable, because it names the record that Alterar and Remover act on.
         texNomeApp.setEditable(false);
         painelNomeApp.add(lNomeApp);
         painelNomeApp.add(texNomeApp);
         
         //parte para as Funcionalidades
         JPanel painelfuncionalidades = new JPanel();
         painelfuncionalidades.setLayout(null);
         //funcionalidades
         //disposicao de deformacao e de estereoscopia E COLIS\u00ef\u00bf\u00bdO
         lpDef = new JLabel("Deforma\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo");
         lpDef.setBounds(10, 0, 75, 18);
                        
         // Free text: whatever is typed is saved as the deformation string, and carregaAplicacao
         // treats any value other than NONE as enabled.
         textDef = new JTextField(8);            
         textDef.setBounds(85, 0, 90, 18);
         
         lpDC = new JLabel("Detec\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo de Colis\u00ef\u00bf\u00bdo");
         lpDC.setBounds(190, 0, 120, 18);
         
         texDC = new JTextField(8);
         texDC.setBounds(310, 0, 90, 18);
         
         lpEst = new JLabel("Estereoscopia");
         lpEst.setBounds(415, 0, 90, 18);
         
         textEst = new JTextField(8);
         textEst.setBounds(505, 0, 90, 18);
         
         painelfuncionalidades.add(lpDef);
         painelfuncionalidades.add(textDef);
         painelfuncionalidades.add(lpDC);
         painelfuncionalidades.add(texDC);
         painelfuncionalidades.add(lpEst);
         painelfuncionalidades.add(textEst);
         
         //PARTE DA ESCALA, ROTACAO E TRANSLACAO
         JPanel painelparametros = new JPanel();
         painelparametros.setLayout(null);         
         JLabel esc = new JLabel("Escala para o \u00ef\u00bf\u00bdrg\u00ef\u00bf\u00bdo");
         esc.setBounds(10, 0, 150, 18);
         JLabel escx = new JLabel("X:");
         escx.setBounds(160, 0, 20, 18);
         xTextoEscalao = new JTextField(5);         
         xTextoEscalao.setBounds(180, 0, 35, 18);
         JLabel escy = new JLabel("Y:");
         escy.setBounds(230, 0, 20, 18);
         yTextoEscalao = new JTextField(5);
         yTextoEscalao.setBounds(250, 0, 35, 18);
         JLabel escz = new JLabel("Z:");
         escz.setBounds(300, 0, 20, 18);
         zTextoEscalao = new JTextField(5);
         zTextoEscalao.setBounds(320, 0, 35, 18);
         
         painelparametros.add(esc);
         painelparametros.add(escx);
         painelparametros.add(xTextoEscalao);
         painelparametros.add(escy);
         painelparametros.add(yTextoEscalao);
         painelparametros.add(escz);
         painelparametros.add(zTextoEscalao);
         
         //parte  da translacao
         JPanel painelparametrost = new JPanel();
         painelparametrost.setLayout(null);         
         JLabel trans = new JLabel("Transla\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo para o \u00ef\u00bf\u00bdrg\u00ef\u00bf\u00bdo");
         trans.setBounds(10, 0, 150, 18);
         JLabel transx = new JLabel("X:");
         transx.setBounds(160, 0, 20, 18);
         xTextoTransalacaoo = new JTextField(5);         
         xTextoTransalacaoo.setBounds(180, 0, 35, 18);
         JLabel transy = new JLabel("Y:");
         transy.setBounds(230, 0, 20, 18);
         yTextoTransalacaoo = new JTextField(5);
         yTextoTransalacaoo.setBounds(250, 0, 35, 18);
         JLabel transz = new JLabel("Z:");
         transz.setBounds(300, 0, 20, 18);
         zTextoTransalacaoo = new JTextField(5);
         zTextoTransalacaoo.setBounds(320, 0, 35, 18);
         
         painelparametrost.add(trans);
         painelparametrost.add(transx);
         painelparametrost.add(xTextoTransalacaoo);
         painelparametrost.add(transy);
         painelparametrost.add(yTextoTransalacaoo);
         painelparametrost.add(transz);
         painelparametrost.add(zTextoTransalacaoo);
         
         //parte da rotacao
         JPanel painelparametrosr = new JPanel();         
         painelparametrosr.setLayout(null);         
         JLabel roto = new JLabel("Rota\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo para o \u00ef\u00bf\u00bdrg\u00ef\u00bf\u00bdo");
         roto.setBounds(10, 0, 150, 18);
         JLabel rotox = new JLabel("X:");
         rotox.setBounds(160, 0, 20, 18);
         xTextoRotacaoo = new JTextField(5);         
         xTextoRotacaoo.setBounds(180, 0, 35, 18);
         JLabel rotoy = new JLabel("Y:");
         rotoy.setBounds(230, 0, 20, 18);
         yTextoRotacaoo = new JTextField(5);
         yTextoRotacaoo.setBounds(250, 0, 35, 18);
         JLabel rotoz = new JLabel("Z:");
         rotoz.setBounds(300, 0, 20, 18);
         zTextoRotacaoo = new JTextField(5);
         zTextoRotacaoo.setBounds(320, 0, 35, 18);
         JLabel angz = new JLabel("Z:");
         angz.setBounds(370, 0, 20, 18);
         // Angle of the organ rotation, parsed into mro.angle.
         aTextoRotacaoo = new JTextField(5);
         aTextoRotacaoo.setBounds(390, 0, 35, 18);
         
         painelparametrosr.add(roto);
         painelparametrosr.add(rotox);
         painelparametrosr.add(xTextoRotacaoo);
         painelparametrosr.add(rotoy);
         painelparametrosr.add(yTextoRotacaoo);
         painelparametrosr.add(rotoz);
         painelparametrosr.add(zTextoRotacaoo);
         painelparametrosr.add(angz);
         painelparametrosr.add(aTextoRotacaoo);
         
         //PARTE DA ESCALA, ROTACAO E TRANSLACAO PARA O INSTRUMENTO
         JPanel painelparametrosi = new JPanel();
         painelparametrosi.setLayout(null);         
         JLabel esci = new JLabel("Escala para o Instrumento M\u00ef\u00bf\u00bddico");
         esci.setBounds(10, 0, 230, 18);
         JLabel escxi = new JLabel("X:");
         escxi.setBounds(240, 0, 20, 18);
         xTextoEscalai = new JTextField(5);         
         xTextoEscalai.setBounds(260, 0, 35, 18);
         JLabel escyi = new JLabel("Y:");
         escyi.setBounds(310, 0, 20, 18);
         yTextoEscalai = new JTextField(5);
         yTextoEscalai.setBounds(330, 0, 35, 18);
         JLabel esczi = new JLabel("Z:");
         esczi.setBounds(380, 0, 20, 18);
         zTextoEscalai = new JTextField(5);
         zTextoEscalai.setBounds(400, 0, 35, 18);
         
         painelparametrosi.add(esci);
         painelparametrosi.add(escxi);
         painelparametrosi.add(xTextoEscalai);
         painelparametrosi.add(escyi);
         painelparametrosi.add(yTextoEscalai);
         painelparametrosi.add(esczi);
         painelparametrosi.add(zTextoEscalai);
         
         //parte  da translacao para instrumento
         JPanel painelparametrosti = new JPanel();
         painelparametrosti.setLayout(null);         
         JLabel transi = new JLabel("Transla\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo para o Instrumento M\u00ef\u00bf\u00bddico");
         transi.setBounds(10, 2, 230, 18);
         JLabel transxi = new JLabel("X:");
         transxi.setBounds(240, 2, 20, 18);
         xTextoTransalacaoi = new JTextField(5);         
         xTextoTransalacaoi.setBounds(260, 2, 35, 18);
         JLabel transyi = new JLabel("Y:");
         transyi.setBounds(310, 2, 20, 18);
         yTextoTransalacaoi = new JTextField(5);
         yTextoTransalacaoi.setBounds(330, 2, 35, 18);
         JLabel transzi = new JLabel("Y:");
         transzi.setBounds(380, 2, 20, 18);
         zTextoTransalacaoi = new JTextField(5);
         zTextoTransalacaoi.setBounds(400, 2, 35, 18);
         
         painelparametrosti.add(transi);
         painelparametrosti.add(transxi);
         painelparametrosti.add(xTextoTransalacaoi);
         painelparametrosti.add(transyi);
         painelparametrosti.add(yTextoTransalacaoi);
         painelparametrosti.add(transzi);
         painelparametrosti.add(zTextoTransalacaoi);
         
         //parte da rotacao para instrumento
         JPanel painelparametrosri = new JPanel();         
         painelparametrosri.setLayout(null);         
         JLabel rotoi = new JLabel("Rota\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo para o Instrumento M\u00ef\u00bf\u00bddico");
         rotoi.setBounds(10, 2, 230, 18);
         JLabel rotoxi = new JLabel("X:");
         rotoxi.setBounds(240, 2, 20, 18);
         xTextoRotacaoi = new JTextField(5);         
         xTextoRotacaoi.setBounds(260, 2, 35, 18);
         JLabel rotoyi = new JLabel("Y:");
         rotoyi.setBounds(310, 2, 20, 18);
         yTextoRotacaoi = new JTextField(5);
         yTextoRotacaoi.setBounds(330, 2, 35, 18);
         JLabel rotozi = new JLabel("Z:");
         rotozi.setBounds(380, 2, 20, 18);
         zTextoRotacaoi = new JTextField(5);
         zTextoRotacaoi.setBounds(400, 2, 35, 18);
         JLabel angzi = new JLabel("Z:");
         angzi.setBounds(450, 2, 20, 18);
         // Angle of the instrument rotation, parsed into mri.angle.
         aTextoRotacaoi = new JTextField(5);
         aTextoRotacaoi.setBounds(470, 2, 35, 18);
         
         painelparametrosri.add(rotoi);
         painelparametrosri.add(rotoxi);
         painelparametrosri.add(xTextoRotacaoi);
         painelparametrosri.add(rotoyi);
         painelparametrosri.add(yTextoRotacaoi);
         painelparametrosri.add(rotozi);
         painelparametrosri.add(zTextoRotacaoi);
         painelparametrosri.add(angzi);
         painelparametrosri.add(aTextoRotacaoi);
         
         //parametrosm = parametros do mass spring
         JPanel painelparametrosm = new JPanel();
         painelparametrosm.setLayout(null);
         JLabel massspring = new JLabel("Par\u00ef\u00bf\u00bdmetros para Mass Spring");
         massspring.setBounds(10, 0, 200, 18);
         JLabel forcaxyz = new JLabel("For\u00ef\u00bf\u00bda (x, y, z):");
         forcaxyz.setBounds(20, 28, 85, 18);
         jTextFieldForca_xm = new JTextField(5);
         jTextFieldForca_xm.setBounds(105, 26, 60, 18);
         jTextFieldForca_ym = new JTextField(5);
         jTextFieldForca_ym.setBounds(170, 26, 60, 18);
         jTextFieldForca_zm = new JTextField(5);
         jTextFieldForca_zm.setBounds(235, 26, 60, 18);
         painelparametrosm.add(massspring);
         painelparametrosm.add(forcaxyz);
         painelparametrosm.add(jTextFieldForca_xm);
         painelparametrosm.add(jTextFieldForca_ym);
         painelparametrosm.add(jTextFieldForca_zm);
         
         //parametrosmd = parametros da deformacao
         JPanel painelparametrosmd = new JPanel();
         painelparametrosmd.setLayout(null);
         JLabel lmassa = new JLabel("Massa:");
         lmassa.setBounds(20, 8, 50, 18);
         jTextFieldMassam = new JTextField(5);
         jTextFieldMassam.setBounds(70, 8, 80, 18);
         JLabel ldamp = new JLabel("Damping:");
         ldamp.setBounds(160, 8, 60, 18);
         jTextFieldDampingm = new JTextField(5);
         jTextFieldDampingm.setBounds(220, 8, 80, 18);
         JLabel lcm = new JLabel("Constante da Mola:");
         lcm.setBounds(310, 8, 110, 18);
         jTextFieldConst_Molam = new JTextField(5);
         jTextFieldConst_Molam.setBounds(422, 8, 80, 18);
         painelparametrosmd.add(lmassa);
         painelparametrosmd.add(jTextFieldMassam);
         painelparametrosmd.add(ldamp);
         painelparametrosmd.add(jTextFieldDampingm);
         painelparametrosmd.add(lcm);
         painelparametrosmd.add(jTextFieldConst_Molam);
         
         //painelparametrosdc = painel dos parametros da deteccao de colisao e da estereoscopia
         JPanel painelparametrosdc = new JPanel();
         painelparametrosdc.setLayout(null);
         JLabel disteuc = new JLabel("Par\u00ef\u00bf\u00bdmetro para Octree");
         disteuc.setBounds(10, 0, 150, 18);
         JLabel lde = new JLabel("Dist\u00ef\u00bf\u00bdncia Euclidiana:");
         lde.setBounds(20, 28, 120, 18);
         jTextFieldDistEucm = new JTextField(5);
         jTextFieldDistEucm.setBounds(140, 26, 80, 18);
         JLabel lPest = new JLabel("Par\u00ef\u00bf\u00bdmetro para Estereoscopia");
         lPest.setBounds(340, 0, 200, 18);
         JLabel lest = new JLabel("Paralaxe:");
         lest.setBounds(350, 28, 60, 18);
         jTextFieldParalaxem = new JTextField(5);
         jTextFieldParalaxem.setBounds(410, 26, 80, 18);
         painelparametrosdc.add(disteuc);
         painelparametrosdc.add(lde);
         painelparametrosdc.add(jTextFieldDistEucm);
         painelparametrosdc.add(lPest);
         painelparametrosdc.add(lest);
         painelparametrosdc.add(jTextFieldParalaxem);
         
         
         painelfuncepar.add(painelNomeApp);
         painelfuncepar.add(painelfuncionalidades);
         painelfuncepar.add(painelparametros);
         painelfuncepar.add(painelparametrost);
         painelfuncepar.add(painelparametrosr);
         painelfuncepar.add(painelparametrosi);
         painelfuncepar.add(painelparametrosti);
         painelfuncepar.add(painelparametrosri);
         painelfuncepar.add(painelparametrosm);
         painelfuncepar.add(painelparametrosmd);
         painelfuncepar.add(painelparametrosdc);
            
         //botao para salvar no bd a alteracao
         JPanel painelpartbotoes = new JPanel(new FlowLayout());
         bSalvarbd = new JButton("Alterar");
         // Parses every maintenance field and updates the record through gravarAplicacaoManut.
         bSalvarbd.addActionListener(new ActionListener()
         {
             public void actionPerformed(ActionEvent e)
             {
                 gravarAplicacaoManut();
             }
         });
         // Disabled until carregaAplicacaoManut has read a record, so no save runs on null
         // vectors.
         bSalvarbd.setEnabled( false );
         
         bRemoverbd = new JButton("Remover");
         // Deletes the record named in the name field.
         bRemoverbd.addActionListener(new ActionListener()
         {
             public void actionPerformed(ActionEvent e)
             {
                 excluirAppManut();
             }
         });
         bRemoverbd.setEnabled( false );
         
         painelpartbotoes.add(bSalvarbd);
         painelpartbotoes.add(bRemoverbd);
         
         //coloca o painel no centro
         cManut.add(painelfuncepar, BorderLayout.CENTER);
         cManut.add( painelpartbotoes, BorderLayout.SOUTH);
         jManut.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE); 
         jManut.setSize(800, 600);
         jManut.setVisible(true);
       
    }
    
    /**
     * Small window asking for the name; criaNova does the checks and closes it.
     */
    public void novaAplicacao()
     {
               
         jNova = new JFrame("Nova Aplica\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo");
         Container cNova = jNova.getContentPane(); 
         cNova.setLayout( new FlowLayout());
         JLabel jlNova = new JLabel("Nome da Aplica\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo");
         jtextNova = new JTextField(20);
         jtextNova.setText("");
         
         JButton btOk = new JButton("OK");
         btOk.addActionListener(new ActionListener()
         {
             public void actionPerformed(ActionEvent e)
             {
                 criaNova();
             }  
         });
          
         
         cNova.add(jlNova);
         cNova.add(jtextNova);
         cNova.add(btOk);
          
         jNova.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);  
         jNova.setSize(400, 100);
         jNova.setVisible(true);
                
    }
    
    //cria nova aplicacao
    public void criaNova()
    {
       // Starts a new application: a name not yet in the database becomes the current one, the
       // tabs are enabled, aberto goes back to false so the first Salve inserts, and the defaults
       // come back.
       String aux;
       aux = jtextNova.getText();
       
       if( aux != null )
       {
          // An existing name shows a message and leaves the current application and its values as
          // they were.
          if(!ap.Existe(aux)) 
          {
              //aqui eu chamo a fun\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo limpar
              applicationName = aux;
              setTitle("Wizard - " + applicationName );
              jt.setEnabledAt(1, true);
              jt.setEnabledAt(2, true);
              jt.setEnabledAt(3, true);
              // Index 4 is the Devices tab, already enabled at start.
              jt.setEnabledAt(4, true);
              aberto = false;
              // Also detaches any loaded organ and instrument from the preview.
              limparValores();
          }
          else
              JOptionPane.showMessageDialog(null, "Aplica\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo j\u00ef\u00bf\u00bd existe");
       }
       // The name window closes in both cases.
       jNova.dispose();
    }
    
    //restaura os campos com os valores salvos quando n\u00ef\u00bf\u00bdo se apertou o Salvar
    public void cancelarAlteracoes()
    {
    	// Shows the last saved values again; for example a mass typed as 500 without Salvar goes
    	// back to 300.0 after defaults.
    	jTextFieldForca_x.setText("" + forca.x);
        jTextFieldForca_y.setText("" + forca.y);
        jTextFieldForca_z.setText("" + forca.z);
        jTextFieldConst_Mola.setText("" + contantek);
        jTextFieldMassa.setText("" + massa);
        jTextFieldDamping.setText("" + damping);
        jTextFieldDistEuc.setText("" + dist);
        jTextFieldParalaxe.setText("" + paralaxe);
     
    }
    
    
    //roda aplica\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo
    public void gerarApp()
    {
    	 // Java 3D threads drop to priority 1, the minimum, while the generated class is compiled
    	 // and started. They return to the previous priority afterwards, also when that fails.
         int prioridade = u.getJ3DThreadPriority();
    	 try{
    	 // A collection is requested before compiling to free memory for the new scene.
    	 System.gc();
         u.setJ3DThreadPriority(Thread.MIN_PRIORITY); // seta a prioridade minima 
         System.out.println("reduzindo prioridadede de " + prioridade + " para " + Thread.MIN_PRIORITY);
    	 
         // Only printed; the compile itself runs through ProcessBuilder below with the same
         // arguments.
         String compilar = "javac " + applicationName +".java";  
         System.out.println(compilar);
         System.out.println("compilando");
         // The compiler writes its messages straight to this program's output and error, so no
         // unread pipe can fill up and stop it.
         Process pComp = new ProcessBuilder("javac", applicationName + ".java").inheritIO().start();
         // Blocks the calling thread, the event thread when the button is used, until javac exits;
         // its exit code is not read.
         pComp.waitFor();
         System.out.println("executando");
         
         JFrame fApp = new JFrame(applicationName);
         GraphicsConfigTemplate3D g3d1 = new GraphicsConfigTemplate3D();
         GraphicsEnvironment ge1 = GraphicsEnvironment.getLocalGraphicsEnvironment();
         GraphicsDevice defaultScreen = ge1.getDefaultScreenDevice();
         GraphicsConfiguration gcn1 = defaultScreen.getBestConfiguration(g3d1);
            
         // Canvas for the generated scene, made with the same best-configuration lookup as the
         // wizard's canvas.
         Canvas3D cApp = new Canvas3D(gcn1);
         
         //reflection
         Class [] partypes = new Class[1];
         // The generated class has a constructor taking one Canvas3D, which is the signature
         // looked up here.
         partypes[0] = cApp.getClass();
         
         // The class is found only if the directory javac wrote into is on the class path; once
         // loaded, the same loader returns the same class on later calls in this session.
         Class cExecutar = Class.forName(applicationName);         
         Constructor consExec = cExecutar.getConstructor(partypes);         
                  
         Object [] argList = new Object[1];
         argList[0] = cApp;                           
         
         // The generated constructor builds its scene on cApp; the instance itself is not kept.
         consExec.newInstance(argList);
         
         Container ctApp = fApp.getContentPane();
         ctApp.add(cApp);
         
         fApp.setSize(600, 400);
         fApp.setVisible(true);
         fApp.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);  
         fApp.setExtendedState(JFrame.NORMAL);
         
         // Restores the priority read at the start.
         u.setJ3DThreadPriority(prioridade); // seta a prioridade para a previa
    	  
    	 }
    	 catch(Exception e)
         {
             e.printStackTrace();
             u.setJ3DThreadPriority(prioridade);
         }
    	
    }
    
    //gera o c\u00ef\u00bf\u00bddigo do aplicativo
    public void gerarCodigo()
    {
        // Writes the application as Java source into a file named after it and shows the text in a
        // window.
        System.out.println("gerando codigo");
        
        if(applicationName == null) // se aplicationName \u00ef\u00bf\u00bd null, n\u00ef\u00bf\u00bdo tem nenhuma aplicacao
        {
            System.out.println("ERRO: voc\u00ef\u00bf\u00bd deve criar uma aplica\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo primeiro");
            return;
        }
        // The paths of both objects go into the code, so both must have been loaded.
        if(caminhoOrg == null || caminhoInst == null)
        {
            System.out.println("ERRO: carregue o orgao e o instrumento no Loader primeiro");
            return;
        }
        
        // Each flag is true when its checkbox is checked.
        Object [] stereoObj = jCheckBoxEstereo.getSelectedObjects();
        boolean stereo = (stereoObj != null); 
        
        Object [] defVet = jCheckBoxDeform.getSelectedObjects();
        boolean def = (defVet != null); 
        
        Object [] colVet = jCheckBoxCollision.getSelectedObjects();
        boolean collision = (colVet != null); 
        
        String cParametro = "";
        // Chosen even when collision is off, but used only when it is on.
        Object [] tipoColisao = jRadioOctree.getSelectedObjects();
        if (tipoColisao != null)
        {   
        	cParametro = "Object3D.OCTREE";
            
        }
        else
        {
        	cParametro = "Object3D.CJAVA";
            
        }
        
        //linhas do arquivo
        String [] linha = new String[100];
        int cLinha = 0;
        
        linha[cLinha++] = "import FenvoTia.*;";
        linha[cLinha++]	= "import javax.swing.JFrame;";
        linha[cLinha++]	= "import java.awt.Container;";
        linha[cLinha++]	= "import java.awt.event.*;";
        linha[cLinha++]	= "import javax.media.j3d.*;";
        linha[cLinha++]	= "import javax.vecmath.*;";       
        linha[cLinha++]	= "import com.sun.j3d.loaders.objectfile.ObjectFile;";
        linha[cLinha++]	= "import java.awt.GraphicsConfiguration;";
        linha[cLinha++]	= "import java.awt.GraphicsEnvironment;";
        linha[cLinha++]	= "import java.awt.GraphicsDevice;";        
        // The class takes the application's name, so the name has to be a valid Java identifier
        // for the source to compile.
        linha[cLinha++] = "public class " + applicationName + " extends Environment{";
        linha[cLinha++] = "//atributos ";
        linha[cLinha++] = "// - Lista de objetos no universo";        
        linha[cLinha++] = "\tObject3D objetos[];";
        linha[cLinha++] = "// - detec\u00ef\u00bf\u00bdao de colis\u00ef\u00bf\u00bdo";        
        linha[cLinha++] = "    Collision cd;";
        linha[cLinha++] = "// - deforma\u00ef\u00bf\u00bdao";        
        linha[cLinha++] = "\tDeformation def;";        
        linha[cLinha++] = "public " + applicationName + "(Canvas3D c) {";
        // The stereo flag is written as the literal true or false into the super call.
        linha[cLinha++] = "\tsuper(c, " + stereo+ ");";
        linha[cLinha++] = "//Instancia\u00ef\u00bf\u00bdao dos atributos";
        linha[cLinha++] = "// - Instancia\u00ef\u00bf\u00bdao dos objetos";        
        linha[cLinha++] = "\t\tobjetos = new Object3D[2];";
        String tipoObjDef; // vai ter o tipo de deforma\u00ef\u00bf\u00bdo e se tem detec\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo de colis\u00ef\u00bf\u00bdo
        
        //colocar o tipo de detec\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo de colis\u00ef\u00bf\u00bdo
        if (collision)
            tipoObjDef = cParametro;
        else
            tipoObjDef = "0";
        
        if (def)
            tipoObjDef = tipoObjDef + " + Object3D.DEFORMATION";
        if (stereo)
            tipoObjDef = tipoObjDef + " + Object3D.STEREOSCOPY";
        
        
        // barras invertidas do caminho precisam ser escapadas no fonte gerado
        String caminhoformato = caminhoOrg.replaceAll("\\\\","\\\\\\\\");
        // The organ becomes a deformable ObjDef with the combined flags; the instrument below
        // becomes an ObjRig with the stereo flag only.
        linha[cLinha++] = "\t\tobjetos[0] = new ObjDef(\"" + caminhoformato + "\", ";
        linha[cLinha++] = tipoObjDef + ", ObjectFile.RESIZE);";
        
        
        String tipoObjRig; // vai ter o tipo de estereoscopia
        
        if (stereo)
            tipoObjRig = "Object3D.STEREOSCOPY";
        else
            tipoObjRig = "0";
        caminhoformato = caminhoInst.replaceAll("\\\\","\\\\\\\\");
        linha[cLinha++] = "\t\tobjetos[1] = new ObjRig(\"" + caminhoformato + "\", ";
        linha[cLinha++] = tipoObjRig + ", ObjectFile.RESIZE);";
        linha[cLinha++] = "//Adi\u00ef\u00bf\u00bdao dos objetos no universo";        
        linha[cLinha++] = "\t\tthis.add(objetos[0]);";
        linha[cLinha++] = "\t\tthis.add(objetos[1]);";
        
        //c\u00ef\u00bf\u00bddigo para a deforma\u00ef\u00bf\u00bdo
        if (def)
        {
            linha[cLinha++] = "// - Instancia\u00ef\u00bf\u00bdao da deforma\u00ef\u00bf\u00bdao";
            linha[cLinha++] = "\t\tParameters p = new Parameters();";
            // The deformation object comes from the organ, and the Functionalities values are
            // copied into its Parameters with an f suffix.
            linha[cLinha++] = "\t\tdef = ((ObjDef)objetos[0]).getDeformation();";
            linha[cLinha++] = "\t\tp.setForce(" + forca.x + "f, " + forca.y + "f, " + forca.z + "f);";
            linha[cLinha++] = "\t\tp.setMass(" + massa + "f);";
            linha[cLinha++] = "\t\tp.setDamping(" + damping + "f);";
            linha[cLinha++] = "\t\tp.setConstSpring(" + contantek + "f);";
            linha[cLinha++] = "\t\tdef.setParameters(p);";
        }
        
        
        //c\u00ef\u00bf\u00bddigo para detec\u00ef\u00bf\u00bdao de colis\u00ef\u00bf\u00bdo
        if (collision)
        {
            linha[cLinha++] = "// - Instancia\u00ef\u00bf\u00bdao da detec\u00ef\u00bf\u00bdao de colis\u00ef\u00bf\u00bdo";
            linha[cLinha++] = "\t\tcd = ((ObjDef)objetos[0]).getCollisionDetector();";
            // The precision is set only for the Octree detector; with the Java collision option no
            // parameter is written.
            if (tipoColisao != null){
                linha[cLinha++] = "\t\t((Octree)cd).setPrecision(" + dist + ");";
            }
                            
            // With deformation on, the deformation object listens for collisions.
            if (def)
                linha[cLinha++] = "\t\tcd.setCollisionListener(def);";
            // The detector is attached to the scene inside its own BranchGroup.
            linha[cLinha++] = "\t\tBranchGroup bgTemp = new BranchGroup();";
            linha[cLinha++] = "\t\tbgTemp.addChild(cd);";
            linha[cLinha++] = "\t\tsuper.myLocale.addBranchGraph(bgTemp);";
        }
        
        //Estereoscopia
        if (stereo)
        {
            
            linha[cLinha++] = "// - Estereoscopia"; 
            linha[cLinha++] = "\t\tsuper.setEyeOffset(" + paralaxe + "f);";
        }
        
        linha[cLinha++] = "// - Dispositivo";        
        // The mouse drives the instrument's motion transform.
        linha[cLinha++] = "\t\tMouse m = new Mouse(objetos[1].getMotionTransform(), super.myLocale);";
        //ESCALA, TRANSLA\u00ef\u00bf\u00bdAO E ROTA\u00ef\u00bf\u00bdAO DO \u00ef\u00bf\u00bdRG\u00ef\u00bf\u00bdO
        linha[cLinha++] = "\t\tobjetos[0].setScale(new Vector3d (" + eo.x + "f," + eo.y + "f," + eo.z + "f)); ";
        linha[cLinha++] = "\t\tobjetos[0].setTranslation(new Vector3d (" + to.x + "f," + to.y + "f," + to.z + "f)); ";
        linha[cLinha++] = "\t\tobjetos[0].setRotation(new AxisAngle4d (" + ro.x + "f," + ro.y + "f," + ro.z + "f," + ro.angle + "f));";
        
        //ESCALA, TRANSLA\u00ef\u00bf\u00bdAO E ROTA\u00ef\u00bf\u00bdAO DO INSTRUMENTO
        linha[cLinha++] = "\t\tobjetos[1].setScale(new Vector3d (" + ei.x + "f," + ei.y + "f," + ei.z + "f)); ";
        linha[cLinha++] = "\t\tobjetos[1].setTranslation(new Vector3d (" + ti.x + "f," + ti.y + "f," + ti.z + "f)); ";
        linha[cLinha++] = "\t\tobjetos[1].setRotation(new AxisAngle4d (" + ri.x + "f," + ri.y + "f," + ri.z + "f," + ri.angle + "f));";
        linha[cLinha++] = "\t}";
          
        // The generated main builds its own canvas and frame, so the file also runs outside the
        // wizard.
        linha[cLinha++] = "\tpublic static void main (String arg[])";
        linha[cLinha++] = "\t{";
        linha[cLinha++] = "   GraphicsConfigTemplate3D g3d = new GraphicsConfigTemplate3D();";
        linha[cLinha++] = "   GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();";
        linha[cLinha++] = "   GraphicsDevice defaultScreen = ge.getDefaultScreenDevice();";
        linha[cLinha++] = "   GraphicsConfiguration gcn = defaultScreen.getBestConfiguration(g3d);";
        linha[cLinha++] = "\t\tCanvas3D c = new Canvas3D(gcn);";
        linha[cLinha++] = "\t\t" + applicationName + " n = new " + applicationName +"(c);";
        linha[cLinha++] = "\t\tJFrame frm = new JFrame(\"" + applicationName +"\");";
        linha[cLinha++] = "\t\tContainer ct = frm.getContentPane();";
        linha[cLinha++] = "\t\tct.add(c);";
        linha[cLinha++] = "\t\tfrm.setSize(600,400);";
        linha[cLinha++] = "\t\tfrm.setVisible(true);";
        linha[cLinha++] = "\t\tfrm.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);";
        linha[cLinha++] = "\t}";
        linha[cLinha++] = "}";
        
                
        JFrame telaCodigo = new JFrame("Code");
        Container cCodigo = telaCodigo.getContentPane();
        JTextArea textCodigo = new JTextArea();
        textCodigo.setEditable(false);
        
        JScrollPane scrollCodigo = new JScrollPane(textCodigo);
        
        cCodigo.add(scrollCodigo);
        
        try
        {
            // Written in the working directory under the name gerarApp passes to javac.
            FileOutputStream fs = new FileOutputStream(applicationName + ".java");
            DataOutputStream out = new DataOutputStream(fs);
            
            for( int i = 0; i < cLinha; i++)
            {
                // writeBytes keeps only the low eight bits of each char, one byte per character.
                out.writeBytes(linha[i]);
                out.writeBytes("\n");
                textCodigo.append(linha[i]);
                textCodigo.append("\n");
                
            }   
        // An exception while writing is printed, and the window still opens with the lines
        // appended so far.
        fs.close();
        out.close();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        System.out.println("linhas: " + cLinha);
        telaCodigo.setSize(800, 600);
        telaCodigo.setVisible(true);
    }
    
    //seta as variaveis de deforma\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo
    public void salvarDef(){
        // Any field that is not a number throws at that step; the steps before it keep their new
        // values.
        forca.x = Float.parseFloat(jTextFieldForca_x.getText());
        forca.y = Float.parseFloat(jTextFieldForca_y.getText());
        forca.z = Float.parseFloat(jTextFieldForca_z.getText());
        massa = Float.parseFloat(jTextFieldMassa.getText());
        damping = Float.parseFloat(jTextFieldDamping.getText());
        contantek = Float.parseFloat(jTextFieldConst_Mola.getText());
    }
    
    //seta as variaveis de detec\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo de colis\u00ef\u00bf\u00bdo
    public void salvarOctree(){
    	// Parsed as double because dist is double; the generated code writes it without a suffix.
    	dist = Double.parseDouble(jTextFieldDistEuc.getText());
    }
    
    //seta estereoscopia
    public void salvarParalaxe(){
    	paralaxe = Float.parseFloat(jTextFieldParalaxe.getText());
    }
    
        
    //MUDA ESCALA DO ORGAO OU DO INSTRUMENTO SELECIONADO
    public void mudaEscala ()
    {
    	// Reads the shared fields into the scale of the selected object and rebuilds its whole
    	// transform from scale, rotation and translation, so earlier translation and rotation
    	// stay. It needs tgOrg or tgInst from a previous load.
    	if (jRadioOrg.isSelected()){
            eo.x = Double.parseDouble(xTextoEscala.getText());
            eo.y = Double.parseDouble(yTextoEscala.getText());
            eo.z = Double.parseDouble(zTextoEscala.getText());
            Transform3D t = new Transform3D();                   
            t.setScale(eo);
            t.setRotation(ro);
            t.setTranslation(to);
            tgOrg.setTransform(t);
    	}
    	else if (jRadioInstM.isSelected()){
            // Instrument branch: the same fields, written into ei and tgInst.
            ei.x = Double.parseDouble(xTextoEscala.getText());
            ei.y = Double.parseDouble(yTextoEscala.getText());
            ei.z = Double.parseDouble(zTextoEscala.getText());
            Transform3D t = new Transform3D();                   
            t.setScale(ei);
            t.setRotation(ri);
            t.setTranslation(ti);
            tgInst.setTransform(t);
    	}
    }
    
    //muda Translacao do objeto cujo Radio Button esta selecionado
    public void mudaTranslacao()
    {
    	// Replaces only the translation values, then rebuilds the transform with the stored scale
    	// and rotation.
    	if (jRadioOrg.isSelected()){
    		to.x = Double.parseDouble(xTextoTransalacao.getText());
                to.y = Double.parseDouble(yTextoTransalacao.getText());
                to.z = Double.parseDouble(zTextoTransalacao.getText());
                Transform3D t = new Transform3D();                   
                t.setScale(eo);
                t.setRotation(ro);
                t.setTranslation(to);
                tgOrg.setTransform(t);
    	}
    	else if (jRadioInstM.isSelected()){
    		ti.x = Double.parseDouble(xTextoTransalacao.getText());
                ti.y = Double.parseDouble(yTextoTransalacao.getText());
                ti.z = Double.parseDouble(zTextoTransalacao.getText());
                Transform3D t = new Transform3D();                   
                t.setScale(ei);
                t.setRotation(ri);
                t.setTranslation(ti);
                tgInst.setTransform(t);            
    	}
    }
    
    //muda Rotacao do objeto que esta selecionado
    public void mudaRotacao()
    {
    	// Replaces axis and angle; with a zero angle the rotation part has no effect.
    	if (jRadioOrg.isSelected()){
               ro.x = Double.parseDouble(xTextoRotacao.getText());
               ro.y = Double.parseDouble(yTextoRotacao.getText());
               ro.z = Double.parseDouble(zTextoRotacao.getText());
               ro.angle = Double.parseDouble(aTextoRotacao.getText());
               Transform3D t = new Transform3D();                   
               t.setScale(eo);
               t.setRotation(ro);
               t.setTranslation(to);
               tgOrg.setTransform(t);
    	}
    	else if (jRadioInstM.isSelected()){
               ri.x = Double.parseDouble(xTextoRotacao.getText());
               ri.y = Double.parseDouble(yTextoRotacao.getText());
               ri.z = Double.parseDouble(zTextoRotacao.getText());
               ri.angle = Double.parseDouble(aTextoRotacao.getText());
               Transform3D t = new Transform3D();                   
               t.setScale(ei);
               t.setRotation(ri);
               t.setTranslation(ti);
               tgInst.setTransform(t);
        }
    }
    
     /**
      * Loads the OBJ file stored for the selected description into the preview, replacing the
      * earlier object of the same kind. The organ is loaded at file size under a fixed 0.027 scale
      * and drawn as black wireframe; the instrument is resized by the loader and keeps its own
      * appearance.
      */
     public void carregaObjeto(int tipo) //tipo = 0 -> \u00ef\u00bf\u00bdrg\u00ef\u00bf\u00bdo; tipo = 1 -> instrumento
     {
        
    	 String nome_arquivo ="";
         
         ObjectFile obj;
         if(tipo == 0)
         {
        	// Index 0 counts as no selection, so limparValores can reset the combo without loading
        	// anything.
        	if (comboOrgao.getSelectedIndex()==0){
         	return;
        	}
         	obj = new ObjectFile();
         	
         	String des = (String) comboOrgao.getSelectedItem();
         	// The database maps the description to the file path saved in the Database tab.
         	nome_arquivo = ap.CaminhoImagem(des);        	
         }
         else
         {
        	 if (comboInstM.getSelectedIndex()==0)
              		return;
        	 // RESIZE makes the loader scale the instrument to a standard size.
        	 obj = new ObjectFile(ObjectFile.RESIZE);
            	String des = (String) comboInstM.getSelectedItem();
            	nome_arquivo = ap.CaminhoImagem(des);
         }
         
         BranchGroup bgAux=null;        
         
         try {
            bgAux = obj.load(nome_arquivo).getSceneGroup();
         }
         catch (Exception e){
            e.printStackTrace();
            // Nothing was loaded: the scene keeps what it had.
            return;
         }
         // Takes the first child of the loaded group as a Shape3D, so the model's scene must start
         // with a shape; its geometry and appearance go into a new Shape3D.
         Shape3D temp = (Shape3D) bgAux.getChild(0);
         Shape3D shape = new Shape3D(temp.getGeometry(), temp.getAppearance());
         
         if (tipo == 0)
         {   
             //objeto original
             caminhoOrg = nome_arquivo;
             if (bgOrg!=null)
                 bgOrg.detach();
             
             bgOrg = new BranchGroup();
             // Without ALLOW_DETACH the group could not be detached once live, either by the next
             // load or by limparValores.
             bgOrg.setCapability(BranchGroup.ALLOW_DETACH );            
             
           Appearance appearance11 = new Appearance();
           appearance11.setCapability(Appearance.ALLOW_MATERIAL_READ );
           appearance11.setCapability(Appearance.ALLOW_MATERIAL_WRITE);
           PolygonAttributes attributes11 = new PolygonAttributes();
           // Line mode draws the organ as wireframe, and back faces are culled.
           attributes11.setPolygonMode(PolygonAttributes.POLYGON_LINE);
           attributes11.setCullFace(PolygonAttributes.CULL_BACK);
           appearance11.setPolygonAttributes(attributes11);    
           Color3f objColor = new Color3f(0.0f, 0.0f, 0.0f);
           Color3f black = new Color3f(0.0f, 0.0f, 0.0f);
           Color3f white = new Color3f(1.0f, 1.0f, 1.0f);
           // Ambient, emissive and diffuse black, specular white, shininess 64.
           appearance11.setMaterial( new Material( objColor, black, objColor, white, 64.0f ) );
           shape.setAppearance(appearance11);
             
           
          
           // Fixed scale of 0.027 above tgOrg, so user scales multiply it: a scale of 2 on each
           // axis shows the organ at 0.054 of file size.
           TransformGroup tgAux = new TransformGroup();
           Transform3D aux = new Transform3D();
           aux.setScale(0.027f);
           tgAux.setTransform(aux);
           
           tgOrg = new TransformGroup();
           // Both capabilities are needed because the mudaX methods and carregaAplicacao set the
           // transform after the group is live.
           tgOrg.setCapability ( TransformGroup.ALLOW_TRANSFORM_READ );
           tgOrg.setCapability ( TransformGroup.ALLOW_TRANSFORM_WRITE );
           bgOrg.addChild(tgAux);           
           tgAux.addChild(tgOrg);           
           tgOrg.addChild(shape);
           // The new tgOrg starts with an identity transform; eo, to and ro are applied only by a
           // mudaX press or by carregaAplicacao.
           myLocale.addBranchGraph(bgOrg);
         }
         else if (tipo==1)
         {
            //objeto rigido
        	 caminhoInst = nome_arquivo;
        	 
        	 if (bgInst!=null)
        		 bgInst.detach();
        	 
             bgInst = new BranchGroup();
             // Detach capability for the next replacement, as for the organ.
             bgInst.setCapability( BranchGroup.ALLOW_DETACH );
             
             tgInst = new TransformGroup();
             // Read and write are needed because the mudaX methods change the transform while it
             // is live.
             tgInst.setCapability ( TransformGroup.ALLOW_TRANSFORM_READ );
             tgInst.setCapability ( TransformGroup.ALLOW_TRANSFORM_WRITE );
             
             bgInst.addChild(tgInst);
             tgInst.addChild(shape);
             myLocale.addBranchGraph(bgInst);
         }
     }
    
    // Build the view branch graph for the given canvas.
    // Return the root branch group node.
    private BranchGroup buildViewBranch(Canvas3D c)
    {
        // Create the root of the branch graph
        BranchGroup viewBranch = new BranchGroup();
                       
        // Create a transform to initialize the view
        Transform3D viewXfm = new Transform3D();        
        // Place the viewer at z = 2
        viewXfm.set(new Vector3f(0.0f,0.0f,2.0f));
        
        // Create a transform group and add it to the viewBranch graph
        TransformGroup viewXfmGroup = new TransformGroup(viewXfm);
        // The key navigator writes this transform while the branch is live, which needs both
        // capabilities.
        viewXfmGroup.setCapability(TransformGroup.ALLOW_TRANSFORM_READ );
        viewXfmGroup.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE );
                                              
        // Define a bounding leaf node for the viewer
        BoundingSphere movingBounds = new BoundingSphere(new Point3d(0.0,0.0,0.0), 100.0);
        // The bounding leaf is a child of the moving transform group, so its region follows the
        // viewer.
        BoundingLeaf boundLeaf = new BoundingLeaf(movingBounds);
        ViewPlatform myViewPlatform = new ViewPlatform();
                   
        viewXfmGroup.addChild(boundLeaf);

        // Create the PhysicalBody and PhysicalEnvironment objects
        PhysicalBody myBody = new PhysicalBody();
        PhysicalEnvironment myEnvironment = new PhysicalEnvironment();
        
        // Add the ViewPlatform to the transform group
        viewXfmGroup.addChild(myViewPlatform);
                
        // Add the view transform group to the view branch
        viewBranch.addChild(viewXfmGroup);

        // Attach a View object to the ViewPlatform and configure it
        View myView = new View();
        // The canvas renders what this View sees from the platform.
        myView.addCanvas3D(c);          // Attach the canvas to the View
        myView.attachViewPlatform(myViewPlatform);
        myView.setPhysicalBody(myBody);
        myView.setPhysicalEnvironment(myEnvironment);
                
        // Create a key navigator to move the viewBranch around
        KeyNavigatorBehavior keyNav = new KeyNavigatorBehavior(viewXfmGroup);
        // Scheduled by the bounding leaf, which moves with the viewer, so the behaviour keeps
        // running wherever the keys take the view.
        keyNav.setSchedulingBoundingLeaf(boundLeaf);
        viewBranch.addChild(keyNav);
        
        MouseRotate rNav = new MouseRotate(viewXfmGroup);
        rNav.setSchedulingBounds(movingBounds);

        MouseTranslate tNav = new MouseTranslate(viewXfmGroup);
        tNav.setSchedulingBounds(movingBounds);
        
        // Only the key navigator is added to the branch.
        return viewBranch;
    }
    
    /**
     * Puts the organ's stored scale, translation and rotation into the shared fields, so they show
     * that object before the next Ok press.
     */
    public void valoresOrgao (){
        xTextoEscala.setText(""+ eo.x);
        yTextoEscala.setText(""+ eo.y);
        zTextoEscala.setText(""+ eo.z);
        xTextoTransalacao.setText(""+ to.x);
        yTextoTransalacao.setText(""+ to.y);
        zTextoTransalacao.setText(""+ to.z);
        xTextoRotacao.setText(""+ ro.x);
        yTextoRotacao.setText(""+ ro.y);
        zTextoRotacao.setText(""+ ro.z);
        aTextoRotacao.setText(""+ ro.angle);
                
    }
    /**
     * Same for the instrument, from ei, ti and ri.
     */
    public void valoresInstr (){
        xTextoEscala.setText(""+ ei.x);
        yTextoEscala.setText(""+ ei.y);
        zTextoEscala.setText(""+ ei.z);
        xTextoTransalacao.setText(""+ ti.x);
        yTextoTransalacao.setText(""+ ti.y);
        zTextoTransalacao.setText(""+ ti.z);
        xTextoRotacao.setText(""+ ri.x);
        yTextoRotacao.setText(""+ ri.y);
        zTextoRotacao.setText(""+ ri.z);
        aTextoRotacao.setText(""+ ri.angle);
                
    }
    
     /**
      * Clears the type combo, description and path before a new entry; nothing is written to the
      * database.
      */
     private void jButtonNovoMousePressed(MouseEvent evt)
    {
        //limpa os valores.
        combo.setSelectedIndex(0);
        jTextFieldDescricao.setText("");
        jTextFieldImagem.setText("");
    }
     /**
      * Inserts a catalogue object and returns the result, which the Gravar handler uses to decide
      * whether the Loader combo gets the new description.
      */
     private boolean jButtonGravarMousePressed(MouseEvent evt)
    {
       
        boolean ok = false;
        String t = null;
        // Organ radio selected gives the organ type; otherwise the instrument type.
        Object [] tipoObj = jRadioTo.getSelectedObjects();
        if (tipoObj != null)
        {   
            t = "\u00D3rgao";
        }
        else
            t = "Instrumento M\u00E9dico";
        
        String d = jTextFieldDescricao.getText();
        String i = jTextFieldImagem.getText();
        
        // Type, description and file path are sent as typed; an empty description is not checked
        // here.
        ok = ap.InserirDados(t,d,i);
        if (ok)
        {
            JOptionPane.showMessageDialog(null, "Gravado no Banco com sucesso!");
        
        }
        else
        {
        	JOptionPane.showMessageDialog(null, "ERRO: Problema na grava\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo no Banco!");
        }
        return ok;
    }
    
    //excluir objeto
    private void jButtonRemoverMousePressed(MouseEvent evt)
    {
        // Deletes by description; the Loader combos keep the entry.
        boolean ok = false;
        String d = jTextFieldDescricao.getText();
        ok = ap.ExcluirDados(d);
        if ( ok ) {
            JOptionPane.showMessageDialog(null, "Removido com sucesso!");
          
        	
        }
        else
        	JOptionPane.showMessageDialog(null, "ERRO: Problema na remo\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo!");    	
        
    }
    
    
    //excluir aplicacao
    private void excluirAppManut()
    {
        // Deletes the application named in the maintenance name field, which carregaAplicacaoManut
        // filled.
        boolean ok = false;
        String d = texNomeApp.getText();
        ok = ap.ExcluirApp(d);
        if ( ok ) {
        	JOptionPane.showMessageDialog(null, "Removido com sucesso!");
                // On success the name also leaves the maintenance combo and the name and feature
                // fields are cleared; the numeric fields keep their values.
                cAppBd.removeItem(texNomeApp.getText());
        	//limpa campos para manutencao
                texNomeApp.setText("");
                textDef.setText("");
                texDC.setText("");
                textEst.setText("");
        	
        }
        else
        	JOptionPane.showMessageDialog(null, "ERRO: Problema na remo\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo!");    	
        
    }
    
    //alterar dados do objeto
    private void jButtonAlterarMousePressed(MouseEvent evt)
    {
        // Updates the type and path of the object with this description.
        boolean ok = false;
        String t = null;
        Object [] tipoObj = jRadioTo.getSelectedObjects();
        if (tipoObj != null)
        {   
            t = "\u00D3rgao";
        }
        else
            t = "Instrumento M\u00E9dico";
        
        String d = jTextFieldDescricao.getText();
        String i = jTextFieldImagem.getText();
        
        ok = ap.AlterarDados(t,d,i);
        if (ok)
        {
            JOptionPane.showMessageDialog(null, "Altera\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo com sucesso!");
        
        }
        else
        {
        	JOptionPane.showMessageDialog(null, "Problema na altera\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo!");
        }

    }
    
    
    //consultar dados do objeto pelo nome
    private void jButtonConsultarMousePressed(MouseEvent evt)
    {
        
        // Looks the description up; only a failure is reported here.
        boolean ok = false;
        String d = jTextFieldDescricao.getText();
        ok = ap.ConsultarDados(d);
        if (!ok)
        {
        	JOptionPane.showMessageDialog(null, "ERRO: Problema na consulta!");
        }
     
        
    }
   
    
    
    
    //escolhe o arquivo da imagem e coloca o caminho no campo de texto
    private void jButtonImagemMousePressed(MouseEvent evt){
    	// A cancelled chooser leaves the path field as it was and shows the error message.
    	boolean ok = false;
        JFileChooser chooser = new JFileChooser();
        int returnVal = chooser.showOpenDialog(null);
        String nome_arquivo="";        
        
        if(returnVal == JFileChooser.APPROVE_OPTION)
        {
            // The full path of the chosen file goes into the field and is stored by Gravar or
            // Alterar.
            nome_arquivo = chooser.getSelectedFile().getPath();
                        
            jTextFieldImagem.setText(nome_arquivo);
            ok = true;
        }
        if(ok)
        	JOptionPane.showMessageDialog(null, "Imagem carregada com sucesso!");
        else
        	JOptionPane.showMessageDialog(null, "ERRO: Problema ao carregar imagem!");
        
    }
    
}
