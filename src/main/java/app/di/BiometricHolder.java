package app.di;

/**
 * Holds one biometric manager reference, which is fixed at construction.
 */
public final class BiometricHolder {
    public final androidx.biometric.BiometricManager manager;

    public BiometricHolder(androidx.biometric.BiometricManager manager) {
        super();
        this.manager = manager;
    }
}
