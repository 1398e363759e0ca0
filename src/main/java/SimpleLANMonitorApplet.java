import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.ResourceBundle;

/**
 * Polls one server. Every m_iDeltaTime seconds it connects, reads a single number and hands it to
 * the graph panel. The worker thread runs until m_bStop is true or stop() drops it, and the
 * Stop/Start button toggles that flag.
 */
public class SimpleLANMonitorApplet extends Applet implements Runnable, ActionListener
{
    // CONSTANTS

   
    // Default IP (E.G.: localhost)
    private final String m_strDefaultIP = "127.0.0.1";
    
    // The default time in seconds in between requests
    private final int m_iDefaultDeltaTime = 60;
    
    // The default PORT in which the server will be listening
    private final int m_iDefaultPort = 5000;
    
    
    // Applet's Paramenters
    
    // Title (Typically the Hosts name)
    private final String m_strTitleParam      = "title";
    
    // The amount of time in seconds in between requests
    private final String m_strDeltaTimeParam  = "deltatime";
    
    // The IP of the server
    private final String m_strIPParam         = "ip";
    
    // The TCP/IP port in where the server is listening
    private final String m_strPortParam       = "port";
    
    // ATTRIBUTES
    
    // Title (Typically the Hosts name)
    private String m_strTitle;
    
    // The amount of time in seconds in between requests
    private int    m_iDeltaTime;
    
    // The TCP/IP port in where the server is listening
    private int    m_iPort;
    
    // The IP of the server
    private String m_strIP;

// Form Specific Code Start
    private Label  m_labelTitle  = new Label();
    private Label  m_labelStatus = new Label();
    private Button m_buttonStop  = new Button();
    private Button m_buttonAbout = new Button();
    
    private GraphPanel m_graphPanel = new GraphPanel();
    
    // Reference for the StringResources class Resource Bundle
    private ResourceBundle m_ResourcesBundle = null;
    
// Form Specific Code End  

    // AppletSpecific Code Start

    // Thread For the main code
    private volatile Thread m_threadSimpleLANMonitor = null;
    
    // Boolean Stop thread flag
    private volatile boolean m_bStop = false;

// AppletSpecific Code End
    
        
    public void stop()
    {
        // Called when the Applet is stoped
        
        m_labelStatus.setText(m_ResourcesBundle.getString("AppStopingKey"));
        
        // Drop the Thread reference
        if (m_threadSimpleLANMonitor != null)
        {
           // The running thread returns at its next check in run(), once it is no longer the
           // referenced one. It lets the next start() create a new thread.
           m_threadSimpleLANMonitor = null;
        }
        
        m_labelStatus.setText(m_ResourcesBundle.getString("AppStopedKey"));
    }
  
    /**
     * Must run after the resource bundle is loaded, because a missing title falls back to a bundle
     * string. A missing or non-integer deltatime or port falls back to 60 seconds or port 5000.
     * Values are not range-checked.
     */
    private void getPageParams()
    {
        // Retriving Applet parameters
        
        String strParam;
        
        // Get the Title parameter
        m_strTitle = getParameter(m_strTitleParam);
        // getParameter returns null when the page does not define the parameter.
        if (m_strTitle == null)
        {
            m_strTitle = m_ResourcesBundle.getString("DefaultTitleKey");
        }
        
        // Get the DeltaTime parameter
        strParam = getParameter(m_strDeltaTimeParam);
        if ((strParam == null) || (strParam == ""))
        {
           m_iDeltaTime = m_iDefaultDeltaTime;
        }
        else
        {
            try
            {
                // For example "30" gives 30, while "30s" or "2.5" throws and the default is used.
                m_iDeltaTime = Integer.parseInt(strParam);
            }
            catch (NumberFormatException  e)
            {
                // In case the parameter value is not an integer
                m_iDeltaTime = m_iDefaultDeltaTime;
            }
        }
        
        // Get the Port parameter
        strParam = getParameter(m_strPortParam);
        if ((strParam == null) || (strParam == ""))
        {
            m_iPort = m_iDefaultPort;
        }
        else
        {
            try
            {
                // Same fallback rule as deltatime: "8080" gives 8080, while "80a" falls back to
                // 5000.
                m_iPort = Integer.parseInt(strParam);
            }
            catch (NumberFormatException  e)
            {
                // In case the parameter value is not an integer!
                m_iPort = m_iDefaultPort;
            }
        }
        
        // Get the IP parameter
        m_strIP = getParameter(m_strIPParam);
        if ((m_strIP == null) || (m_strIP == ""))
        {
            m_strIP = m_strDefaultIP;
        }
    }
    
