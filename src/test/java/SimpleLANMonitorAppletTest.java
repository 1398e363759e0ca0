/*
 * Each test hosts a fresh applet, often behind a loopback server that hands out canned replies and
 * counts connections, then checks the applet's private fields, its buttons and its polling
 * threads. serve must run before host, because it puts the port and deltatime into m_Params, which
 * init reads through the stub. After each test, close presses Stop if polling still runs, disposes
 * the frame and closes the server, which ends its accept thread. Live pollers are counted from the
 * stack frames of SimpleLANMonitorApplet.run.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Button;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.Window;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;

/**
 * Hosts the applet as a browser does: parameters through an AppletStub, the applet inside a frame
 * before init(), then start().
 */
public class SimpleLANMonitorAppletTest
{
	/**
	 * The answers of the stub's getParameter; a name never put gives null, as a page without that
	 * param would.
	 */
	private final Map<String, String> m_Params = new HashMap<String, String>();
	private final Frame m_Frame = new Frame();
	/**
	 * Counts every accepted connection, also those past the last reply; it is written by the
	 * server thread and read by the test thread.
	 */
	private final AtomicInteger m_Connections = new AtomicInteger();
	/**
	 * Stays null in tests that do not serve; close checks for that.
	 */
	private ServerSocket m_Server;
	private SimpleLANMonitorApplet m_Applet;

