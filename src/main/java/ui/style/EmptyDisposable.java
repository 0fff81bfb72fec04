/*
 * Disposable whose dispose does nothing, for when there is nothing to release.
 */
package ui.style;

import h1.u0_2;

public final class EmptyDisposable implements u0_2 {
    @Override
    public final void dispose() {
    }
}
