import java.awt.Button;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ResourceBundle;

/**
 *
 * The LicenceBox class is a modal dialog that displays the licence text
 * in a read-only text area.
 *
 */
public class LicenceBox extends Dialog implements WindowListener,
    ActionListener, FocusListener {

/** Variable used to generate a component name */
   private static long m_lCount = 0;

/** Boolean that tells if it is possible to display the licence box */
   private static boolean m_bRunning = false;

/** Object used to retrieve strings from resource bundles */
   private ResourceBundle m_ResourcesBundle =
           ResourceBundle.getBundle("StringResources", getLocale());

/** Button used to remove the licence box */
   private Button m_btnOK = new Button(m_ResourcesBundle.getString("OKKey"));

/** TextArea used to display the licence box message */
   private TextArea m_txtaMessage = new TextArea(m_ResourcesBundle.getString("LicenceTextKey"));

/**
 * Constructor to initialise a dialog box
 * @param str Name of the dialog that corresponds to the title of the dialog box
 */
   public LicenceBox(Frame frame, String str) {
        // The dialog is modal and owned by frame. Showing it blocks the caller until it is
        // dismissed.
        super(frame, str, true);

        // This flag is separate from AboutBox's flag. A second instance is disposed and returns
        // without content.
        if (m_bRunning == true) {
            dispose();
            return;
        } else {
            m_bRunning = true;
            setName("licencebox" + String.valueOf(m_lCount));
            m_lCount++;
        }
        DialogInit(frame);
   }

/** Notification when the window get deactivited */
   public void windowDeactivated(WindowEvent e) {}

/** Function used to initialise the dialog box */
   private void DialogInit(Frame frame) {
       setBackground(SystemColor.control);
       setForeground(SystemColor.controlText);

       m_txtaMessage.addFocusListener(this);
       m_txtaMessage.setEditable(false);
       Container p = new Panel();
       p.setLayout(new FlowLayout(FlowLayout.CENTER, 4, 2));

       m_btnOK.addActionListener(this);
       m_btnOK.setSize(50, 30);
       p.add(m_btnOK);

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
       gc.fill = GridBagConstraints.BOTH;
       gc.gridwidth = GridBagConstraints.REMAINDER;
       gb.setConstraints(m_txtaMessage, gc);
       add(m_txtaMessage);

       gc.gridheight = 1;
       gb.setConstraints(p,gc);
       add(p);
       setSize(new Dimension(200, 200));
       addWindowListener(this);
       // pack sets the final size before centring.
       pack();

       setResizable(false);
       try {
           // Centred relative to the owner frame. A failure is only logged, and the dialog is
           // still shown.
           WinUtil.Center(frame, this);
       }
       catch (Exception exception) {
           System.err.println(exception.getMessage());
           exception.printStackTrace();
       }
       // For this modal dialog, this call blocks until the dialog is disposed.
       setVisible(true);
  }

/** Notification when the window will be closed */
   public void windowClosing(WindowEvent windowEvent) {
        if (windowEvent.getWindow().equals(this)) {
            // The flag is cleared only for events from this dialog.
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
           if (btn.equals(m_btnOK) == true) {
               // Clear the flag before disposing. Disposing also releases the caller blocked in
               // setVisible.
               m_bRunning = false;
               dispose();
               return;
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

/** Function called to display the characteristics of the object */
    public String paramString() {
        return new String(getName());
    }
}
