/*
 * Builds a Swing form for keeping records that have a type chosen from a fixed list, a description
 * and an image file path. Each button press is passed to the AplicacaoBancoFramework instance held
 * in banco. The constructor opens that bank before it builds any component, so the frame is shown
 * only if opening succeeds. Each handler reads the combo box and text fields when the button is
 * pressed, calls one bank method and reports the boolean result in a dialog. Removal and lookup
 * send only the description, while saving and changing also send the type and image path.
 */
package FenvoTia.Banco;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class Interface extends JFrame
{
	private JLabel        jLabelTipo;
	private JLabel        jLabelDescricao;
	private JLabel        jLabelImagem;
	
	//Botões
	private JButton       jButtonNovo;
	private JButton       jButtonRemover;
	private JButton       jButtonSair;
	private JButton       jButtonGravar;
	private JButton       jButtonAlterar;
	private JButton       jButtonConsultar;
	private JButton       jButtonImagem;
	
	private JTextField    jTextFieldImagem;
	private JTextField    jTextFieldDescricao;
	private JTextField		jTextFieldTipo;
	private JComboBox     combo1;
	/**
	 * Each panel holds one row, and the content pane's FlowLayout places the four rows in the
	 * order they are added near the end of the constructor, wrapping them within the 650-pixel
	 * width.
	 */
	JPanel                 painelT, painelD, painelI, botao;

	/**
	 * Entry 0 is a blank placeholder, and the Novo handler resets the combo to it, so Gravar or
	 * Alterar pressed right after Novo send that blank string as the type.
	 */
	public String tipo[] = { " ", "Órgao", "Instrumento Médico" };
	/**
	 * Created during field initialisation, before the constructor body runs, so every handler
	 * works on this same instance.
	 */
	AplicacaoBancoFramework banco = new AplicacaoBancoFramework();
	
	public Interface()
	{
		super( "Manutenção do Banco" );
	
		try
		{
			// Runs first inside the try, so if it throws, no component is built, setVisible is
			// never reached, and the exception is only printed.
			banco.AbrirBanco();
		
			Container container = getContentPane();
			container.setLayout( new FlowLayout() );

			painelT =  new JPanel(new FlowLayout());
			painelD =  new JPanel(new FlowLayout());
			painelI =  new JPanel(new FlowLayout());
			botao = new JPanel(new FlowLayout());

			//Configura o Label e o JComboBox com os tipos
			jLabelTipo = new JLabel( "Tipo" );
			combo1 = new JComboBox(tipo);
			// FlowLayout ignores the BorderLayout.WEST constraint, so the label and combo simply
			// appear left to right in the order they are added.
			painelT.add(jLabelTipo, BorderLayout.WEST);
			painelT.add(combo1, BorderLayout.WEST);

			//Configura o Label e o JTextField de descrição
			jLabelDescricao = new JLabel( "Descrição" );
			jTextFieldDescricao = new JTextField( 50 );
			painelD.add(jLabelDescricao, BorderLayout.WEST);				
			painelD.add(jTextFieldDescricao);

			//Configura o Botão "Imagem" e o JTextField de imagem
			jButtonImagem = new JButton("Imagem" );
			// The handlers listen for mousePressed instead of action events, so they run when the
			// mouse button goes down, and keyboard activation of the button does not reach them.
			jButtonImagem.addMouseListener(
            new MouseAdapter() {
               public void mousePressed( MouseEvent event )
               {
                  jButtonImagemMousePressed( event );
               }
            }
			);
			painelI.add(jButtonImagem, BorderLayout.WEST);

			jTextFieldImagem = new JTextField( 50 );
			painelI.add(jTextFieldImagem);

			//Configura botão NOVO
			jButtonNovo = new JButton();
			botao.add(jButtonNovo);
			jButtonNovo.setText( "Novo" );
			jButtonNovo.addMouseListener(
            new MouseAdapter() {
               public void mousePressed( MouseEvent event )
               {
                  jButtonNovoMousePressed( event );
               }
            }
			);
			// Adding a component that is already in this panel first removes it, so the button
			// still appears once and stays in place because nothing was added in between.
			botao.add(jButtonNovo);

			//Configura botão GRAVAR
			jButtonGravar = new JButton();
			botao.add(jButtonGravar);
			jButtonGravar.setText( "Gravar" );
			jButtonGravar.addMouseListener(
            new MouseAdapter() {
               public void mousePressed( MouseEvent event )
               {
                  jButtonGravarMousePressed( event );
               }
            }
			);
         
			botao.add(jButtonGravar);

			//Configura botão REMOVER
			jButtonRemover = new JButton();
			botao.add(jButtonRemover);
			jButtonRemover.setText( "Remover" );
			jButtonRemover.addMouseListener(
            new MouseAdapter() {
               public void mousePressed( MouseEvent event )
               {
                  jButtonRemoverMousePressed( event );
               }
            }
			);
			botao.add(jButtonRemover);

			//Configura botão ALTERAR
			jButtonAlterar = new JButton();
			botao.add(jButtonAlterar);
			jButtonAlterar.setText( "Alterar" );
			jButtonAlterar.addMouseListener(
            new MouseAdapter() {
               public void mousePressed( MouseEvent event )
               {
                  jButtonAlterarMousePressed( event );
               }
            }
			);
			botao.add(jButtonAlterar);

			//Configura botão CONSULTAR
			jButtonConsultar = new JButton();
			botao.add(jButtonConsultar);
			jButtonConsultar.setText( "Consultar" );
			jButtonConsultar.addMouseListener(
            new MouseAdapter() {
               public void mousePressed( MouseEvent event )
               {
                  jButtonConsultarMousePressed( event );
               }
            }
			);
			botao.add(jButtonConsultar);

			//Configura botão SAIR
			jButtonSair = new JButton();
			botao.add(jButtonSair);
			jButtonSair.setText( "Sair" );
			jButtonSair.addMouseListener(
            new MouseAdapter() {
               public void mousePressed( MouseEvent event )
               {
                  jButtonSairMousePressed( event );
               }
            }
			);
			botao.add(jButtonSair);

			container.add(painelT);				
			container.add(painelD);				
			container.add(painelI);				
			container.add(botao);				
			setSize(650, 200);		
			setLocation(400, 250);
			setVisible( true );
		}
		catch (Exception e1)
		{ e1.printStackTrace(); }
	}

	//Quando é pressionado o botão "Novo", são limpos todos os campos
	private void jButtonNovoMousePressed( MouseEvent event )
	{
		combo1.setSelectedIndex(0);
		jTextFieldDescricao.setText( "" );
		jTextFieldImagem.setText( "" );
	}  

	//Quando é pressionado o botão "Gravar"
	private void jButtonGravarMousePressed( MouseEvent event )
	{
		boolean result;
		// The combo holds only the strings from tipo, so the cast to String always succeeds.
		String tipo = (String)combo1.getSelectedItem();
		String descricao = jTextFieldDescricao.getText();
		String imagem = jTextFieldImagem.getText();

		result = banco.InserirDados(tipo, descricao, imagem);

		if (result)
			JOptionPane.showMessageDialog( null, "Gravado no Banco com sucesso!" );
		else
			JOptionPane.showMessageDialog( null, "Problema na gravação no Banco!" );
	} 

	//Quando é pressionado o botão "Remover"
	private void jButtonRemoverMousePressed( MouseEvent event )
	{
		boolean result;
		// Only the description identifies the record to remove, and the type and image fields are
		// ignored here.
		String descricao = jTextFieldDescricao.getText();

		result = banco.ExcluirDados(descricao);

		if (result)
			JOptionPane.showMessageDialog( null, "Removido com sucesso!" );
		else
			JOptionPane.showMessageDialog( null, "Problema na remoção!" );
	}  

	//Quando é pressionado o botão "Alterar"
	private void jButtonAlterarMousePressed( MouseEvent event )
	{
		boolean result;
		String tipo = (String)combo1.getSelectedItem();
		String descricao = jTextFieldDescricao.getText();
		String imagem = jTextFieldImagem.getText();

		// Reads the fields exactly as the Gravar handler does but calls AlterarDados instead of
		// InserirDados.
		result = banco.AlterarDados(tipo, descricao, imagem);        
		
		if (result)
			JOptionPane.showMessageDialog( null, "Alteração com sucesso!" );
		else
			JOptionPane.showMessageDialog( null, "Problema na alteração!" );
	}   

	//Quando é pressionado o botão "Consultar"
	private void jButtonConsultarMousePressed( MouseEvent event )
	{
		boolean result;
		String descricao = jTextFieldDescricao.getText();

		result = banco.ConsultarDados(descricao);

		// Only a failed lookup gets a dialog here, and a successful one shows nothing from this
		// method.
		if (!result)
			JOptionPane.showMessageDialog( null, "Problema na consulta!" );
			
	}   

	//Quando é pressionado o botão "Imagem", onde será feita a busca pela imagem
	private void jButtonImagemMousePressed( MouseEvent event )
	{        
		boolean result = false;

		JFileChooser chooser = new JFileChooser();            
		int ret = chooser.showOpenDialog(null);

		String imagem = "";

		// Cancelling or closing the chooser leaves the image field unchanged and shows the failure
		// message.
		if ( ret == JFileChooser.APPROVE_OPTION )
		{
			// The chosen file's path overwrites whatever was typed in the image field.
			imagem = chooser.getSelectedFile().getPath();    
			jTextFieldImagem.setText(imagem);

			result = true;
		}
		if (result)
			JOptionPane.showMessageDialog( null, "Imagem carregada com sucesso!" );
		else
			JOptionPane.showMessageDialog( null, "Problema ao carregar imagem!" );
	}   

	//Quando é pressionado o botão "Sair"
	private void jButtonSairMousePressed( MouseEvent event )
	{ 
		
		// Closes the bank first because nothing after System.exit runs.
		banco.FecharBanco();
		System.exit(0);
	}   

	public static void main( String args[] )
	{      
		Interface manipularImagem = new Interface();
		// This is set after the constructor has already shown the frame, so closing the window
		// ends the process directly without going through the Sair handler and its FecharBanco
		// call.
		manipularImagem.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);       
	}
}
