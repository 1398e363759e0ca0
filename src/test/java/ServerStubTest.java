/*
 * Tests ServerStub in two ways: as a separate JVM started from target/classes, reached over TCP
 * and judged by its exit codes, and in process as an AWT frame whose close question and Portuguese
 * menus are checked. The child's output and errors are discarded, so failures show only through
 * these assertions.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.MenuItem;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ServerStubTest
{
	private static Process start( String... args ) throws Exception
	{
		// The child runs the java binary of the JVM running the tests, with the compiled classes
		// on its class path; the arguments become ServerStub's command line.
		List<String> command = new ArrayList<String>( Arrays.asList( System.getProperty( "java.home" ) + "/bin/java" , "-cp" , "target/classes" , "ServerStub" ) );
		command.addAll( Arrays.asList( args ) );
		return new ProcessBuilder( command ).redirectOutput( ProcessBuilder.Redirect.DISCARD ).redirectError( ProcessBuilder.Redirect.DISCARD ).start();
	}

	@Test
	public void answersEachConnectionWithOneReading() throws Exception
	{
		int port;
		// Binding port 0 lets the system choose a free port; the socket is closed again so the
		// child can bind that port.
		try ( ServerSocket free = new ServerSocket( 0 ) )
		{
			port = free.getLocalPort();
		}
		Process server = start( Integer.toString( port ) );
		try
		{
			for ( int i = 0 ; i < 2 ; i++ )
			{
				Socket s = null;
				// The child needs time to start listening, so a refused connection is retried
				// every 100 ms; the test fails after 100 refusals or once the child has exited.
				for ( int tries = 0 ; s == null ; tries++ )
				{
					try
					{
						s = new Socket( "127.0.0.1" , port );
					}
					catch ( java.net.ConnectException e )
					{
						assertTrue( "server did not listen" , tries < 100 && server.isAlive() );
						Thread.sleep( 100 );
					}
				}
				BufferedReader in = new BufferedReader( new InputStreamReader( s.getInputStream() ) );
				String line = in.readLine();
				// The single reply is one or two digits, a dot and one or two digits, such as
				// 21.5, and the stream then ends.
				assertTrue( line , line.matches( "\\d{1,2}\\.\\d{1,2}" ) );
				assertNull( "one line a connection" , in.readLine() );
				s.close();
				// Clients that reset before their reading is written leave the server answering.
				for ( int reset = 0 ; i == 0 && reset < 20 ; reset++ )
				{
					Socket r = new Socket( "127.0.0.1" , port );
					// Linger on with a zero timeout makes close send a reset instead of a normal
					// close; this runs only after the first reading, so the second round shows the
					// server still answers.
					r.setSoLinger( true , 0 );
					r.close();
				}
			}
		}
		finally
		{
			server.destroy();
		}
	}

	@Test
	public void rejectsABadCommandLine() throws Exception
	{
		Process none = start();
		Process text = start( "abc" );
		assertTrue( none.waitFor( 30 , TimeUnit.SECONDS ) && text.waitFor( 30 , TimeUnit.SECONDS ) );
		// No argument makes the stub exit with 1, a port that is not a number with 2.
		assertEquals( 1 , none.exitValue() );
		assertEquals( 2 , text.exitValue() );
	}

	@Test
	public void closingAsksAndNoKeepsTheWindow() throws Exception
	{
		ServerStub stub = new ServerStub( 0 );
		stub.setVisible( true );
		try
		{
			// Posting WINDOW_CLOSING through the queue acts like the frame's close box; the stub
			// answers with a MessageBox that holds a question icon.
			Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent( new WindowEvent( stub , WindowEvent.WINDOW_CLOSING ) );
			MessageBox box = Gui.showing( MessageBox.class );
			assertNotNull( "question icon" , Gui.component( box , Icon.class , i -> true ) );
			Gui.press( Gui.button( box , "No" ) );
			// After No, no box is left showing and the frame is still shown.
			assertNull( Gui.find( MessageBox.class ) );
			assertTrue( stub.isShowing() );
		}
		finally
		{
			// dispose would end the JVM through windowClosed.
			stub.setVisible( false );
		}
	}

	@Test
	public void portugueseMenus() throws Exception
	{
		Locale saved = Locale.getDefault();
		// The default locale is swapped so the stub's menus come out in Portuguese, and restored
		// in finally so later tests see the original locale.
		Locale.setDefault( new Locale( "pt" ) );
		try
		{
			ServerStub stub = new ServerStub( 0 );
			assertEquals( "Ficheiro" , stub.getMenuBar().getMenu( 0 ).getLabel() );
			MenuItem exit = stub.getMenuBar().getMenu( 0 ).getItem( 0 );
			assertEquals( "Sair" , exit.getLabel() );
			// The Exit item's shortcut key follows the translated label, S for Sair.
			assertEquals( KeyEvent.VK_S , exit.getShortcut().getKey() );
		}
		finally
		{
			Locale.setDefault( saved );
		}
	}
}
