/*
 * Shows a modal AWT dialog with a message, a chosen set of buttons, an optional icon and an
 * optional beep, and keeps the button the user picked. The constructor stores the style bits,
 * calls DialogInit to build the layout, then shows the dialog. Because the dialog is modal,
 * setVisible does not return until a button handler or windowClosing disposes it, so the caller
 * reads getButtonPressed right after construction. A static flag shared by every instance lets
 * only one box run at a time. Button labels come from the MBResources bundle for the dialog's
 * locale, and icon images come from the /MBResources/ classpath folder.
 */
import java.awt.Button;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.URL;
import java.util.ResourceBundle;

/**
 * The dialog listens to itself: window events for the close box, action events from its own
 * buttons and focus events from its text area.
 */
public class MessageBox extends Dialog implements WindowListener , ActionListener , FocusListener
{
	/*
	 * Codigo demultiplexar o retorno da messagebox
	 * Quando se chama esta funcao o valor de retorno e' dado por getButtonPressed().
	 * De seguida pode-se obter/testar o valor aqui definido de forma a tratar o resultado.
	 */
	public static final int MB_YES			= 0x0001;
	public static final int MB_NO			= 0x0002;
	public static final int MB_OK			= 0x0004;
	public static final int MB_ABORT		= 0x0008;
	public static final int MB_RETRY		= 0x0010;
	public static final int MB_IGNORE		= 0x0020;
	public static final int MB_CANCEL		= 0x0040;

	/**
	 * Combined sets are plain ORs of the single-button bits, e.g. MB_YES_NO is 0x0001|0x0002 =
	 * 0x0003. DialogInit always adds the buttons in the fixed order Yes, No, OK, Abort, Retry,
	 * Ignore, Cancel, whatever order the caller ORed them in.
	 */
	public static final int MB_YES_NO				= MB_YES|MB_NO;
	public static final int MB_YES_NO_CANCEL		= MB_YES|MB_NO|MB_CANCEL;
	public static final int MB_OK_CANCEL			= MB_OK|MB_CANCEL;
	public static final int MB_RETRY_CANCEL		= MB_RETRY|MB_CANCEL;
	public static final int MB_ABORT_RETRY_IGNORE	= MB_ABORT|MB_RETRY|MB_IGNORE;

	/**
	 * This is the result when the dialog is closed from its window frame; being negative, it
	 * matches no button bit.
	 */
	public static final int MB_WINDOW_CLOSED		= -1;

	/*
	 * Constantes para definir o estilo da message box
	 */
	public static final int MB_ICON_EXCLAMATION		= 0x00010000;
	/**
	 * Icon values live in bits 16 to 23 and are not meant to be combined: DialogInit accepts
	 * exactly one of them or none.
	 */
	public static final int MB_ICON_QUESTION			= 0x00020000;
	public static final int MB_ICON_INFORMATION			= 0x00040000;
	public static final int MB_ICON_STOP				= 0x00080000;

	/**
	 * This is the top bit of the int, so the constant is negative.
	 */
	public static final int MB_SOUND_BEEP				= 0x80000000;

	/**
	 * These masks split a style word into three fields: buttons in the low 16 bits, icons in bits
	 * 16 to 23 and sounds in the top byte.
	 */
	public static final int MB_FLAGS_BUTTONS			= 0x0000ffff;
	public static final int MB_FLAGS_ICONS				= 0x00ff0000;
	public static final int MB_FLAGS_SOUNDS				= 0xff000000;

	/**
	 * The bundle is loaded while the field initializers run, right after the Dialog super
	 * constructor, so getLocale already answers; a missing MBResources bundle or key throws
	 * MissingResourceException from the constructor.
	 */
	private ResourceBundle	m_ResourcesBundle	= ResourceBundle.getBundle( "MBResources" , this.getLocale() );

	/**
	 * All seven buttons are always created; only those whose bit is set get a listener and a place
	 * in the panel.
	 */
	private Button	m_btnYes;
	private Button	m_btnNo;
	private Button	m_btnOK;
	private Button	m_btnAbort;
	private Button	m_btnRetry;
	private Button	m_btnIgnore;
	private Button	m_btnCancel;

	private TextArea	m_txtaMessage;

	/**
	 * The icon stays null unless an icon flag was given and its image loaded.
	 */
	private Icon		m_Icon;

	//Contador de MessageBox's abertas
	private static long	m_lCount	= 0;

	/**
	 * The flag is static, so every box shares it. It is true from the moment a box passes the
	 * guard in the constructor until a button or the close box disposes that box.
	 */
	private static boolean	m_bRunning	= false;

