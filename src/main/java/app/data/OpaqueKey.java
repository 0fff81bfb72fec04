/*
 * Declares a final class that overrides both equals and hashCode.
 */
package app.data;

public final class OpaqueKey {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
