import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;

/**
 * The BorderPanel class is used to put the user interface component to a level
 * down. It put a 3D border around the panel.
 */
public class BorderPanel extends Container {

/** Panel display with styl 1 and 3 */
   public static final int BP_RAISED     = 1;
   /**
    * Valid styles are 1 to 7. setBorderStyle rejects any other value.
    */
   public static final int BP_SUNKED     = 2;
   public static final int BP_FRAME      = 3;

/** Panel display with style 4 and 5 */
   public static final int BP_UNIDARK    = 4;
   public static final int BP_UNILIGHT   = 5;

/** Panel display with style 6 and 7 */
   public static final int BP_TICK_RAISED   = 6;
   public static final int BP_TICK_SUNKED   = 7;

/** Component index used to generate a component name automaticaly */
   private static long m_lCount = 0;

/** Off-screen image used to draw the component */
   private Image m_offScreen = null;

/** Border style */
   private int m_iStyle;

/** Border size */
   private int m_iSize;

/**
 * Internal border width, depending on the border size and border style,
 * used to layout the componnent
 */
   private int m_iBorder;

/** Dark color */
   private Color m_ColorDark;

/** Dark dark color */
   private Color m_ColorDarkDk;

/** Light color */
   private Color m_ColorLight;

/** Light light color */
   private Color m_ColorLightLt;

/**
 * Function used to get the internal bordure width used to layout the component
 *
 * @return the interior margin
 */
   public Insets getInsets() {
       // The same inset applies on all four sides. Layout managers use it to keep children clear
       // of the drawn border.
       return (new Insets(m_iBorder, m_iBorder, m_iBorder, m_iBorder));
   }

/**
 * Function used to get the bordure size property of the component
 *
 * @return the border size property in pixel
 */
   public int getBorderSize() {
        return m_iSize;
   }

/**
 * Function used to modify the bordure size of the component
 *
 * @param iSize Border size in pixels
 * @exception InvalidParameter if the new border size is not
 * in the acceptable range (>0 for flat and tick styles, >=0 for 3d styles)
 */
   public void setBorderSize(int iSize) throws InvalidParameter {
       // Which sizes are valid depends on the current style, so the style must be set before the
       // size. 3D styles accept 0. Flat and tick styles need at least 1.
       switch(m_iStyle) {
           case BP_RAISED:
           case BP_SUNKED:
           case BP_FRAME:
               if (iSize > -1)
                   m_iSize = iSize;
               else
                   throw (new InvalidParameter("Invalid border size!"));
               break;
           case BP_UNIDARK:
           case BP_UNILIGHT:
           case BP_TICK_RAISED:
           case BP_TICK_SUNKED:
               if (iSize > 0)
                   m_iSize = iSize;
               else
                   throw (new InvalidParameter("Invalid border size!"));
               break;
               default:
       }

       // Derives the inset from style and size. With size 3: RAISED or SUNKED gives 5, FRAME gives
       // 7, and the flat or tick styles give 3. setBorderStyle does not recompute it, so call this
       // again after changing the style.
       switch (m_iStyle) {
           case BP_RAISED:
           case BP_SUNKED:
               m_iBorder = 2 + m_iSize;
               break;
           case BP_FRAME:
               m_iBorder = 2 + m_iSize + 2;
               break;
           case BP_UNIDARK:
           case BP_UNILIGHT:
           case BP_TICK_SUNKED:
           case BP_TICK_RAISED:
               m_iBorder = m_iSize;
               break;
       }

       repaint();
   }

/** Notification to delete the offScreen image */
   public void invalidate() {
        // Drop the cached image so the next paint allocates one at the new bounds.
        super.invalidate();
        m_offScreen = null;
   }

/**
 * Default constructor to initialize the component. Use type 1 and size 0
 * @exception InvalidParameter if the construction fails
 */
   public BorderPanel() throws InvalidParameter {
       // RAISED with size 0 gives an inset of 2 pixels.
       this(BP_RAISED, 0);
   }

/**
 * Constructor to initialize  the component. The type and size are choosen
 * automaticaly depending on the constructor parameters.
 * @param iStyle Border style (BP_RAISED, BP_SUNKED ...)
 * @exception InvalidParameter if the construction fails
 */
   public BorderPanel(int iStyle) throws InvalidParameter {
       // Size 1 passes validation for every style. It is then replaced by the style default: 0 for
       // 3D, 1 for flat and 4 for tick styles. An invalid style throws from this call.
       this(iStyle, 1);

       int iDefault = 0;
       switch (iStyle) {
           case BP_UNIDARK:
           case BP_UNILIGHT:
               iDefault = 1;
               break;
           case BP_TICK_RAISED:
           case BP_TICK_SUNKED:
               iDefault = 4;
               break;
       }
       setBorderSize(iDefault);
   }

/**
 * Constructor to initialize  the component
 * @param iStyle Border style (BP_RAISED, BP_SUNKED, BP_FRAME, BP_UNIDARK ...)
 * @param iSize Size border
 * @exception InvalidParameter if the construction fails
 */
    public BorderPanel(int iStyle, int iSize) throws InvalidParameter {

        // The style goes first because setBorderSize validates against it.
        setBorderStyle(iStyle);
        setBorderSize(iSize);
        setBackground(SystemColor.control);
        setForeground(SystemColor.controlText);
        // The border colours follow the system palette until a setter replaces them.
        m_ColorDark = SystemColor.controlShadow;
        m_ColorDarkDk = SystemColor.controlDkShadow;
        m_ColorLight = SystemColor.controlLtHighlight;
        m_ColorLightLt = SystemColor.controlHighlight;
        setName("borderpanel" + String.valueOf(m_lCount));
        m_lCount++;
    }

/**
 * Display the component on the screen. The display is split is different
 * parts :
 *     - The background color
 *     - 3D border around the panel
 *
 * @param g Graphic context used to paint the component
 */
    public void paint(Graphics g) {
        // Drawing uses local coordinates, and the cached image matches the component size.
        Rectangle r = getBounds();
        r.x = 0;
        r.y = 0;

        if (m_offScreen == null) {
            m_offScreen = createImage(r.width, r.height);
        }

        Graphics goffScreen = m_offScreen.getGraphics();
        goffScreen.setClip(0, 0, r.width, r.height);

        // The whole area is cleared on every paint, because update does not clear it.
        goffScreen.setColor(getBackground());
        goffScreen.fillRect(0, 0, r.width, r.height);

        switch (m_iStyle) {
            case BP_RAISED:
                // RAISED and SUNKED pass the same four colours in a different order.
                WinUtil.Draw3DBorder(goffScreen,r, m_iSize, m_ColorLight,
                                     m_ColorDark, m_ColorLightLt,
                                     m_ColorDarkDk);
                break;
            case BP_SUNKED:
                WinUtil.Draw3DBorder(goffScreen, r, m_iSize, m_ColorDarkDk,
                                     m_ColorLightLt, m_ColorDark,
                                     m_ColorLight);
                break;
            case BP_FRAME :
                WinUtil.Draw3DFrame(goffScreen,r, m_iSize, m_ColorLight,
                                    m_ColorDark, m_ColorLightLt,
                                    m_ColorDarkDk);
                break;
            case BP_UNIDARK:
                WinUtil.DrawBorder(goffScreen, r, m_iSize, m_ColorDark);
                break;
            case BP_UNILIGHT:
                WinUtil.DrawBorder(goffScreen, r, m_iSize, m_ColorLight);
                break;
            case BP_TICK_RAISED:
                WinUtil.Draw3DTickBorder(goffScreen, r, m_iSize, m_ColorLight,
                                         m_ColorDark);
                break;
            case BP_TICK_SUNKED:
                WinUtil.Draw3DTickBorder(goffScreen, r, m_iSize, m_ColorDark,
                                         m_ColorLight);
                break;
        }
        // Children are painted into the same image after the border, so they appear on top. The
        // result is then copied to the screen in one step.
        super.paint(goffScreen);
        g.drawImage(m_offScreen, 0, 0, null);
        goffScreen.dispose();
    }

/**
 * Function used to get the dark dark color used to display the panel
 *
 * @return the dark dark color
 */
    public Color getDarkDkBorder() {
        return m_ColorDarkDk;
    }

/**
 * Function used to modify the dark dark color used to display the panel
 *
 * @param colorDarkDk Color used in panel display
 */
    public void setDarkDkBorder(Color colorDarkDk) {
        m_ColorDarkDk = colorDarkDk;
        repaint();
    }

/**
 * Function used to get the light color used to display the panel
 *
 * @return Color used in the panel
 */
    public Color getLightBorder() {
        return m_ColorLight;
    }

/**
 * Function used to modify the light color used to display the panel
 *
 * @param colorLight Color used in the panel
 */
    public void setLightBorder(Color colorLight) {
        m_ColorLight = colorLight;
        repaint();
    }

/**
 * Display the component on the screen. The display is split is different
 * parts :
 *     - The background color
 *     - 3D border around the panel
 *
 * @param g Graphic context used to paint the component
 */
    public void update(Graphics g) {
        // Calls paint directly, without the default background clear, since paint fills the whole
        // area itself.
        paint(g);
    }

/**
 * Function used to get the border style property of the component
 *
 * @return the border style property of the component
 */
    public int getBorderStyle() {
        return m_iStyle;
    }

/**
 * Function used to modify the property of the component
 *
 * @param iStyle New Border style (RAISED, SUNKED, FRAME, UNIDARK & TICK_RAISED)
 * @exception InvalidParameter if the parameter is not valid
 */
    public void setBorderStyle(int iStyle) throws InvalidParameter {
       // Only the style is stored here. Insets and size are not rechecked until setBorderSize is
       // called.
       switch(iStyle) {
           case BP_RAISED:
           case BP_SUNKED:
           case BP_FRAME:
           case BP_UNIDARK:
           case BP_UNILIGHT:
           case BP_TICK_RAISED:
           case BP_TICK_SUNKED:
               m_iStyle = iStyle;
               break;
           default:
               throw (new InvalidParameter("Invalid border style!"));
       }
    }

/**
 * Function used to get the minimum size of the component
 *
 * @return Minimal size
 */
    public Dimension getMinimumSize() {
        // One extra pixel on each side of the inset. With an inset of 2 this gives 6 by 6.
        int iMinSize = (m_iBorder + 1) * 2;
        return new Dimension(iMinSize, iMinSize);
    }

/**
 * Function used to get the dark color property of the component
 *
 * @return Dark color
 */
    public Color getDarkBorder() {
        return m_ColorDark;
    }

/**
 * Function used to modify the dark color property of the component
 *
 * @param colorDark Dark color
 */
    public void setDarkBorder(Color colorDark) {
        m_ColorDark = colorDark;
        repaint();
    }

/**
 * Function used to get the light light color property of the component
 *
 * @return Light color
 */
    public Color getLightLtBorder() {
        return m_ColorLightLt;
    }

/**
 * Function used to modify the light light color property of the component
 *
 * @param colorLightLt Light color
 */
    public void setLightLtBorder(Color colorLightLt) {
        m_ColorLightLt = colorLightLt;
        repaint();
    }

/** Function called to display the characteristics of the object */
    public String paramString() {
        return new String(getName() + ", type=" + String.valueOf(m_iStyle) +
            ", size=" + String.valueOf(m_iSize) + ", dark=" + String.valueOf(m_ColorDark) +
            ", light=" + String.valueOf(m_ColorLight));
    }
}
