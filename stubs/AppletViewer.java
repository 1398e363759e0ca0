/*
 * Stand-in for the applet host (a browser or appletviewer), which no JDK here has. It does the
 * host's part and no more: the page's <param>s come as name=value arguments and reach the applet
 * through this AppletStub, the applet is put in a Frame at an applet tag's size before init(),
 * which needs a parent for getLocale(), then the frame is shown and start() called. Closing the
 * frame calls stop() and destroy() and exits.
 *
 *   java -cp target/classes stubs/AppletViewer.java title=Office port=5000 deltatime=5
 */
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class AppletViewer implements AppletStub
{
	/**
	 * A name not given answers null, as on a page without that <param>.
	 */
	private Map<String, String>	m_Params	= new HashMap<String, String>();

	public static void main( String[] argv )
	{
		AppletViewer viewer = new AppletViewer();

		for ( String arg : argv )
		{
			String[] param = arg.split( "=" , 2 );
			viewer.m_Params.put( param[0] , param.length > 1 ? param[1] : "" );
		}

		final SimpleLANMonitorApplet applet = new SimpleLANMonitorApplet();
		final Frame frame = new Frame( "SimpleLANMonitorApplet" );

		applet.setStub( viewer );
		frame.add( "Center" , applet );
		frame.setSize( 400 , 300 );
		applet.init();
		frame.setVisible( true );
		applet.start();

		frame.addWindowListener( new WindowAdapter()
		{
			public void windowClosing( WindowEvent e )
			{
				applet.stop();
				applet.destroy();
				frame.dispose();
				System.exit( 0 );
			}
		} );
	}

	public boolean isActive()
	{
		return true;
	}

	public URL getDocumentBase()
	{
		return null;
	}

	public URL getCodeBase()
	{
		return null;
	}

	public String getParameter( String name )
	{
		return m_Params.get( name );
	}

	public AppletContext getAppletContext()
	{
		return null;
	}

	public void appletResize( int width , int height )
	{
	}
}