	private void host( boolean polling ) throws Exception
	{
		m_Applet = new SimpleLANMonitorApplet();
		m_Applet.setStub( new AppletStub()
		{
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return null; }
			public URL getCodeBase() { return null; }
			public String getParameter( String name ) { return m_Params.get( name ); }
			public AppletContext getAppletContext() { return null; }
			public void appletResize( int width , int height ) { }
		} );
		// Without polling, the applet is hosted only for its parameter parsing or its About box,
		// and no server is needed.
		if ( !polling )
		{
			// Stopped before init, its thread ends before it connects anywhere.
			java.lang.reflect.Field stop = SimpleLANMonitorApplet.class.getDeclaredField( "m_bStop" );
			stop.setAccessible( true );
			stop.setBoolean( m_Applet , true );
		}
		// Added to the frame before init, as a host does, so the applet has a parent during init.
		m_Frame.add( m_Applet );
		m_Frame.setSize( 400 , 300 );
		m_Applet.init();
		m_Frame.setVisible( true );
		m_Applet.start();
	}

	/**
	 * A server on a free loopback port that gives each connection the next reply, and then none.
	 */
	private void serve( String... replies ) throws IOException
	{
		// Bound to loopback with a backlog of 50; its port becomes the applet's port parameter,
		// and deltatime 1 makes the applet poll every second.
		m_Server = new ServerSocket( 0 , 50 , InetAddress.getByName( "127.0.0.1" ) );
		m_Params.put( "port" , Integer.toString( m_Server.getLocalPort() ) );
		m_Params.put( "deltatime" , "1" );
		new Thread( () ->
		{
			try
			{
				while ( true )
				{
					Socket s = m_Server.accept();
					int n = m_Connections.getAndIncrement();
					// Connection n gets replies[n] and is closed; past the last reply it is closed
					// at once, so the applet reads nothing.
					if ( n < replies.length )
						s.getOutputStream().write( replies[n].getBytes() );
					s.close();
				}
			}
			catch ( IOException closed )
			{
			}
		} ).start();
	}

	private Object graph( String field )
	{
		// Reads a field of the applet's GraphPanel, itself taken from the applet's private
		// m_graphPanel.
		return Gui.field( Gui.field( m_Applet , "m_graphPanel" ) , field );
	}

	private Button stopButton()
	{
		return (Button) Gui.field( m_Applet , "m_buttonStop" );
	}

	/**
	 * The applet threads that are still in run().
	 */
	private static int pollers()
	{
		int n = 0;
		// Every live thread's stack is scanned, and each frame of SimpleLANMonitorApplet.run adds
		// one, whether that thread is sleeping or reading.
		for ( StackTraceElement[] stack : Thread.getAllStackTraces().values() )
			for ( StackTraceElement frame : stack )
				if ( frame.getClassName().equals( "SimpleLANMonitorApplet" ) && frame.getMethodName().equals( "run" ) )
					n++;
		return n;
	}

	@After
	public void close() throws Exception
	{
		// The button toggles, so pressing it on an applet that is already stopped would start
		// polling again; it is pressed only while m_bStop is false.
		if ( m_Applet != null && !(Boolean) Gui.field( m_Applet , "m_bStop" ) )
			Gui.press( stopButton() );
		m_Frame.dispose();
		// Closing the server makes accept throw, which ends the serving thread.
		if ( m_Server != null )
			m_Server.close();
	}

	@Test
	public void plotsTheNumbersItReads() throws Exception
	{
		serve( "42.5\r\n" , "ok" , "17\n" );
		host( true );
		// More than three connections means the fourth has begun, so the applet has handled all
		// three replies.
		Gui.waitFor( "the connection after the replies" , () -> m_Connections.get() > 3 );

		// Only the numbers reach the graph, 42.5 then 17, so the index is 2; the reply ok adds
		// nothing.
		assertEquals( 2 , graph( "m_iIndex" ) );
		assertArrayEquals( new double[] { 42.5 , 17 } , Arrays.copyOf( (double[]) graph( "m_dData" ) , 2 ) , 0 );
		assertEquals( "Connected to: 127.0.0.1 Port: " + m_Server.getLocalPort() , ( (Label) Gui.field( m_Applet , "m_labelStatus" ) ).getText() );
	}

	@Test
	public void badParametersFallBack() throws Exception
	{
		// Neither value is a plain number, so the defaults apply: 60 for deltatime and 5000 for
		// port; with no title parameter the title is Title.
		m_Params.put( "deltatime" , "30s" );
		m_Params.put( "port" , "80a" );
		host( false );

		assertEquals( 60 , Gui.field( m_Applet , "m_iDeltaTime" ) );
		assertEquals( 5000 , Gui.field( m_Applet , "m_iPort" ) );
		assertEquals( "Title" , Gui.field( m_Applet , "m_strTitle" ) );
	}

	@Test
	public void stopAndStartTogglePolling() throws Exception
	{
		serve( "1\n" );
		host( true );
		Gui.waitFor( "a value" , () -> graph( "m_iIndex" ).equals( 1 ) );

		Gui.press( stopButton() );
		// Stop relabels the button Start and clears the graph back to index 0.
		assertEquals( "Start" , stopButton().getLabel() );
		assertEquals( 0 , graph( "m_iIndex" ) );
		// The running cycle ends within its one second sleep.
		Thread.sleep( 1500 );
		int connections = m_Connections.get();
		Thread.sleep( 2500 );
		// With the running cycle over, no connection arrives in the next 2.5 seconds, more than
		// two one-second polls.
		assertEquals( connections , m_Connections.get() );

		Gui.press( stopButton() );
		assertEquals( "Stop" , stopButton().getLabel() );
		// Start relabels the button Stop and polling resumes.
		Gui.waitFor( "a new connection" , () -> m_Connections.get() > connections );

		// Stop and Start within one sleep leave one poller.
		Gui.press( stopButton() );
		Gui.press( stopButton() );
		Thread.sleep( 1500 );
		// Measured after 1.5 seconds, when the cycle that was sleeping during the quick toggle has
		// had time to see the stop and leave run.
		assertEquals( 1 , pollers() );
	}

	@Test
	public void theHostsStopStartAndDestroyEndTheOldPoller() throws Exception
	{
		// No replies: each connection is closed at once, since only the connection count matters
		// here.
		serve();
		host( true );
		// The browser leaves the page and comes back.
		m_Applet.stop();
		m_Applet.start();
		Thread.sleep( 1500 );
		assertEquals( 1 , pollers() );

		// Stopped by the button while the page is away: Start polls again.
		Gui.press( stopButton() );
		Thread.sleep( 1500 );
		m_Applet.stop();
		m_Applet.start();
		// The button now reads Start, so this press starts polling again; a new connection proves
		// it.
		Gui.press( stopButton() );
		int connections = m_Connections.get();
		Gui.waitFor( "a new connection" , () -> m_Connections.get() > connections );

		m_Applet.stop();
		m_Applet.destroy();
		Thread.sleep( 1500 );
		// After the host's stop and destroy, no thread is left in run 1.5 seconds later.
		assertEquals( 0 , pollers() );
	}

	@Test
	public void aboutOpensTheAboutAndLicenceBoxes() throws Exception
	{
		// Expected texts come from the StringResources bundle instead of literals, so the test
		// holds in any default locale.
		ResourceBundle strings = ResourceBundle.getBundle( "StringResources" );
		host( false );
		Button about = (Button) Gui.field( m_Applet , "m_buttonAbout" );

		Gui.press( about );
		AboutBox box = Gui.showing( AboutBox.class );
		assertEquals( strings.getString( "AboutTextKey" ) , Gui.component( box , TextArea.class , t -> true ).getText() );

		// Gui.press returns even though the licence box is modal, because a modal box keeps the
		// event queue running.
		Gui.press( Gui.button( box , "Licence..." ) );
		LicenceBox licence = Gui.showing( LicenceBox.class );
		assertTrue( licence.isModal() );
		assertEquals( strings.getString( "LicenceTextKey" ) , Gui.component( licence , TextArea.class , t -> true ).getText() );
		Gui.press( Gui.button( licence , "OK" ) );
		assertFalse( licence.isShowing() );

		// A snapshot of the open windows tells the AboutBox made by the second press apart from
		// the one already showing.
		java.util.List<Window> before = Arrays.asList( Window.getWindows() );
		Gui.press( about );
		Window second = null;
		for ( Window w : Window.getWindows() )
			if ( w instanceof AboutBox && !before.contains( w ) )
				second = w;
		assertNotNull( second );
		// While the first box shows, a second press makes an AboutBox that never becomes
		// displayable, and the first box stays shown.
		assertFalse( second.isDisplayable() );
		assertTrue( box.isShowing() );

		Gui.press( Gui.button( box , "OK" ) );
		// OK hides the first About box.
		assertFalse( box.isShowing() );
	}
}
