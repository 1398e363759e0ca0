/**
 * Checked exception thrown when BorderPanel rejects a style or size.
 */
public class InvalidParameter extends Exception {

/** Default exception message */
    private final static String m_DefaultMsg = "Invalid parameter!";

/** default constructor */
    InvalidParameter(){
        this(m_DefaultMsg);
    }

/**
 * Constructor to initialise the object with a message
 *
 * @param strMsg   message explanation
 */
    InvalidParameter(String strMsg){
       super(strMsg);
    }
}
