/*
 * Checks the values GraphPanel keeps, BorderPanel's argument checks and insets, and
 * WinUtil.Center. Components are built directly and never shown, and private graph state is read
 * through Gui.field.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.awt.Frame;
import java.awt.Insets;
import java.awt.Point;

import org.junit.Test;

/**
 * The parts beneath the applet: the graph, the framing panels and window centring.
 */
public class PartsTest
{
	@Test
	public void graphKeepsTheNewestTenValues()
	{
		GraphPanel graph = new GraphPanel();
		for ( int i = 1 ; i <= 12 ; i++ )
			graph.addValue( i );

		// Twelve values go into ten slots: the index stays at 10 and the two oldest, 1 and 2, are
		// shifted out, leaving 3 to 12 in order.
		assertEquals( 10 , Gui.field( graph , "m_iIndex" ) );
		assertArrayEquals( new double[] { 3 , 4 , 5 , 6 , 7 , 8 , 9 , 10 , 11 , 12 } , (double[]) Gui.field( graph , "m_dData" ) , 0 );
	}

	/**
	 * Passes only when the constructor throws InvalidParameter; fail reports a style and size pair
	 * that was accepted.
	 */
	private static void rejected( int style , int size )
	{
		try
		{
			new BorderPanel( style , size );
			fail( "style " + style + " size " + size );
		}
		catch ( InvalidParameter expected )
		{
		}
	}

	@Test
	public void borderPanelChecksStyleAndSize() throws Exception
	{
		// Styles 0 and 8 are refused, a raised border may not have a negative size, and the uni
		// and tick styles refuse size 0.
		rejected( 0 , 1 );
		rejected( 8 , 1 );
		rejected( BorderPanel.BP_RAISED , -1 );
		rejected( BorderPanel.BP_UNIDARK , 0 );
		rejected( BorderPanel.BP_TICK_SUNKED , 0 );

		// Sunken with size 0 gives insets of 2, frame with size 3 gives 7, unilight with size 3
		// gives 3, and the one-argument tick-raised constructor gives 4.
		assertEquals( new Insets( 2 , 2 , 2 , 2 ) , new BorderPanel( BorderPanel.BP_SUNKED , 0 ).getInsets() );
		assertEquals( new Insets( 7 , 7 , 7 , 7 ) , new BorderPanel( BorderPanel.BP_FRAME , 3 ).getInsets() );
		assertEquals( new Insets( 3 , 3 , 3 , 3 ) , new BorderPanel( BorderPanel.BP_UNILIGHT , 3 ).getInsets() );
		assertEquals( new Insets( 4 , 4 , 4 , 4 ) , new BorderPanel( BorderPanel.BP_TICK_RAISED ).getInsets() );
	}

	@Test
	public void centerPutsTheChildInTheMiddleOfItsParent() throws Exception
	{
		Frame parent = new Frame();
		Frame child = new Frame();
		parent.setBounds( 100 , 50 , 800 , 600 );
		child.setSize( 200 , 100 );

		WinUtil.Center( parent , child );
		// The parent spans x 100 to 900 and y 50 to 650, so its centre is (500, 350); less half
		// the 200 by 100 child, that is (400, 300).
		assertEquals( new Point( 400 , 300 ) , child.getLocation() );
		try
		{
			WinUtil.Center( parent , null );
			fail( "null child" );
		}
		catch ( InvalidParameter expected )
		{
		}
	}
}