	private int		m_iStyle	= 0;
	/**
	 * This is the result read by getButtonPressed: one MB_ button bit, MB_WINDOW_CLOSED, or 0 when
	 * the box was refused because another was running.
	 */
	private int		m_iRet		= 0;

	public MessageBox( Frame owner , String title , String message , int style )
	{
		// The dialog is modal, so the later setVisible(true) blocks the calling code until dispose
		// is called.
		super( owner , title , true );

		m_btnYes	= new Button( m_ResourcesBundle.getString( "YesKey" ) );
		m_btnNo		= new Button( m_ResourcesBundle.getString( "NoKey" ) );
		m_btnOK		= new Button( m_ResourcesBundle.getString( "OKKey" ) );
		m_btnAbort	= new Button( m_ResourcesBundle.getString( "AbortKey" ) );
		m_btnRetry	= new Button( m_ResourcesBundle.getString( "RetryKey" ) );
		m_btnIgnore	= new Button( m_ResourcesBundle.getString( "IgnoreKey" ) );
		m_btnCancel	= new Button( m_ResourcesBundle.getString( "CancelKey" ) );

		m_txtaMessage = new TextArea();

		m_Icon		= null;

		// A second box built while one is open gives up before touching the style or the owner, so
		// its caller sees getButtonPressed() == 0, which matches no button.
		if ( true == m_bRunning )
		{
			m_iRet = 0;
			dispose();
			return;
		}
		else
			m_bRunning = true;

		// Names run messagebox0, messagebox1 and so on; the counter is bumped only by boxes that
		// got past the guard.
		setName( "messagebox" + String.valueOf( m_lCount++ ) );

		m_txtaMessage.setText( message );

		m_iStyle	= style;

		/*
		 * Torna bloqueante a interface (referida no construtor) e não a aplicação toda
		 * enquanto se está dentro destes possíveis n diálogos (modais)
		 */
		boolean b = owner.isEnabled();
		owner.setEnabled( false );
		this.DialogInit();
		owner.setEnabled( b );

		// This call blocks until a handler disposes the dialog; only then does the constructor
		// return with m_iRet set.
		this.setVisible( true );
	}

	public void windowDeactivated( WindowEvent e )
	{
	}

	/**
	 * The value is meaningful once the constructor has returned, which for a shown box is after
	 * the user has answered.
	 */
	public int getButtonPressed( )
	{
		return m_iRet;
	}

