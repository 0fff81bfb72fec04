package app.di;

/**
 * Holds one prompt reference, which is fixed at construction.
 */
public final class BiometricHolder {
    public final androidx.biometric.s_2 prompt;

    public BiometricHolder(androidx.biometric.s_2 prompt) {
        super();
        this.prompt = prompt;
    }
}