    /**
     * Each row is name, type and description, as Applet.getParameterInfo expects. The names are
     * the same constants that getPageParams reads.
     */
    public String[][] getParameterInfo()
    {
        // This method gives information about the parameters
        // that its associated to the applet
        
        String[][] strParams =
        {
            {m_strTitleParam       , "String" , "Title string to be displayed"},
            {m_strDeltaTimeParam   , "int"    , "Delta time (in seconds) to request new data from server"},
            {m_strIPParam          , "String" , "IP of the host server"},
            {m_strPortParam        , "int"    , "TCP/IP port to connect"}
        };
        
        return strParams;
    }
    
    public void destroy()
    {
        // Called once, when the applet is going to be removed from memory
        
        if (m_threadSimpleLANMonitor != null)
        {
           // As in stop(), dropping the reference ends the loop in run() at its next check.
           m_threadSimpleLANMonitor = null;
        }
    }

    /**
     * Uses m_strTitle, m_iDeltaTime and the bundle, so it must follow getPageParams.
     */
    void initForm()
    {
        // GUI Elements initialization
        
        // Title Label
        Font f1 = new Font("Courier", Font.BOLD, 16); 
        m_labelTitle.setFont(f1);
        m_labelTitle.setAlignment(Label.CENTER);
        m_labelTitle.setText(m_strTitle);
        
        // Label 
        m_labelStatus.setSize(new Dimension(getSize().width - 30, 20));
        // Replaced by the starting and started texts once start() runs.
        m_labelStatus.setText(m_ResourcesBundle.getString("LoadingKey"));
        
        // Button Stop/Start
        m_buttonStop.addActionListener(this);
        m_buttonStop.setLabel(m_ResourcesBundle.getString("StopKey"));
        
        // Button About
        m_buttonAbout.addActionListener(this);
        m_buttonAbout.setLabel(m_ResourcesBundle.getString("AboutKey"));
        
        Panel buttonPanel = new Panel();
        buttonPanel.setLayout(new FlowLayout());
        buttonPanel.add(m_buttonStop);
        buttonPanel.add(m_buttonAbout);

        // Set the graph's time caption from translated strings
        m_graphPanel.setTime(m_iDeltaTime, m_ResourcesBundle.getString("TimeKey"));

        // Create a 2 1/2 dimensions effect for panel containing the graph drawing 
        BorderPanel borderPanelGraph = null;
        try
        {
            borderPanelGraph = new BorderPanel(BorderPanel.BP_FRAME, 4);
            borderPanelGraph.setLayout(new BorderLayout());
        }
        catch (InvalidParameter e)
        {
            System.err.println(e.getMessage());
            e.printStackTrace();
        }
        
        // Create a 2 1/2 dimensions effect for panel containing the applets status and buttons
        BorderPanel borderPanelStatus = null;
        try
        {
            borderPanelStatus = new BorderPanel(BorderPanel.BP_SUNKED, 4);
            borderPanelStatus.setLayout(new BorderLayout());
        }
        catch (InvalidParameter e)
        {
            System.err.println(e.getMessage());
            e.printStackTrace();
        }
        
        // Add the Graph Panel to the Top Panel
        borderPanelGraph.add("Center", m_graphPanel);
        
        borderPanelStatus.add("Center", m_labelStatus);
        borderPanelStatus.add("East"  , buttonPanel);
        
        setBackground(SystemColor.control);
        setForeground(SystemColor.controlText);
        // BorderLayout gives the Center region, the graph, all the space left after the title and
        // status row take their preferred heights.
        this.setLayout(new BorderLayout());
        this.add("North", m_labelTitle);
        this.add("Center", borderPanelGraph);
        this.add("South", borderPanelStatus);
    }
  