	/**
	 * Builds the whole dialog from m_iStyle and the message text: it picks the buttons, loads the
	 * icon, sizes the text area from the text, lays everything out with GridBagLayout, packs, and
	 * beeps if asked.
	 */
	private void DialogInit( )
	{
		String	mess;
		String	icon_file;
		URL		icon_url;
		Image	icon;
		int		rows;
		int		cols;
		int		lineEnd;
		int		lineStart;
		int		lineCols;
		int		tabPos;

		mess = m_txtaMessage.getText();

		// A style with no button bits, such as an icon flag alone, gets a single OK button, so the
		// box can always be dismissed by a button.
		if ( 0 == ( m_iStyle & MB_FLAGS_BUTTONS ) )
			m_iStyle |= MB_OK;

		this.setBackground( SystemColor.control );
		this.setForeground( SystemColor.controlText );

		m_txtaMessage.addFocusListener( this );
		m_txtaMessage.setEditable( false );

		//Buttons panel
		Panel panBtns;
		panBtns = new Panel();
		panBtns.setLayout( new FlowLayout( FlowLayout.CENTER , 4 , 2 ) );

		// Each set bit adds its button with this dialog as listener; actionPerformed maps the
		// button back to its bit.
		if ( 0 != ( m_iStyle & MB_YES ) )
		{
			m_btnYes.addActionListener( this );
			m_btnYes.setSize( 50 , 30 );
			panBtns.add( m_btnYes);
		}
		if ( 0 != ( m_iStyle & MB_NO ) )
		{
			m_btnNo.addActionListener( this );
			m_btnNo.setSize( 50 , 30 );
			panBtns.add( m_btnNo );
		}

		if ( 0 != ( m_iStyle & MB_OK ) )
		{
			m_btnOK.addActionListener( this );
			m_btnOK.setSize( 50 , 30 );
			panBtns.add( m_btnOK );
		}
		if ( 0 != ( m_iStyle & MB_ABORT ) )
		{
			m_btnAbort.addActionListener( this );
			m_btnAbort.setSize( 50 , 30 );
			panBtns.add( m_btnAbort );
		}
		if ( 0 != ( m_iStyle & MB_RETRY ) )
		{
			m_btnRetry.addActionListener( this );
			m_btnRetry.setSize( 50 , 30 );
			panBtns.add( m_btnRetry );
		}
		if ( 0 != ( m_iStyle & MB_IGNORE ) )
		{
			m_btnIgnore.addActionListener( this );
			m_btnIgnore.setSize( 50 , 30 );
			panBtns.add( m_btnIgnore );
		}
		if ( 0 != ( m_iStyle & MB_CANCEL ) )
		{
			m_btnCancel.addActionListener( this );
			m_btnCancel.setSize( 50 , 30 );
			panBtns.add( m_btnCancel );
		}

		icon_file = "/MBResources/";
		icon = null;

		// Only a single icon flag is accepted. Two together, e.g.
		// MB_ICON_EXCLAMATION|MB_ICON_QUESTION = 0x00030000, fall to default, which logs the value
		// and shows no icon.
		switch ( m_iStyle & MB_FLAGS_ICONS )
		{
		case 0:	// NO ICONS
			icon_file = null;
			break;
		case MB_ICON_EXCLAMATION:
			icon_file += "Exclamation.gif";
			break;
		case MB_ICON_QUESTION:
			icon_file += "Question.gif";
			break;
		case MB_ICON_INFORMATION:
			icon_file += "Information.gif";
			break;
		case MB_ICON_STOP:
			icon_file += "Stop.gif";
			break;
		default:
			icon_file = null;
			System.err.println( "MessageBox->DialogInit: Bad Icon type." );
			System.err.println( "    " + ( m_iStyle & MB_FLAGS_ICONS ) );
			break;
		}

		/* Carregamento da imagem para o icon */
		if ( null != icon_file )
		{
			// The path starts with a slash, so it resolves from the classpath root. MediaTracker
			// then waits for the image, so a failed load is seen now and the layout is built
			// without the icon.
			icon_url = this.getClass().getResource( icon_file );
			icon = Toolkit.getDefaultToolkit().getImage( icon_url );
			MediaTracker tracker = new MediaTracker( this );
			tracker.addImage( icon , 0 );

			try
			{
				tracker.waitForAll( );
				if ( true == tracker.isErrorAny( ) )
				{
					icon = null;
					System.err.println( "MessageBox->DialogInit: Image not found." );
					System.err.println( "    " + icon_file );
				}
			}
			catch ( InterruptedException ie )
			{
				System.err.println( ie.getMessage() );
				ie.printStackTrace();
				icon = null;
			}
		}

		// Lines are split on the platform separator; with a "\n" separator, text written with
		// "\r\n" keeps each "\r" at the end of its line, where it counts as one column.
		String property = System.getProperty( "line.separator" );
		/* Ciclo que permite contar linhas e colunas da string a ser mostrada */
		lineEnd = 0;
		lineStart = 0;
		rows = 0;
		cols = 0;
		if ( null != mess )
		{
			// Worked example with separator "\n" and message "ab\n\tx": the first line "ab" gives
			// 2 columns and the second line "\tx" gives 2 + 7 = 9. That yields 2 rows and 9
			// columns, later raised to 3 and 10.
			do
			{
				lineEnd = mess.indexOf( property , lineStart );
				if ( -1 == lineEnd )
					lineEnd = mess.length( );

				// A separator at the very end adds no empty row, because lineStart then reaches
				// the length and the loop stops; an empty message still counts as one row.
				rows++;
				lineCols = lineEnd - lineStart;
				try
				{
					String aux = mess.substring( lineStart , lineEnd );
					tabPos = 0;
					do
					{
						tabPos = aux.indexOf( '\t' , tabPos );
						if ( -1 != tabPos )
						{
							// Each tab counts as eight columns: the tab character itself already
							// counts as one, and seven more are added.
							lineCols += 7;
							tabPos++;
						}
					}
					while ( -1 != tabPos );
				}
				catch ( StringIndexOutOfBoundsException fail )
				{
					System.err.println( fail.getMessage() );
					fail.printStackTrace();
				}

				if ( cols < lineCols )
					cols = lineCols;

				lineStart = lineEnd + property.length( );
			}
			while ( lineStart < mess.length( ) );
		}

		// These floors keep even a one-word message at least 3 rows by 10 columns.
		if ( rows < 3 )
			rows = 3;
		if ( cols < 10 )
			cols = 10;

		m_txtaMessage.setColumns( cols );
		m_txtaMessage.setRows( rows );

		GridBagLayout layout = new GridBagLayout( );
		GridBagConstraints constraints = new GridBagConstraints( );

		this.setLayout( layout );

		constraints.anchor		= GridBagConstraints.CENTER;
		constraints.fill		= GridBagConstraints.NONE;
		constraints.gridx		= GridBagConstraints.RELATIVE;
		constraints.gridy		= GridBagConstraints.RELATIVE;
		constraints.gridwidth	= 1;
		// The icon and the text area each span three grid rows; the text area's REMAINDER width
		// ends its row, so the panel added after it starts a new row.
		constraints.gridheight	= 3;
		constraints.ipadx		= 0;
		constraints.ipady		= 0;
		constraints.insets		= new Insets( 4 , 4 , 4 , 4 );
		constraints.weightx		= 0.0;
		constraints.weighty		= 0.0;

		if ( null != icon )
		{
			m_Icon = new Icon( icon , Icon.DEFAULT_SIZE , Icon.DEFAULT_SIZE );
			// setConstraints stores a copy, so the zero right inset applies only to the icon,
			// placing it against the text area; restoring 4 keeps the spacing for later
			// components.
			constraints.insets.right = 0;
			layout.setConstraints( m_Icon , constraints );
			this.add( m_Icon );
			constraints.insets.right = 4;
		}

		constraints.fill		= GridBagConstraints.BOTH;
		constraints.gridwidth	= GridBagConstraints.REMAINDER;
		layout.setConstraints( m_txtaMessage , constraints );
		this.add( m_txtaMessage );

		constraints.gridheight	= 1;
		layout.setConstraints( panBtns , constraints );
		this.add( panBtns );

		addWindowListener( this );
		// pack sizes the dialog to its preferred layout once every component is in place; resizing
		// is then turned off so that size stays.
		this.pack( );

		this.setResizable( false );

		// The beep sounds after packing, just before the constructor makes the dialog visible.
		if ( MB_SOUND_BEEP == ( m_iStyle & MB_SOUND_BEEP ) )
			Toolkit.getDefaultToolkit().beep( );

		return;
	}

