/*
 * A NullPointerException subtype that is final and can be thrown with or without a message.
 */
package app.core;

public final class NullValueException extends NullPointerException {
    public NullValueException() {
        super();
    }

    public NullValueException(String msg) {
        super(msg);
    }
}
