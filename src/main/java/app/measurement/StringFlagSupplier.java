/*
 * Returns a measurement flag lookup read through a cast to zb_2. It reads FlagRegistry.flags first
 * so that class is initialized beforehand.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.yb_2;
import com.google.android.gms.internal.measurement.zb_2;

import java.util.List;

public final class StringFlagSupplier implements FlagSupplier {

    public static final StringFlagSupplier INSTANCE = new StringFlagSupplier();

    @Override
    public final Object get() {
        List ignored = FlagRegistry.flags;
        return ((zb_2) yb_2.s.f.u_3()).u();
    }
}
