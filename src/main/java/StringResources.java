import java.util.ListResourceBundle;

//-----------------------------------------------------------------------------

/**
 * Implementation of the ListResourceBundle class to be used as the
 * english language resource bundle for the Simple LAN Monitor applet. This
 * class contains all the messages displayed by the applet in the english language.
 *
 * @see		java.util.ListResourceBundle
 * @see		SimpleLANMonitorApplet
 */

//-----------------------------------------------------------------------------
public class StringResources extends ListResourceBundle
{
	/**
	 * Contents object reference. This object has a collection of
	 * two dimensional fields, each line is <KEY, VALUE>.
	 * <P>
	 */
	
	//---------------------------------------------------------------------
	static final Object[][] contents =
    {
        {"StartKey"     , "Start"},    
        {"StopKey"      , "Stop"},
        {"LoadingKey"   , "'Simple LAN Monitor' Applet Loading..."},
        {"DefaultTitleKey", "Title"},
        {"AppStartingKey", "'Simple LAN Monitor' Starting!"},
        {"AppStartedKey", "'Simple LAN Monitor' Started!"},
        {"AppStopingKey", "'Simple LAN Monitor' Stopping!"},
        {"AppStopedKey" , "'Simple LAN Monitor' Stoped!"},
        {"ConnectedKey" , "Connected to: "},
        {"PortKey"      , " Port: "}, 
        {"TimeKey"      , " seconds gap"},
        {"OKKey"        , "OK"},
        {"LicenceKey"   , "Licence..."},
        {"AboutKey"     , "About..."},
        {"AboutTextKey" , "'Simple LAN Monitor v1.00' Applet\r\n\r\n"     +  
                          "Authors:\r\n"                                   + 
                          "\tAlex Doe (alex.doe@mail.example)\r\n"         +
                          "\tSam Roe (sam.roe@mail.example)\r\n\r\n"       +
                          "Download URL:\r\n"                              +
                          "\thttp://slam.example/"},
        {"LicenceTextKey", 
		        "This program is free software; you can redistribute it and/or modify\r\n"         + 
				"it under the terms of the GNU General Public License as published by\r\n"          +
				"the Free Software Foundation (read the 'GNU General Public\r\n"                   +
				"License.htm' file, for more details).\r\n\r\n"                                    +
				"This program is distributed in the hope that it will be useful,\r\n"              +
				"but WITHOUT ANY WARRANTY; without even the implied warranty of\r\n"               +
				"MERCHANTABILITY or FITNESS FOR A PARTICULAR PURPOSE. See the\r\n"                 +
				"GNU General Public License for more details.\r\n\r\n"                             +
				"You should have received a copy of the GNU General Public License\r\n"            +
				"along with this program; if not, write to the Free Software\r\n"                  +
				"Foundation, Inc., 675 Mass Ave, Cambridge, MA 02139, USA."}
    };

	/**
	 * Returns the contents table reference where the messages are stored.
	 * In this case it returns the contens object reference of this class.
	 *
	 * @return	Object[][]	Contents object reference.
	 */
	
	//---------------------------------------------------------------------
	public Object[][] getContents() 
	{
		// Returns the shared static table itself, not a copy. init() passes the base name
		// "StringResources" to ResourceBundle.getBundle, and this class serves as the default and
		// as the parent of StringResources_pt, so keys missing there are answered from here. Every
		// key the applet asks for must exist in at least one bundle of that chain, or getString
		// throws MissingResourceException. Entries are key, value pairs, and keys are matched
		// exactly, including spellings such as AppStopingKey.
		return contents;
	}
}

//-----------------------------------------------------------------------------
//				END OF USER INTERFACE RESOURCE STRINGS TABLE
//-----------------------------------------------------------------------------

//-----------------------------------------------------------------------------