    public void actionPerformed(ActionEvent ae)
    {
        // Method called when a button is pressed so we select it
        // and check which button was selected
        
        Object o = ae.getSource();
        if (o instanceof Button)
        {
            Button b = (Button)o;
            if (b.equals(m_buttonStop))
            {
                // m_bStop true means the poller is stopped and the button reads Start.
                if (m_bStop)
                {
                    m_buttonStop.setLabel(m_ResourcesBundle.getString("StopKey"));
                    // The flag is cleared before start() so the new thread's first check in run()
                    // does not return at once.
                    m_bStop = false;
                    start();
                }
                else
                {
                    m_buttonStop.setLabel(m_ResourcesBundle.getString("StartKey"));
                    // Set before stop(). The running loop returns at its next check, which may
                    // come after the current sleep.
                    m_bStop = true;
                    stop();
                    
                    // Reset the Graphics Panel
                    m_graphPanel.resetIndex();
                }
            }  // Stop/Start Button
            
            if (b.equals(m_buttonAbout))
            {
                new AboutBox(m_buttonAbout.getLabel());
            }
        }
    }
  
    /**
     * Creates a thread only when none is running. init() already starts one, so the first call
     * here adds none. After stop() has cleared the reference, or the thread has returned because
     * m_bStop was set, each call starts a new one.
     */
    public void start()
    {
        // Called to create or resume a thread
        // that's going to do all the work
        m_labelStatus.setText(m_ResourcesBundle.getString("AppStartingKey"));
        
        // Check if thread is already running
        if ((m_threadSimpleLANMonitor == null) || !m_threadSimpleLANMonitor.isAlive())
        {
            // If not, then Create and Start it
            m_threadSimpleLANMonitor = new Thread(this);
            m_threadSimpleLANMonitor.start();
        }
        m_labelStatus.setText(m_ResourcesBundle.getString("AppStartedKey"));
    }
    
    /**
     * Plain text with CRLF line breaks.
     */
    public String getAppletInfo()
    {
        // Returns the applet info
        
        return "Name: Simple LAN Monitor Applet\r\n"     +
               "\r\n"                                    +
               "Version: 1.00\r\n"                       +
               "\r\n"                                    +
               "Authors:\r\n"                            +
               "    Alex Doe\r\n"                        +
               "    Sam Roe\r\n"                         +
               "\r\n"                                    +
               "E-mail:\r\n"                             +
               "    alex.doe@mail.example\r\n"           +
               "    sam.roe@mail.example\r\n";
    }

