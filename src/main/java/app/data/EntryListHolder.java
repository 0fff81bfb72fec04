/*
 * Wraps the entry list taken from a ProtoWrapper's value and bases equality and hashing only on
 * that list.
 */
package app.data;

import java.util.Arrays;

public final class EntryListHolder {

  public final ImmutableList<EntryItem> entries;

  public EntryListHolder(proto.ProtoWrapper builder) {
    // A wrapper value that is not an ImmutableList throws ClassCastException here.
    entries = (ImmutableList<EntryItem>) builder.value;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EntryListHolder)) {
      return false;
    }
    EntryListHolder that = (EntryListHolder) o;
    return common.ObjectsHelper.equal(entries, that.entries);
  }

  @Override
  public int hashCode() {
    // Hashing a one-element array yields 31 + entries.hashCode(), or 31 when entries is null.
    return Arrays.hashCode(new Object[] {
        entries,
    });
  }
}
