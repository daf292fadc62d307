/*
 * Checked exception with no logic of its own; its four constructors hand an optional message and
 * an optional cause straight to Exception.
 */
package connor.common.misc;

public class MalformedShortcutException extends Exception
{
    private static final long serialVersionUID = 5990186301831959814L;

	public MalformedShortcutException() {}

    public MalformedShortcutException(String message) {
        super(message);
    }

    public MalformedShortcutException(Throwable nested) {
        super(nested);
    }

    public MalformedShortcutException(String message, Throwable nested) {
        super(message, nested);
    }
}
