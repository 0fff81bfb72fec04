/*
 * Returns, boxed as an Integer and cast to int, a measurement flag lookup. It reads
 * FlagRegistry.flags first so that class gets initialized.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.aa_2;

import java.util.List;

public final class IntFlagSupplier implements FlagSupplier {

    public static final IntFlagSupplier INSTANCE = new IntFlagSupplier();

    @Override
    public final Object get() {
        List ignored = FlagRegistry.flags;
        return Integer.valueOf(
                (int) aa_2.s.u_3().K());
    }
}
