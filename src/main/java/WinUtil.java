import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;

//-----------------------------------------------------------------------------

/**
 * This class implements some static methods to be used by the applications
 * windows and dialog's. All the methods are declared has static so you have to
 * use them in the following way: WinUtil.MethodName(attr1,attr2,...);
 * The methods that usually draw things on the screen or just manipulate
 * the objects themselves are synchronized to avoid problems with threading.
 *
 */

//-----------------------------------------------------------------------------
public class WinUtil
{
	//------------------------------------------------------------------------------
	//                                  SCREEN POSITION
	//------------------------------------------------------------------------------
	
	/**
	 * Method that centers a windows in respect to its parent window. The windows can
	 * have a null object as a parent, in which case the window will be centered in
	 * respect to the screen.
	 *
	 * @param	parent This parameter holds the referece to the windows parent.
	 * @param	child	Window to be centered.
	 */
	
	//------------------------------------------------------------------------------
	public static final synchronized void Center(Window parent, Window child) throws InvalidParameter
	{		
		// Places the child so both centres coincide. A child larger than its parent gets a
		// negative offset and starts above or left of it. Example: a parent at (100,50) sized
		// 800x600 and a child sized 200x100 give (100+300, 50+250) = (400,300). Odd differences
		// round toward zero. All methods here are static synchronized, so they lock WinUtil.class
		// and run one at a time.
		java.awt.Rectangle bounds;
		java.awt.Rectangle parentBounds = null;
		
		if (child == null)
		{
			// A null parent is allowed, a null child is not.
			throw new InvalidParameter("The child window can't be null!");
		}
		
		// get the child window bounds
		bounds = child.getBounds();
		
		// if the parent is null them gets the current screen bounds
		if (parent == null)
		{
                    // Define a Toolkit object
                    Toolkit t = Toolkit.getDefaultToolkit();

                    // The screen rectangle starts at (0,0), so only its size shifts the child.
                    parentBounds = new Rectangle(t.getScreenSize());
		}
		else
		{
                    // get the parent window bounds
                    parentBounds = parent.getBounds();
		}
		
		// set the child location
		child.setLocation(parentBounds.x + ((parentBounds.width  - bounds.width) / 2),
						parentBounds.y + ((parentBounds.height - bounds.height) / 2));
	} // end center method
	
	//------------------------------------------------------------------------------
	//                               DRAWING UTILITIES
	//------------------------------------------------------------------------------
	
	/**
	 * Method to draw a tick 3D border with the give extra and intern colors.
	 *
	 * @param	g Graphics reference on which the draw must take place.
	 * @param	r Rectangle object that has the bounds of the drawing.
	 * @param	thickness Thickness of each one of the given colors.
	 * @param	externTopLeftColor first color to draw on the top and left
	 *			side of the box.
	 * @param	internBottomRightColor Second color to draw on the bottom and right side of
	 *			the box.
	 */
	
	//------------------------------------------------------------------------------
	public static final synchronized void Draw3DTickBorder(Graphics g, Rectangle r,
					 int thickness, Color externTopLeftColor,
					 Color internBottomRightColor)
	{
		// The far edges come from width and height alone, so width 100 gives x2 = 99. Each pass
		// draws one ring and moves every side one pixel inward, so thickness 3 gives three nested
		// rings, and zero or less draws nothing.
		int x1  = r.x;                    
		int y1  = r.y;
		int x2  = r.width  - 1;
		int y2  = r.height - 1;
		int t   = 0;
		
		for (t = 0 ; t < thickness ; t++)
		{
			// draw the upper and top lines
			g.setColor(externTopLeftColor);
			// The top line spans the full width, so the top-right corner takes the first colour.
			g.drawLine(x1, y1, x2, y1);
			g.drawLine(x1, y1+1, x1, y2-1);
			
			// draw the bottom and right fining lines
			g.setColor(internBottomRightColor);
			// The bottom line also spans the full width, so the bottom-left corner takes the
			// second colour.
			g.drawLine(x1, y2  , x2, y2);
			g.drawLine(x2, y1+1, x2, y2-1);
			
			x1++;
			y1++;
			x2--;
			y2--;
		}
	}
	
