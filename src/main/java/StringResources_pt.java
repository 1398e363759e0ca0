import java.util.ListResourceBundle;

//-----------------------------------------------------------------------------

/**
 * Implementation of the ListResourceBundle class to be used as the
 * portuguese language resource bundle for the Simple LAN Monitor applet. This
 * class contains all the messages displayed by the applet in the portuguese language.
 *
 * @see		java.util.ListResourceBundle
 * @see		SimpleLANMonitorApplet
 */

//-----------------------------------------------------------------------------
public class StringResources_pt extends ListResourceBundle
{
	/**
	 * Contents object reference. This object has a collection of
	 * two dimensional fields, each line is <KEY, VALUE>.
	 * <P>
	 */
	
	//---------------------------------------------------------------------
	static final Object[][] contents =
        {
            {"StartKey"     , "Iniciar"},    
            {"StopKey"      , "Terminar"},
            {"LoadingKey"   , "A carregar a Applet 'Simple LAN Monitor'..."},
            {"DefaultTitleKey", "Titulo"},
            {"AppStartingKey", "A iniciar 'Simple LAN Monitor'!"},
            {"AppStartedKey", "'Simple LAN Monitor' Iniciado!"},
            {"AppStopingKey", "A parar 'Simple LAN Monitor'!"},
            {"AppStopedKey" , "'Simple LAN Monitor' Parado!"},
            {"ConnectedKey" , "Ligado a: "},
            {"PortKey"      , " Porta: "},
            {"TimeKey"      , " segundos de intervalo"},
            {"OKKey"        , "OK"},
            {"LicenceKey"   , "Licença..."},
            {"AboutKey"     , "Acerca..."},
            {"AboutTextKey" , "'Simple LAN Monitor v1.00' Applet\r\n\r\n"  + 
                              "Autores:\r\n"                               +
                              "\tAlex Doe (alex.doe@mail.example)\r\n"     +
                              "\tSam Roe (sam.roe@mail.example)\r\n\r\n"   +
                              "URL Para Descarregar:\r\n"                  +
                              "\thttp://slam.example/"},
            {"LicenceTextKey", 
		        "Este programa de software é grátis; você pode distribui-lo e/ou\r\n"           + 
			"modificar-lo nos termos da Licença Publica Geral GNU, como publicado pela\r\n"  +
			"Free Software Foundation (Leia o ficheiro 'GNU General Public License.htm'\r\n" +
			"para mais detalhes).\r\n\r\n"                                                  +
			"Este programa é distribuido na esperança que lhe venha a ser util, mas SEM\r\n" +
			"NENHUMA GARANTIA; nem mesmo a garantia de NEGÓCIO ou QUE SIRVA PARA UM\r\n"     +
			"DETERMINADO PROPÓSITO EM PARTICULAR. Veja a Licença Publica Geral GNU para\r\n" +
			"mais detalhes.\r\n\r\n"                                                        +
			"Você deve ter recebido uma cópia da Licença Publica Geral GNU com este\r\n"    +
			"programa; senão escreva para a Free Software Foundation, Inc., 675 Mass Ave,\r\n" +
			"Cambridge, MA 02139, USA."}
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
		return contents;
	}
}

//-----------------------------------------------------------------------------
//				END OF USER INTERFACE RESOURCE STRINGS TABLE
//-----------------------------------------------------------------------------

//-----------------------------------------------------------------------------
