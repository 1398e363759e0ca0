/*
 * Drives MessageBox through its blocking constructor: each test builds a box on its own thread
 * with Gui.open, waits for it to show, then presses a button or posts a close event and reads
 * getButtonPressed from the finished task. A box built while another is open must return at once.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class MessageBoxTest
{
	private final Frame m_Owner = new Frame();

	/**
	 * Waits at most ten seconds for the constructor to return, so a box that never closes fails
	 * the test instead of hanging it.
	 */
	private static int answer( FutureTask<MessageBox> box ) throws Exception
	{
		return box.get( 10 , TimeUnit.SECONDS ).getButtonPressed();
	}

	@Test
	public void yesReturnsYesAndASecondBoxIsRefused() throws Exception
	{
		FutureTask<MessageBox> first = Gui.open( () -> new MessageBox( m_Owner , "t" , "Sure?" , MessageBox.MB_YES_NO ) );
		MessageBox shown = Gui.showing( MessageBox.class );

		// Built on the test thread itself: had it blocked the test would hang, so getting 0 back
		// shows the second box was turned away while the first was showing.
		assertEquals( 0 , new MessageBox( m_Owner , "t" , "Again?" , MessageBox.MB_OK ).getButtonPressed() );

		Gui.press( Gui.button( shown , "Yes" ) );
		assertEquals( MessageBox.MB_YES , answer( first ) );
	}

	@Test
	public void closingTheBoxReturnsWindowClosed() throws Exception
	{
		FutureTask<MessageBox> box = Gui.open( () -> new MessageBox( m_Owner , "t" , "Sure?" , MessageBox.MB_YES_NO_CANCEL ) );
		MessageBox shown = Gui.showing( MessageBox.class );
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent( new WindowEvent( shown , WindowEvent.WINDOW_CLOSING ) );
		assertEquals( MessageBox.MB_WINDOW_CLOSED , answer( box ) );
	}

	@Test
	public void aStyleWithoutButtonsGetsOK() throws Exception
	{
		// MB_ICON_INFORMATION carries no button flag, yet the box still shows an OK button and
		// reports MB_OK.
		FutureTask<MessageBox> box = Gui.open( () -> new MessageBox( m_Owner , "t" , "Done" , MessageBox.MB_ICON_INFORMATION ) );
		Gui.press( Gui.button( Gui.showing( MessageBox.class ) , "OK" ) );
		assertEquals( MessageBox.MB_OK , answer( box ) );
	}
}
