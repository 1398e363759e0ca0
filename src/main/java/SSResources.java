/*
 * Default string table for the server window, used by ResourceBundle.getBundle("SSResources",
 * locale) when no closer locale match exists. Each pair maps a key that ServerStub looks up to its
 * text, and the *_Key entries hold Character objects used as menu shortcuts rather than strings.
 */
import java.util.ListResourceBundle;

public class SSResources extends ListResourceBundle
{
	/**
	 * The About and licence texts break lines with "\r\n" and indent with tabs; MessageBox sizes
	 * its text area from those breaks and counts each tab as eight columns.
	 */
	static final Object[][] contents =
	{

		{"TitleKey"					,"Server Simulator"		},
		{"MenuFileKey"				,"File"			},
		{"MenuHelpKey"				,"Help"			},
		{"MenuFileParamKey"			,"Parameters..."	},
		{"MenuFileParam_Key"		,new Character('p')	},
		{"MenuFileExitKey"			,"Exit"			},
		{"MenuFileExit_Key"			,new Character('E')	},
		{"MenuHelpLicenceKey"		,"Licence..."		},
		{"MenuHelpLicence_Key"		,new Character('L')	},
		{"MenuHelpAboutKey"			,"About..."		},
		{"MenuHelpAbout_Key"		,new Character('A')	},
		{"TrafficKey"				,"LAN Traffic: "		},
		{"PortKey"					,"Listennig clients on TCP/IP port: "		},
		{"QuitKey"					,"Do you really want to quit now?"		},

		{"AboutTitleKey"			,"About Server Simulator"				},
		{"AboutTextKey"				,"'Server Simulator v1.10'\r\n\r\nAuthors:\r" +
									"\n\tAna Exemplo (ana@mail.example)\r\n\tBruno Exemplo (bruno@mail.example)" + 
									"\r\n\r\nDownload URL:\r\n\thttp://simulator.example/"},

		{"LicenceTitleKey"			,"Server Simulator Licence"				},
		{"LicenceTextKey"			,"This program is free software; you can redistribute it and/or modify\r\n" +
									"it under the terms of the GNU General Public License as published by\r\n" +
									"the Free Software Foundation (read the 'GNU General Public\r\n" +
									"License.htm' file, for more details).\r\n\r\n" +
									"This program is distributed in the hope that it will be useful,\r\n" +
									"but WITHOUT ANY WARRANTY; without even the implied warranty of\r\n" +
									"MERCHANTABILITY or FITNESS FOR A PARTICULAR PURPOSE. See the\r\n" +
									"GNU General Public License for more details.\r\n\r\n" +
									"You should have received a copy of the GNU General Public License\r\n" +
									"along with this program; if not, write to the Free Software\r\n" +
									"Foundation, Inc., 675 Mass Ave, Cambridge, MA 02139, USA."}

		};

	/**
	 * ListResourceBundle builds its lookup table from this array, so each key must appear only
	 * once; asking this base table for a key absent here throws MissingResourceException.
	 */
	public Object[][] getContents( )
	{
		return contents;
	}

}
