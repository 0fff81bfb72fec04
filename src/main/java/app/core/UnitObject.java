/*
 * Holds one shared UnitObject instance that stands for a result with no content, and prints it
 * under the Kotlin Unit name.
 */
package app.core;

public final class UnitObject {
    public static final UnitObject INSTANCE = new UnitObject();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
