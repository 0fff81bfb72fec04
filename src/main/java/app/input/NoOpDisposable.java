package app.input;

import runtime.Disposable;

/*
 * Disposable with no behavior.
 */
public final class NoOpDisposable implements Disposable {

    /**
     * Use this where a Disposable is required but there is nothing to release.
     */
    @Override
    public final void dispose() {
        // do nothing
    }
}
