/*
 * Runs a small TCP server that hands each connecting client one made-up LAN traffic percentage and
 * shows the last value sent in an AWT window. main reads the port from the single argument, opens
 * the window, then loops accepting clients: each client gets one line of text, its connection is
 * closed and the label is updated. Closing the window by its close box or the Exit item asks for
 * confirmation with a MessageBox. On Yes the frame is disposed and windowClosed ends the process.
 * Menu, title and status texts come from the SSResources bundle for the frame's locale.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Random;
import java.util.ResourceBundle;

public class ServerStub extends Frame implements WindowListener , ActionListener
{
	/**
	 * Field initializers run in order, so this bundle exists before the menu fields below read
	 * their labels from it.
	 */
	private ResourceBundle	m_ResourcesBundle	= ResourceBundle.getBundle( "SSResources" , this.getLocale() );

	private MenuBar menuBar						= new MenuBar();
	private Menu menuFile						= new Menu( m_ResourcesBundle.getString( "MenuFileKey" ) );
	private Menu menuHelp						= new Menu( m_ResourcesBundle.getString( "MenuHelpKey" ) );
	/**
	 * The shortcut letters come from the bundle as Character objects. Any other type there throws
	 * ClassCastException while the frame is being constructed. MenuShortcut takes a key code, and a
	 * letter's key code is its upper-case character, so the bundles hold upper-case letters.
	 */
	private	MenuItem menuItemFileExit			= new MenuItem( m_ResourcesBundle.getString( "MenuFileExitKey" ) , new MenuShortcut( ( (Character) m_ResourcesBundle.getObject( "MenuFileExit_Key" ) ).charValue( ) ) );
	private MenuItem menuItemHelpLicence		= new MenuItem( m_ResourcesBundle.getString( "MenuHelpLicenceKey" ) , new MenuShortcut( ( (Character) m_ResourcesBundle.getObject( "MenuHelpLicence_Key" ) ).charValue( ) ) );
	private MenuItem menuItemHelpAbout			= new MenuItem( m_ResourcesBundle.getString( "MenuHelpAboutKey" ) , new MenuShortcut( ( (Character) m_ResourcesBundle.getObject( "MenuHelpAbout_Key" ) ).charValue( ) ) );

	private Image m_FrameIcon					= null;

	/**
	 * Ten spaces give the value label a starting width when the frame is packed.
	 */
	private Label m_labelTraffic				= new Label( "          " );
	private Label m_labelStatusBar				= new Label( "" );

	private int m_iPort						= 0;

	/**
	 * The flag is cleared only in windowClosed, just before the process exits.
	 */
	private boolean	m_bRunning					= true;

	/**
	 * main's accept loop polls this flag between clients.
	 */
	public synchronized boolean isRunning()
	{
		return m_bRunning;
	}

	public ServerStub(int port)
	{
		super();

		m_iPort = port;

		this.DialogInit();
	}

	public void windowDeactivated( WindowEvent e )
	{
	}

	private void DialogInit()
	{
		// MENU //
		menuItemFileExit.addActionListener( this );

		menuItemHelpLicence.addActionListener( this );
		menuItemHelpAbout.addActionListener( this );

		menuFile.add( menuItemFileExit );
		menuHelp.add( menuItemHelpLicence );
		// AWT shows a menu item labelled "-" as a separator line.
		menuHelp.add( new MenuItem( "-" ) );
		menuHelp.add( menuItemHelpAbout );

		menuBar.add( menuFile );
		menuBar.setHelpMenu( menuHelp );
		this.setMenuBar(menuBar);

		// ICON //
		m_FrameIcon = Toolkit.getDefaultToolkit().getImage( "AppIcon.gif" );

		this.setIconImage( m_FrameIcon );

		// DIALOG //
		this.addWindowListener( this );
		this.setTitle( m_ResourcesBundle.getString( "TitleKey" ) );
		this.setBackground( SystemColor.control );
		this.setForeground( SystemColor.controlText );

		Font fontTmp;
		Label labelTmp;
		Container containerTmp;

		fontTmp = new Font( "Courier" , Font.BOLD , 16 );
		labelTmp = new Label( m_ResourcesBundle.getString( "TrafficKey" ) );

		m_labelTraffic.setFont( fontTmp );
		m_labelTraffic.setForeground( Color.blue );
		labelTmp.setFont( fontTmp );

		containerTmp = new Panel();
		containerTmp.setLayout( new FlowLayout() );
		containerTmp.add( labelTmp );
		containerTmp.add( m_labelTraffic );

		// A blank label in the north slot only adds space above the traffic line.
		this.add( "North" , new Label(" ") );
		this.add( "Center" , containerTmp );

		// The status text is the PortKey prefix followed by the port as given; with port 0 it
		// shows 0, although ServerSocket then binds to a port the system chooses.
		m_labelStatusBar.setText( m_ResourcesBundle.getString( "PortKey" ) + Integer.toString( m_iPort ) );

		this.add( "South" , m_labelStatusBar );

		this.pack( );
	}

	/**
	 * Only Yes closes the frame. No, the box's own close button (MB_WINDOW_CLOSED) and a box
	 * refused because another is running (0) all leave the frame open.
	 */
	public void windowClosing( WindowEvent e )
	{
		if ( e.getWindow().equals( this ) )
			if ( ( new MessageBox( this , this.getTitle() , m_ResourcesBundle.getString( "QuitKey" ) , MessageBox.MB_ICON_QUESTION | MessageBox.MB_YES | MessageBox.MB_NO ) ).getButtonPressed( ) == MessageBox.MB_YES )
			{
				this.dispose( );
			}

		return;
	}

	/**
	 * Exit code 1 means a wrong argument count and 2 a non-numeric port. The window is shown
	 * before the socket is opened, so if opening the socket fails, main returns with the error on
	 * stderr while the window stays up.
	 */
	public static void main(String[] argv)
	{
		int port			= 0;
		ServerSocket sock	= null;

		try
		{
			if (argv.length == 1)
				port = Integer.parseInt( argv[0] );
			else
			{
				System.err.println( "USAGE: ServerStub 'port'" );
				System.exit(1);
			}
		}
		catch ( NumberFormatException err )
		{
			System.err.println( err.getMessage() );
			err.printStackTrace();

			System.err.println( "USAGE: ServerStub 'port'" );

			System.exit(2);
		}

		ServerStub serverStub = new ServerStub( port );
		serverStub.setVisible( true );

		try
		{
			sock = new ServerSocket( port );
			Random Rand = new Random();

			while ( serverStub.isRunning() )
			{
				// This picks a reading from 0.00 to 99.99 with two decimals, e.g. nextDouble
				// 0.123456 gives 1234.56, truncated to 1234, then 12.34.
				double traffic = (long) ( Rand.nextDouble() * 10000 ) / 100.0;	// Gera percentagem
				String string = Double.toString( traffic ) + "\n";

				// accept blocks until a client connects, so the running flag is checked again only
				// after the next client.
				Socket newSock = sock.accept();
				try
				{
					OutputStream OutStream = newSock.getOutputStream();

					// getBytes uses the platform charset; the text is only digits, a dot and a
					// newline.
					OutStream.write( string.getBytes() );

					// Fecha as ligacoes
					OutStream.close();OutStream = null;
					newSock.close();newSock = null;
					string = null;

					// The label shows a value only after it was written and the connection closed
					// without error.
					serverStub.setTraffic( traffic );
				}
				catch ( IOException ioErr )
				{
					// A client that left before its reading was written loses only its own
					// connection, and the loop goes on to the next one.
					System.err.println( ioErr.toString() );
					newSock.close();
				}
			}

			sock.close();

		}
		catch ( IOException ioErr )
		{
			System.err.println( ioErr.getMessage() );
			System.err.println( ioErr.toString() );
			ioErr.printStackTrace();
		}
		catch ( SecurityException sErr )
		{
			System.err.println( sErr.getMessage() );
			System.err.println( sErr.toString() );
			sErr.printStackTrace();
		}
		finally
		{
			// This block runs on every exit path from the socket block; closing an already closed
			// ServerSocket has no effect.
			try
			{
				if ( null != sock )
				{
					sock.close();sock = null;
				}
			}
			catch ( IOException ioErr )
			{
				System.err.println( ioErr.getMessage() );
				System.err.println( ioErr.toString() );
				ioErr.printStackTrace();
			}
		}

		return;
	}

	public void windowOpened( WindowEvent e )
	{
	}

	/**
	 * This event follows the dispose in windowClosing. Exiting here ends the process even while
	 * main's loop is still blocked in accept.
	 */
	public void windowClosed( WindowEvent e )
	{
		if ( e.getWindow().equals( this ) )
		{
			m_bRunning = false;
			System.exit( 0 );
		}
	}

	public void windowDeiconified( WindowEvent e )
	{
	}

	public void windowActivated( WindowEvent e )
	{
	}

	/**
	 * Exit sends the frame a WINDOW_CLOSING event, so it goes through the same confirmation as the
	 * close box; Licence and About open OK-only boxes whose result is not read.
	 */
	public void actionPerformed( ActionEvent e )
	{
		Object obj = e.getSource();

		if ( obj instanceof MenuItem )
		{
			MenuItem item = (MenuItem) obj;

			if ( item.equals( menuItemFileExit ) )
			{
				this.dispatchEvent( new WindowEvent( this , WindowEvent.WINDOW_CLOSING ) );
			}
			else if ( item.equals( menuItemHelpLicence ) )
			{
				new MessageBox( this , m_ResourcesBundle.getString( "LicenceTitleKey" ) , m_ResourcesBundle.getString( "LicenceTextKey" ) , MessageBox.MB_OK);
			}
			else if ( item.equals( menuItemHelpAbout ) )
			{
				new MessageBox( this , m_ResourcesBundle.getString( "AboutTitleKey" ) , m_ResourcesBundle.getString( "AboutTextKey" ) , MessageBox.MB_OK);
			}
		}

		return;
	}

	public void windowIconified( WindowEvent e )
	{
	}

	/**
	 * pack uses this fixed 300 by 150 size instead of one computed from the components.
	 */
	public Dimension getPreferredSize()
	{
		return new Dimension( 300 , 150 );
	}

	/**
	 * main's thread calls this after each client is served; the value appears as Double.toString
	 * formats it, e.g. 12.3 rather than 12.30.
	 */
	public void setTraffic( double traffic )
	{
		m_labelTraffic.setText( Double.toString( traffic ) );
	}

}
