/*
 * Gives Portuguese strings for the same eight keys; getBundle picks this class for Portuguese
 * locales, with the base bundle as its parent.
 */
import java.util.ListResourceBundle;

public class MBResources_pt extends ListResourceBundle {
    static final Object[][] contents = new Object[][] {
       {"TitleKey", "Acerca"},  {"YesKey", "Sim"},      {"NoKey", "N\u00e3o"},
       {"OKKey", "OK"}, {"AbortKey", "Abortar"},   {"RetryKey", "Repetir"},
       {"IgnoreKey", "Ignorar"}, {"CancelKey", "Cancelar"}};

   public Object[][] getContents() {
       return contents;
   }
}
