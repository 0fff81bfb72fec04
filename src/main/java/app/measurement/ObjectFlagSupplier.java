/*
 * Returns a measurement flag lookup unchanged. It reads FlagRegistry.flags first so that class
 * gets initialized.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.aa_2;

import java.util.List;

public final class ObjectFlagSupplier implements FlagSupplier {

    public static final ObjectFlagSupplier INSTANCE = new ObjectFlagSupplier();

    @Override
    public final Object get() {
        List ignored = FlagRegistry.flags;
        return aa_2.s.u_3().I();
    }
}
