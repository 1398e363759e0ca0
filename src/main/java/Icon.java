import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

/**
 * The Icon class is used to display a particular picture.
 */
public class Icon extends Component {

/** Default size of the bitmap */
    public static final int DEFAULT_SIZE = 32;

/** Counter used to generate a component name automaticaly */
    private static long m_lCount = 0;

/** Image displayed on the screen */
    private Image m_Image = null;

/** Size of x resolution */
    private int m_x = 0;

/** Size of y resolution */
    private int m_y = 0;

/**
 * Constructor to initialise the component
 *
 * @param image Image to display
 */
    public Icon(Image image) {

        // Defaults to a 32 by 32 pixel area.
        this(image, DEFAULT_SIZE, DEFAULT_SIZE);
    }

/**
 * Constructor to initialise the component
 *
 * @param image Image to display
 * @param x Size of x-axis
 * @param y Size of y-axis
 */
    public Icon(Image image, int x, int y) {
        m_Image = image;
        m_x = x;
        m_y = y;
        setName("icon" + String.valueOf(m_lCount));
        m_lCount++;
        // The initial size matches the requested size before any layout.
        setSize(m_x, m_y);
    }

/**
 * Display the picture on the canvas. The picture is stretch on the canvas
 *
 * @param g Graphic context used to paint the component
 */
    public void paint(Graphics g) {
        // The image is stretched to exactly m_x by m_y, whatever its own size.
        if (m_Image != null)
            g.drawImage(m_Image, 0, 0, m_x, m_y, null, null);
    }


/**
 * Funcon used to get the preferred size used by the component
 *
 * @return preferred size of the component
 */
    public Dimension getPreferredSize() {
        // Preferred, minimum and maximum sizes are all the same fixed size, so layouts that honour
        // them never resize the icon.
        return new Dimension(m_x, m_y);
    }

/**
 * Funcon used to get the minimum size used by the component to display all
 * the image
 *
 * @return minimum size of the component
 */
    public Dimension getMinimumSize() {
        return new Dimension(m_x, m_y);
    }

/**
 * Funcon used to get the maximum size used by the component to display all
 * the image
 *
 * @return maximum size of the component
 */
    public Dimension getMaximumSize() {
        return new Dimension(m_x, m_y);
    }

/**
 * Function to know if the component is focus traversable
 * @return true if the component is focus traversable
 */
    public boolean isFocusTraversable() {
        // Keyboard focus traversal skips this component.
        return false;
    }

/** Function to dislplay the caracteristics of the object */
    public String paramString() {
        return new String(getName() + ", resolution=" + String.valueOf(m_x) +
                          "x" + String.valueOf(m_y) + ", image=" +
            String.valueOf(m_Image != null));
    }
}
