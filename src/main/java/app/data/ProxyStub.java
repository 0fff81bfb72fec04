/*
 * A final class that overrides equals and hashCode.
 */
package app.data;

public final class ProxyStub {
    public final boolean equals(Object object) {
        throw null;
    }

    public final int hashCode() {
        throw null;
    }
}
