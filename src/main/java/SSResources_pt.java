/*
 * Portuguese table that getBundle picks when the locale's language is pt; it holds the same keys
 * as the default table, and any key missing here is found in that default table through the parent
 * chain.
 */
import java.util.ListResourceBundle;

public class SSResources_pt extends ListResourceBundle
{
	/**
	 * Shortcut letters follow the Portuguese words where they differ, e.g. 'S' for the exit item.
	 * The accented literals depend on the source file being compiled with its right encoding.
	 */
	static final Object[][] contents =
	{

		{"TitleKey"					,"Server Simulator"		},
		{"MenuFileKey"				,"Ficheiro"			},
		{"MenuHelpKey"				,"Ajuda"			},
		{"MenuFileParamKey"			,"Parametros..."	},
		{"MenuFileParam_Key"		,new Character('p')	},
		{"MenuFileExitKey"			,"Sair"			},
		{"MenuFileExit_Key"			,new Character('S')	},
		{"MenuHelpLicenceKey"		,"Licença..."		},
		{"MenuHelpLicence_Key"		,new Character('L')	},
		{"MenuHelpAboutKey"			,"Acerca..."		},
		{"MenuHelpAbout_Key"		,new Character('A')	},
		{"TrafficKey"				,"Trafico da LAN: "		},
		{"PortKey"					,"A escutar os clientes na porta TCP/IP: "		},
		{"QuitKey"					,"Tem a certesa que quer sair?"		},

		{"AboutTitleKey"			,"Acerca do 'Server Simulator'"				},
		{"AboutTextKey"				,"'Server Simulator v1.10'\r\n\r\nAutores:\r" +
									"\n\tAna Exemplo (ana@mail.example)\r\n\tBruno Exemplo (bruno@mail.example)" + 
									"\r\n\r\nURL Para Descarregar:\r\n\thttp://simulator.example/"},

		{"LicenceTitleKey"			,"Licença do 'Server Simulator'"				},
		{"LicenceTextKey"			,"Este programa de software é grátis; você pode distribui-lo e/ou\r\n" +
									"modificar-lo nos termos da Licença Publica Geral GNU, como publicado pela\r\n" +
									"Free Software Foundation (Leia o ficheiro 'GNU General Public License.htm'\r\n" +
									"para mais detalhes).\r\n\r\n" +
									"Este programa é distribuido na esperança que lhe venha a ser util, mas SEM\r\n" +
									"NENHUMA GARANTIA; nem mesmo a garantia de NEGÓCIO ou QUE SIRVA PARA UM\r\n" +
									"DETERMINADO PROPÓSITO EM PARTICULAR. Veja a Licença Publica Geral GNU para\r\n" +
									"mais detalhes.\r\n\r\n" +
									"Você deve ter recebido uma cópia da Licença Publica Geral GNU com este\r\n" +
									"programa; senão escreva para a Free Software Foundation, Inc., 675 Mass Ave,\r\n" +
									"Cambridge, MA 02139, USA."}

		};

	/**
	 * Returns the shared static array, which ListResourceBundle reads once to fill its table.
	 */
	public Object[][] getContents( )
	{
		return contents;
	}

}
