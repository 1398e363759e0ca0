import java.awt.Button;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ResourceBundle;

/**
 *
 * The AboutBox class displays the about message in a read-only text area
 * sized to fit the text (at least 10 columns and 3 rows).
 *
 */
public class AboutBox extends Frame implements  WindowListener,
    ActionListener, FocusListener {

/** Variable used to generate a component name */
   private static long m_lCount = 0;

/** Boolean that tells if it is possible to display the about box */
   private static boolean m_bRunning = false;

/** Object used to retrieve strings from resource bundles */
   private ResourceBundle m_ResourcesBundle =
           ResourceBundle.getBundle("StringResources", getLocale());

/** Button used to remove the about box */
   private Button m_btnOK = new Button(m_ResourcesBundle.getString("OKKey"));

/** Button used to display the licence box */
   private Button m_btnLicence = new Button(m_ResourcesBundle.getString("LicenceKey"));

/** TextArea used to display the about box message */
   private TextArea m_txtaMessage = new TextArea(m_ResourcesBundle.getString("AboutTextKey"));

/**
 * Constructor to initialise a dialog box
 * @param str Name of the dialog that corresponds to the title of the dialog box
 */
   public AboutBox(String str) {
        // The title must be passed to the Frame first. If another box is already open, this frame
        // is disposed and the constructor returns early, so the caller gets a disposed frame with
        // no content.
        super(str);
        // m_bRunning is static, so at most one about box is shown at a time. Only the OK button or
        // closing the window clears it.
        if (m_bRunning == true) {
            dispose();
            return;
        } else {
            m_bRunning = true;
            setName("aboutbox" + String.valueOf(m_lCount));
            // The counter only advances for boxes that are actually shown, so names are aboutbox0,
            // aboutbox1 and so on.
            m_lCount++;
        }
        DialogInit();
   }

/** Notification when the window get deactivited */
   public void windowDeactivated(WindowEvent e) {}

/** Function used to initialise the dialog box */
   private void DialogInit() {
       int iRow = 0, iColumn = 0;
       int iLineStart = 0;

       Toolkit.getDefaultToolkit().beep();

       String str = m_txtaMessage.getText();
       setBackground(SystemColor.control);
       setForeground(SystemColor.controlText);

       m_txtaMessage.addFocusListener(this);
       m_txtaMessage.setEditable(false);
       Container p = new Panel();
       p.setLayout(new FlowLayout(FlowLayout.CENTER, 4, 2));

       m_btnOK.addActionListener(this);
       m_btnOK.setSize(50, 30);
       p.add(m_btnOK);

       m_btnLicence.addActionListener(this);
       m_btnLicence.setSize(50, 30);
       p.add(m_btnLicence);

       // Count the lines and the widest line (a tab counts as 8 columns)
       String linesep = System.getProperty("line.separator");
       // Measures the text so the area fits it. A null text counts as zero length. Example with
       // separator "\n": "ab\tc\nxyz" gives 2 rows and 11 columns (4 characters plus 7 for the
       // tab), then the minimum raises the rows to 3.
       while (iLineStart < (str == null ? 0 : str.length())) {
           // Only the platform separator is searched for. Text split by another separator is
           // measured as one long line.
           int iNewLine = str.indexOf(linesep, iLineStart);
           if (iNewLine == -1)
               iNewLine = str.length();
           iRow += 1;
           int iLen = iNewLine - iLineStart;
           try {
               String strTemp = str.substring(iLineStart, iNewLine);
               int index = 0;
               for (; (index = strTemp.indexOf('\t', index)) != -1; index++)
                   iLen += 7;
           }
           catch (StringIndexOutOfBoundsException e) {
               System.err.println(e.getMessage());
               e.printStackTrace();
           }
           if (iColumn < iLen)
               iColumn = iLen;
           // Step past the separator, which can be longer than one character, to reach the next
           // line start.
           iLineStart = (iNewLine + linesep.length());
       }

       // Short or empty text still gets a 3 row by 10 column area.
       if (iRow < 3) {
           iRow = 3;
       }
       if (iColumn < 10) {
           iColumn = 10;
       }
       m_txtaMessage.setColumns(iColumn);
       m_txtaMessage.setRows(iRow);

       GridBagLayout gb = new GridBagLayout();
       GridBagConstraints gc = new GridBagConstraints();
       setLayout(gb);
       gc.anchor = GridBagConstraints.CENTER;
       gc.fill = GridBagConstraints.NONE;
       gc.gridx = GridBagConstraints.RELATIVE;
       gc.gridy = GridBagConstraints.RELATIVE;
       gc.gridwidth = 1;
       gc.gridheight = 3;
       gc.ipadx = 0;
       gc.ipady = 0;
       gc.insets = new Insets(4, 4, 4, 4);
       gc.weightx = 0.0;
       gc.weighty = 0.0;
       // These last values, BOTH and REMAINDER, are the ones in effect. The text area takes the
       // whole first row.
       gc.fill = GridBagConstraints.BOTH;
       gc.gridwidth = GridBagConstraints.REMAINDER;
       gb.setConstraints(m_txtaMessage, gc);
       add(m_txtaMessage);

       // The same constraints object is reused. GridBagLayout stores a copy per component, so
       // changing gridheight does not affect the text area.
       gc.gridheight = 1;
       gb.setConstraints(p,gc);
       add(p);

       addWindowListener(this);
       // pack sizes the frame from the text area rows and columns set above. Centring must come
       // after it, because it needs the final size.
       pack();

       setResizable(false);
       try {
           // A centring failure is only logged, and the box is still shown.
           WinUtil.Center(null, this);
       }
       catch (Exception exception) {
           System.err.println(exception.getMessage());
           exception.printStackTrace();
       }
       setVisible(true);
  }

/** Notification when the window will be closed */
   public void windowClosing(WindowEvent windowEvent) {
        // The flag is cleared only when the event is for this frame.
        if (windowEvent.getWindow().equals(this)) {
            m_bRunning = false;
            dispose();
        }
   }

/** Notification when the this element don't have the focus */
    public void focusLost(FocusEvent focusevent) {
    }

/** Notification as soon as the window is opened */
   public void windowOpened(WindowEvent windowevent) {
   }

/** Notification as soon as the window is closed */
   public void windowClosed(WindowEvent windowevent) {
   }

/** Notification as soon as the window is displayed again */
   public void windowDeiconified(WindowEvent windowevent) {
   }

/** Notification as soon as the window is activated */
   public void windowActivated(WindowEvent windowevent) {
   }

/** Function called in case of a notification for available event */
   public void actionPerformed(ActionEvent actionEvent) {

       Object obj = actionEvent.getSource();

       if (obj instanceof Button) {
           Button btn = (Button)obj;
           // Clear the flag before disposing, so a new about box can be opened.
           if (btn.equals(m_btnOK) == true) {
               m_bRunning = false;
               dispose();
           }
           else if (btn.equals(m_btnLicence) == true) {
               // LicenceBox is modal, and its constructor shows it, so this call returns only
               // after it is closed. The buttons stay disabled until then.
               m_btnOK.setEnabled(false);
               m_btnLicence.setEnabled(false);
               new LicenceBox(this, m_btnLicence.getLabel());
               m_btnOK.setEnabled(true);
               m_btnLicence.setEnabled(true);
           }
       }
    }

/** Notification when the window is to be minimized */
   public void windowIconified(WindowEvent windowevent) {
   }

/** Notification when the this element will get the focus */
   public void focusGained(FocusEvent focusevent) {
        // Focus is passed on so the read-only text area never keeps the keyboard focus.
        if (focusevent.getComponent().equals(m_txtaMessage) == true) {
            m_txtaMessage.transferFocus();
        }
   }

/**
 * Functions used to determine if the dialog box have already
 * been displayed or not
 *
 * @return True is the dialog box is already running
 */
   public synchronized boolean isRunning() {
       // Reports the shared static flag, which is true while any about box is open.
       return(m_bRunning);
   }

/** Function used to display the dialog box caractheristics */
    public String paramString() {
        return new String(getName());
    }
}