	//------------------------------------------------------------------------------
	/**
	 * Method to draw a 2D border
	 *
	 * @param	g Graphics reference on which the draw must take place.
	 * @param	r Rectangle object that has the bounds of the drawing.
	 * @param	thickness Thickness of each one of the given colors.
	 * @param	color Color of the draw.
	 */
	
	//------------------------------------------------------------------------------
	public static final synchronized void DrawBorder(Graphics g, Rectangle r,
										 int thickness, Color color)
	{
		// drawRect covers width+1 by height+1 pixels, so the outer ring is drawn 1 smaller, and
		// stepping in by 1 and shrinking by 2 puts each ring just inside the last. Example:
		// r = (0,0,10,10) with thickness 2 draws (0,0,9,9) and then (1,1,7,7).
		int x             = r.x;                    
		int y             = r.y;
		int width         = r.width  - 1;
		int height        = r.height - 1;
		int t             = 0;
		
		g.setColor(color);
		for ( ; t < thickness ; t++)
		{
			// draw the border
			g.drawRect(x, y, width, height);
			
			x++; y++;
			width -= 2; height -= 2;
		}
	}
	
	//------------------------------------------------------------------------------
	/**
	 * Method to draw a 3D border with the give colors.
	 *
	 * @param	g Graphics reference on which the draw must take place.
	 * @param	r Rectangle object that has the bounds of the drawing.
	 * @param	thickness Thickness of each one of the given colors.
	 * @param	externTopLeftColor first color to draw on the top and left
	 *			side of the box.
	 * @param	internBottomRightColor Second color to draw on the bottom and right side of
	 *			the box.
	 * @param	internTopLeftColor Third color to draw on the top and left side of
	 *			inner the box.
	 * @param	externBottomRightColor Fourth color to draw on the bottom and right side of
	 *			outer the box.
	 */
	
	//------------------------------------------------------------------------------
	public static final synchronized void Draw3DBorder(Graphics g, Rectangle r,
					 int thickness, Color externTopLeftColor,
					 Color internBottomRightColor,
					 Color internTopLeftColor,
					 Color externBottomRightColor)
	{
		// Both rings start thickness pixels in from the top-left. With width 100 and thickness 2,
		// x1 = 2 and x2 = 97, and the inner ring runs from 3 to 96.
		int x1  = r.x + thickness;                        
		int y1  = r.y + thickness;
		int x2  = r.width  - thickness - 1;	                      // width has to be decresed by 1 (0,0,?,?)
		int y2  = r.height - thickness - 1;                       // height has to be decresed by 1 (0,0,?,?)
		int x3  = 0,y3 = 0,x4 = 0,y4 = 0; 
		// draw the upper and top lines
		g.setColor(externTopLeftColor);
		g.drawLine(x1, y1, x2-1, y1);
		g.drawLine(x1, y1+1, x1, y2-1);
		
		// draw the bottom and right fining lines
		g.setColor(externBottomRightColor);
		g.drawLine(x1, y2, x2-1, y2);
		// The right line spans y1 to y2, so it owns both right-hand corners, while the horizontal
		// lines stop at x2-1.
		g.drawLine(x2, y1, x2, y2);
		
		x3 = x1 + 1;
		y3 = y1 + 1;
		x4 = x2 - 1;
		y4 = y2 - 1;
		
		// draw the upper and top lines
		g.setColor(internTopLeftColor);
		g.drawLine(x3, y3, x4-1, y3);
		g.drawLine(x3, y3+1, x3, y4-1);
		
		// draw the bottom and right fining lines
		g.setColor(internBottomRightColor);
		g.drawLine(x3, y4, x4-1, y4);
		g.drawLine(x4, y3, x4, y4);
	}
	