    /**
     * Each cycle opens a new connection, makes one read of up to 12 bytes, closes the connection
     * and then sleeps. m_bStop, and whether this is still the referenced thread, are checked only
     * at the top of a cycle.
     */
    public void run()
    {
        // This method is executed in its own
        // thread Thats why the method name is 'run'
        
        byte[] buffer = new byte[12];    // Buffer that receives the bytes read from the socket
        // read returns -1 when the server closes without sending, so only a positive count is
        // parsed.
        int    readbytes;           // Bytes that where read from the socket
        
        Socket s = null;            // Socket
        InputStream i = null;       // Input Stream
        
        // Current thread
        Thread currentThread = Thread.currentThread();
        
        // Loop Infinitely
        while (true)
        {
            // Check if the thread is to be Stoped, or was replaced or dropped by stop()
            if (m_bStop || (m_threadSimpleLANMonitor != currentThread))
                return;
            
            try
            {
                // Create a Socket with the hosts IP and Port and obtain reference to the Inputstream
                s = new Socket(m_strIP, m_iPort);
                i = s.getInputStream();
                m_labelStatus.setText(m_ResourcesBundle.getString("ConnectedKey") + m_strIP + 
                                      m_ResourcesBundle.getString("PortKey")   + m_iPort);
                
                // read the bytes,
                readbytes = i.read(buffer);
                
                if (readbytes > 0)
                {
                    // The data that's read is converted to String format for processing
                    
                    String s1 = new String(buffer, 0, readbytes);
                    Double d;
                    
                    try
                    {
                        // The parser trims leading and trailing whitespace, so "42.5\r\n" yields
                        // 42.5, while text such as "ok" throws. NaN is treated the same as
                        // unparsable text.
                        d = new Double(s1);
                        if (d.isNaN())
                            d = null;
                    }
                    catch (NumberFormatException nfe)
                    {
                        d = null;
                    }
                    
                    // Check if we can continue
                    if (d != null)
                    {
                        // Draw the value to the Graph Panel
                        m_graphPanel.addValue(d);
                    }
                }
            }
            catch (IOException iea)
            {
                // Shows the status message in the applet status bar
                m_labelStatus.setText(iea.getMessage());
                
                System.err.println(iea.getMessage());
                System.err.println(iea.toString());
                iea.printStackTrace();
            }
            catch (SecurityException isc)
            {
                // Shows the status message in the applet status bar
                m_labelStatus.setText(isc.getMessage());
                
                // In an applet sandbox, connecting to a host other than the page's origin can
                // raise SecurityException. The cycle is then handled like a failed connection and
                // retried after the sleep.
                System.err.println(isc.getMessage());
                System.err.println(isc.toString());
                isc.printStackTrace();
            }
            finally
            {
                // Stream and socket are closed in separate try blocks, so a failure closing one
                // still closes the other.
                try
                {
                    // Now we close the Stream end return the reference to the Garbage Collector
                    if (i != null)
                    {
                        i.close(); 
                        // s and i outlive each cycle. Resetting them keeps the next cycle's
                        // finally from closing the old stream again if new Socket throws.
                        i = null;
                    }
                }
                catch (IOException iea)
                {
                    // Shows the status message in the applet status bar
                    m_labelStatus.setText(iea.getMessage());
                
                    System.err.println(iea.getMessage());
                    System.err.println(iea.toString());
                    iea.printStackTrace();
                }
                
                try
                {
                    // Now let's close the Socket, and return the reference to the Garbage Collector
                    if (s != null)
                    {
                        s.close();
                        // Same reason as for i.
                        s = null;
                    }
                }
                catch (IOException iea)
                {
                    m_labelStatus.setText(iea.getMessage());
                
                    System.err.println(iea.getMessage());
                    System.err.println(iea.toString());
                    iea.printStackTrace();
                }
            } 
            
            try
            {
                // Converts seconds to milliseconds, so the default 60 gives 60000. The wait starts
                // after the connection is closed, so one cycle lasts the delay plus the connect
                // and read time.
                Thread.sleep(m_iDeltaTime*1000);
            }
            catch (InterruptedException ie)
            {
                // Interruption is ignored, the loop simply continues
            }
        }
    }
    
    /**
     * Order matters: getPageParams and initForm read the bundle, and initForm uses the parsed
     * title and delta time.
     */
    public void init()
    {
        // Called once! The Applet must be created
        // GUI ELements are created in this methods
        
        // Get the Strings Resource
        m_ResourcesBundle = ResourceBundle.getBundle("StringResources", getLocale());
        
        // Getting the Applets parameters
        getPageParams();
        
        // Create the form and its Buttons
        initForm();
        
        // Check if the thread was not yet created
        if (m_threadSimpleLANMonitor == null)
        {
            // So Create it, and start it
            m_threadSimpleLANMonitor = new Thread(this);
            // Starts polling here. The later start() call finds this thread and does not create a
            // second one.
            m_threadSimpleLANMonitor.start();
        }
    }
}
