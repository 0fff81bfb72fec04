/*
 * Holds two duration constants. Both are set in the static block to TimeConversions.durationOf(1,
 * DAYS), so SHORT_TTL and LONG_TTL are equal.
 */
package app.di;

import app.input.TimeConversions;
import time.TimeSpan;
import time.TimeSpanUnit;

public final class CacheDurations {
    public static final long SHORT_TTL;
    public static final long LONG_TTL;

    public CacheDurations() {
      super();
   }

   static {
      int base = TimeSpan.BASE;
      TimeSpanUnit unit = TimeSpanUnit.DAYS;
      SHORT_TTL = TimeConversions.durationOf(1, unit);
      LONG_TTL = TimeConversions.durationOf(1, unit);
   }
}
