/*
 * Maps title and button keys to English strings; as the base bundle, it answers any key a locale
 * bundle lacks.
 */
import java.util.ListResourceBundle;

public class MBResources extends ListResourceBundle {
   static final Object[][] contents = new Object[][] {
       {"TitleKey", "About"}, {"YesKey", "Yes"},      {"NoKey", "No"},
       {"OKKey", "OK"}, {"AbortKey", "Abort"}, {"RetryKey", "Retry"},
       {"IgnoreKey", "Ignore"}, {"CancelKey", "Cancel"}};

   public Object[][] getContents() {
       return contents;
   }
}
