/*
 * Contract for objects that expose a name and a Profile kind.
 */
package api;

public interface Descriptor {
    public String getName();
    public Profile getKind();
}
