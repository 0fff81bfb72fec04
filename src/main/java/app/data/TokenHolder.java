/*
 * Copies a PhaseHolder's value into a ScanOptions field, throwing ClassCastException if the value
 * has another type.
 */
package app.data;

import camera.compat.PhaseHolder;

public final class TokenHolder {
    public final ScanOptions credential;

    public TokenHolder(PhaseHolder phaseHolder) {
        this.credential = (ScanOptions) phaseHolder.value;
    }
}
