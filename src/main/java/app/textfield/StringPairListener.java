/*
 * A callback that receives two String values in one call.
 */
package app.textfield;

public interface StringPairListener {
    void accept(String value1, String value2);
}
