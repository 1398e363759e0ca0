import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

/**
 * The GraphPanel class displays the last values added to it as a line
 * graph in Kb/s.
 */
public class GraphPanel extends Component {

/** Manifest constant defining the maximal number of data */
    private final int MAX_NUM = 10;

/** Manifest constant defining the maximal number of lines in y axis*/
    private final int MAX_LIN = 6;

/** Manifest constant defining the external border of the picture */
    private final int BORDER  = 4;

    private final int GAP     = 10;

/** Table used to keep the last values */
    private double[] m_dData  = new double[MAX_NUM];

/** Variable used to keep the index of next data */
    private int m_iIndex;

/** Time interval between data */
    private int m_iDeltaTime;

/** Time unit */
    private String m_strTime = "";

/** Variable used to compute the component name */
    private static long m_lCount  = 0;

/** Off-screen image used to draw the component */
    private Image m_imageOffScreen = null;

/** Notification to delete the offScreen image */
    public void invalidate() {
      super.invalidate();
      m_imageOffScreen = null;
    }

/** Constructor to initialise the component */
    public GraphPanel() {
      setName("graphpanel" + String.valueOf(m_lCount));
      m_lCount++;
      m_iIndex = 0;
      m_iDeltaTime = 0;
      int iCtr = 0;

      do {
        m_dData[iCtr] = 0;
        iCtr++;
      } while (iCtr < MAX_NUM);

      setBackground(Color.white);
      setForeground(Color.black);
      setFont(new Font("Courier", Font.BOLD, 10));
    }

/**
 * Display the component on the screen. The display is split is different
 * parts :
 *     - The background
 *     - The axes with their labels
 *     - The curve of the stored values
 * @param g Graphic context used to paint the component
 */
    public synchronized void paint(Graphics g) {
      String str    = " Kb/s";
      Rectangle r   = getBounds();
      r.x = 0;
      r.y = 0;
      int iTkLen    = 5;

      // The scale is the largest stored value rounded up. For example, values 0.4 and 2.3 give a
      // scale of 3.
      double dMax    = m_dData[0];
      for (int ictr = 1; ictr < m_iIndex; ictr++) {
        if (m_dData[ictr] > dMax)
          dMax = m_dData[ictr];
      }
      int iScale = (int)Math.ceil(dMax);

      // A zero or negative maximum gives a scale of 1, which avoids dividing by zero below.
      if (iScale <= 0) {
        iScale = 1;
      }

      if (m_imageOffScreen == null){
        m_imageOffScreen = createImage(r.width, r.height);
      }

      Graphics goffScreen = m_imageOffScreen.getGraphics();
      goffScreen.setClip(0, 0, r.width, r.height);

      goffScreen.setColor(getBackground());
      goffScreen.fillRect(0, 0, r.width, r.height);

      super.paint(goffScreen);
      // Shrink by one so the last row and column of pixels fall inside the image.
      r.width--;
      r.height--;

      FontMetrics fontmetrics = goffScreen.getFontMetrics();
      // The left margin is sized from the top label, which is the widest.
      String strLabel = (Double.toString(iScale)) + str + "  ";
      int iLblW  = fontmetrics.stringWidth(strLabel);
      int iLblH  = fontmetrics.getHeight();

      // Plot area: (ix1, iy1) top left, (ix2, iy2) bottom right
      int ix1    = BORDER + iLblW;
      int iy1    = BORDER + iTkLen;
      int ix2    = r.width - BORDER - iTkLen;
      int iy2    = r.height - (2 * iLblH) - BORDER;
      int iWidth  = ix2 - ix1;
      int iHeight = iy2 - iy1;

      // There are 9 gaps between 10 points and 5 gaps between 6 lines. A plot 180 wide and 100
      // high gives steps of 20 pixels each way.
      int iIncr  = iWidth / (MAX_NUM - 1);
      int iyIncr = iHeight / (MAX_LIN - 1);

      goffScreen.setColor(Color.black);
      goffScreen.drawLine(ix1 - iTkLen, iy2, ix2 + iTkLen, iy2);
      goffScreen.drawLine(ix2 + iTkLen, iy2, ix2 + iTkLen - 3, iy2 - 3);
      goffScreen.drawLine(ix2 + iTkLen, iy2, ix2 + iTkLen - 3, iy2 + 3);

      goffScreen.drawLine(ix1, iy1 - iTkLen, ix1, iy2 + iTkLen);
      goffScreen.drawLine(ix1, iy1 - iTkLen, ix1 - 3, iy1 - iTkLen + 3);
      goffScreen.drawLine(ix1, iy1 - iTkLen, ix1 + 3, iy1 - iTkLen + 3);

      // Each label step is scale divided by 5, shown rounded up to two decimals. A scale of 3
      // gives 0.6, 1.2, 1.8 and so on.
      double dPrint = iScale / (MAX_LIN - 1.0);

      goffScreen.drawString(("0.0") + str, ix1 - iLblW, iy2 + (iLblH / 4));

      // The iyIncr check stops an endless loop when the plot is too small for a positive step.
      for (int iCtr = iy2 - iyIncr; iyIncr > 0 && iCtr >= iy1; iCtr -= iyIncr) {
          goffScreen.drawLine(ix1 - iTkLen, iCtr, ix1 + iTkLen, iCtr);
          String strY = Double.toString(Math.ceil(dPrint * 100.0) / 100.0);
          goffScreen.drawString(strY + str, ix1 - iLblW, iCtr + (iLblH / 4));
          dPrint = dPrint + iScale / (MAX_LIN - 1.0);
      }

      for (int iCtr = ix1; iIncr > 0 && iCtr < ix2; iCtr += iIncr) {
        goffScreen.drawLine(iCtr, iy2 - iTkLen, iCtr, iy2 + iTkLen);
      }

      String strTime = Integer.toString(m_iDeltaTime) + m_strTime;
      goffScreen.drawString(strTime, ix2 - fontmetrics.stringWidth(strTime) - BORDER,
                                    iy2 + iLblH + iTkLen);

      goffScreen.setColor(Color.blue);

      // Segments join only the values actually added, so at least two are needed. With scale 3 and
      // height 100, a value of 1.5 is drawn 50 pixels above the axis.
      for (int iCtr = 0; iCtr < m_iIndex - 1; iCtr++) {
          goffScreen.drawLine(ix1 + iCtr * iIncr, iy2 - (int)(m_dData[iCtr] / iScale * iHeight),
                              ix1 + (iCtr + 1) * iIncr, iy2 - (int)(m_dData[iCtr + 1] / iScale * iHeight));
      }

      g.drawImage(m_imageOffScreen, 0, 0, null);
      goffScreen.dispose();
    }

/**
 * Function used to set the time interval between data
 * @param iTime Time interval between data
 * @param strTime Time unity
 */
    public void setTime(int iTime, String strTime) {
      // The new values show on the next repaint, which this method does not request.
      m_iDeltaTime = iTime;
      m_strTime = strTime;
    }

/**
 * Function used to add a value in the existing stack.
 * If there is an overflow, the stack is shift.
 */
    public synchronized void addValue(double value) {
      int iCtr = 0;

      // Until full, values are appended. After that, the oldest is dropped and the rest shift
      // left, so the newest is always at the right end.
      if (m_iIndex < MAX_NUM) {
          m_dData[m_iIndex] = value;
        m_iIndex++;
      } else {
        iCtr = 1;
        do {
          m_dData[iCtr - 1] = m_dData[iCtr];
          iCtr++;
        } while (iCtr < MAX_NUM);
        m_dData[MAX_NUM - 1] = value;
      }
      repaint();
    }

/**
 * Display the component on the screen. The display is split is different
 * parts :
 * - The background
 * - The axes with their labels
 * - The curve of the stored values
 * @param g Graphic context used to paint the component
 */
    public void update(Graphics g) {
      paint(g);
    }

/** Function to reset index to zero */
    public synchronized void resetIndex() {
      // Only the count is cleared. Stored values stay until addValue overwrites them.
      m_iIndex = 0;
    }
}