	//------------------------------------------------------------------------------
	/**
	 * Method to draw a 3D frame with the give colors.
	 *
	 * @param	g Graphics reference on which the draw must take place.
	 * @param	r Rectangle object that has the bounds of the drawing.
	 * @param	thickness Thickness of each one of the given colors.
	 * @param	externTopLeftColor first color to draw on the top and left
	 *			side of the box.
	 * @param	internBottomRightColor Second color to draw on the bottom and right side of
	 *			the box.
	 * @param	internTopLeftColor Third color to draw on the top and left side of
	 *			inner the box.
	 * @param	externBottomRightColor Fourth color to draw on the bottom and right side of
	 *			outer the box.
	 */
	
	//------------------------------------------------------------------------------
	public static final synchronized void Draw3DFrame(Graphics g, Rectangle r, int thickness,
					Color externTopLeftColor,
					Color internBottomRightColor,
					Color internTopLeftColor,
					Color externBottomRightColor)
	{
		// Draws four nested one-pixel rings starting thickness pixels in. Example: width 50 with
		// thickness 1 puts them at x 1..48, 2..47, 3..46 and 4..45. The colours per ring, top-left
		// then bottom-right, are externTopLeft/internBottomRight, internTopLeft/externBottomRight,
		// externBottomRight/internBottomRight, then externTopLeft/internTopLeft.
		int x1  = r.x + thickness;                        
		int y1  = r.y + thickness;
		int x2  = r.width  - thickness - 1;	                      // width has to be decresed by 1 (0,0,?,?)
		int y2  = r.height - thickness - 1;                       // height has to be decresed by 1 (0,0,?,?)
		int x3  = 0,y3 = 0,x4 = 0,y4 = 0;
		int x5  = 0,y5 = 0,x6 = 0,y6 = 0;
		
		// draw the extern upper and top lines
		g.setColor(externTopLeftColor);
		// Horizontal lines span the full ring and vertical lines skip the corners, so the top
		// corners take the top colour and the bottom corners the bottom colour.
		g.drawLine(x1, y1, x2, y1);
		g.drawLine(x1, y1+1, x1, y2-1);
		
		// draw the bottom and right fining lines
		g.setColor(internBottomRightColor);
		g.drawLine(x1, y2, x2, y2);
		g.drawLine(x2, y1+1, x2, y2-1);
		
		x3 = x1 + 1; y3 = y1 + 1; x4 = x2 - 1; y4 = y2 - 1;
		
		// draw the upper and top lines
		g.setColor(internTopLeftColor);
		g.drawLine(x3, y3, x4, y3);
		g.drawLine(x3, y3+1, x3, y4-1);
		
		// draw the bottom and right fining lines
		g.setColor(externBottomRightColor);
		g.drawLine(x3, y4, x4, y4);
		g.drawLine(x4, y3+1, x4, y4-1);
		
		x5 = x3 + 1; y5 = y3 + 1; x6 = x4 - 1; y6 = y4 - 1;
		
		// draw the upper and top lines
		g.setColor(externBottomRightColor);
		g.drawLine(x5, y5, x6, y5);
		g.drawLine(x5, y5+1, x5, y6-1);
		
		// draw the bottom and right fining lines
		g.setColor(internBottomRightColor);
		g.drawLine(x5, y6, x6, y6);
		g.drawLine(x6, y5+1, x6, y6-1);
		
		x5++; y5++; x6--; y6--;
		
		// draw the upper and top lines
		g.setColor(externTopLeftColor);
		g.drawLine(x5, y5, x6, y5);
		g.drawLine(x5, y5+1, x5, y6-1);
		
		// draw the bottom and right fining lines
		g.setColor(internTopLeftColor);
		g.drawLine(x5, y6, x6, y6);
		g.drawLine(x6, y5+1, x6, y6-1);
	}
}

//-----------------------------------------------------------------------------
//                              END OF WINDOW UTILITIES CLASS
//-----------------------------------------------------------------------------