	/**
	 * Closing from the frame reports MB_WINDOW_CLOSED, clears the shared running flag and
	 * disposes, which releases the blocked constructor.
	 */
	public void windowClosing( WindowEvent e )
	{
		if ( e.getWindow().equals( this ) )
		{
			m_iRet = MB_WINDOW_CLOSED;
			m_bRunning = false;
			dispose();
		}

		return;
	}

	public void focusLost( FocusEvent e )
	{

		return;
	}

	public void windowOpened( WindowEvent e )
	{
	}

	public void windowClosed( WindowEvent e )
	{
	}

	public void windowDeiconified( WindowEvent e )
	{
	}

	public void windowActivated( WindowEvent e )
	{
	}

	/**
	 * Every handled button stores its bit, clears the shared running flag and disposes; a source
	 * that matches none of the seven buttons leaves the box open.
	 */
	public void actionPerformed( ActionEvent e )
	{
		Object obj = e.getSource();

		if ( obj instanceof Button )
		{
			Button btn = (Button) obj;

			if ( btn.equals( m_btnYes ) )
			{
				m_iRet		= MB_YES;
				m_bRunning	= false;
				this.dispose();
			}
			else if ( btn.equals( m_btnNo ) )
			{
				m_iRet		= MB_NO;
				m_bRunning	= false;
				this.dispose();
			}
			else if ( btn.equals( m_btnOK ) )
			{
				m_iRet		= MB_OK;
				m_bRunning	= false;
				this.dispose();
			}
			else if ( btn.equals( m_btnAbort ) )
			{
				m_iRet		= MB_ABORT;
				m_bRunning	= false;
				this.dispose();
			}
			else if ( btn.equals( m_btnRetry ) )
			{
				m_iRet		= MB_RETRY;
				m_bRunning	= false;
				this.dispose();
			}
			else if ( btn.equals( m_btnIgnore ) )
			{
				m_iRet		= MB_IGNORE;
				m_bRunning	= false;
				this.dispose();
			}
			else if ( btn.equals( m_btnCancel ) )
			{
				m_iRet		= MB_CANCEL;
				m_bRunning	= false;
				this.dispose();
			}
		}
	}

	public void windowIconified( WindowEvent e )
	{
	}

	public void focusGained( FocusEvent e )
	{
		// A area de texto nao fica com o foco; passa-o ao componente seguinte
		if ( e.getComponent().equals( m_txtaMessage ) )
			m_txtaMessage.transferFocus();

		return;
	}

	/**
	 * This returns the static flag, so any instance answers whether some box is running.
	 */
	public synchronized boolean isRunning()
	{
		return m_bRunning;
	}

	/**
	 * Component.toString wraps this text, e.g. "messagebox0, title=Quit, style=131075" for a
	 * question icon with Yes and No (0x20000|0x3); the style includes any OK bit added by
	 * DialogInit.
	 */
	public String paramString()
	{
		return new String( this.getName() + ", title=" + this.getTitle() + ", style=" + m_iStyle );
	}

}
