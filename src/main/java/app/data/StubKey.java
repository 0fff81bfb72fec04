/*
 * Final class with no fields that overrides equals and hashCode.
 */
package app.data;

public final class StubKey {
  
  @Override
  public boolean equals(Object o) {
    throw null;
  }
  
  @Override
  public int hashCode() {
    throw null;
  }
}
