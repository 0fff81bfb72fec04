/*
 * Returns, boxed as a Long, a value read through a cast to xc_2. It reads FlagRegistry.flags first
 * so that class is initialized beforehand.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.wc_2;
import com.google.android.gms.internal.measurement.xc_2;

import java.util.List;

public final class LongFlagSupplier implements FlagSupplier {

    public static final LongFlagSupplier INSTANCE = new LongFlagSupplier();

    @Override
    public final Object get() {
        List ignored = FlagRegistry.flags;
        return Long.valueOf(((xc_2) wc_2.s.f.u_3()).v());
    }
}
