import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Test helper: finds the windows on screen, presses their buttons through the event queue as a
 * click does, and reads private fields.
 */
class Gui
{
	/**
	 * Waits up to ten seconds for the condition.
	 */
	static void waitFor( String what , BooleanSupplier condition ) throws InterruptedException
	{
		for ( int i = 0 ; i < 200 ; i++ )
		{
			if ( condition.getAsBoolean() )
				return;
			Thread.sleep( 50 );
		}
		throw new AssertionError( "timed out waiting for " + what );
	}

	/**
	 * The first showing window of the type.
	 */
	static <T extends Window> T showing( Class<T> type ) throws InterruptedException
	{
		waitFor( "a showing " + type.getName() , () -> find( type ) != null );
		return find( type );
	}

	static <T extends Window> T find( Class<T> type )
	{
		for ( Window w : Window.getWindows() )
			if ( type.isInstance( w ) && w.isShowing() )
				return type.cast( w );
		return null;
	}

	/**
	 * The first component of the type that passes the test, at any depth inside the container.
	 */
	static <T extends Component> T component( Container c , Class<T> type , Predicate<T> test )
	{
		for ( Component child : c.getComponents() )
		{
			if ( type.isInstance( child ) && test.test( type.cast( child ) ) )
				return type.cast( child );
			T found = child instanceof Container ? component( (Container) child , type , test ) : null;
			if ( found != null )
				return found;
		}
		return null;
	}

	static Button button( Container c , String label )
	{
		return component( c , Button.class , b -> label.equals( b.getLabel() ) );
	}

	/**
	 * Posts the button's action and waits until the queue has handled it (a modal box that it
	 * opens keeps the queue running).
	 */
	static void press( Button b ) throws Exception
	{
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent( new ActionEvent( b , ActionEvent.ACTION_PERFORMED , b.getLabel() ) );
		EventQueue.invokeAndWait( () -> { } );
	}

	/**
	 * Runs a call that blocks in a modal box on its own thread.
	 */
	static <T> FutureTask<T> open( Callable<T> call )
	{
		FutureTask<T> task = new FutureTask<T>( call );
		new Thread( task ).start();
		return task;
	}

	static Object field( Object o , String name )
	{
		try
		{
			Field f = o.getClass().getDeclaredField( name );
			f.setAccessible( true );
			return f.get( o );
		}
		catch ( ReflectiveOperationException e )
		{
			throw new AssertionError( e );
		}
	}
}
