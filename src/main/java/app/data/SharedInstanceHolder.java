/*
 * Exposes one static, mutable SharedInstanceHolder reference that this class never assigns.
 */
package app.data;

public final class SharedInstanceHolder {

    public static SharedInstanceHolder instance;
}
