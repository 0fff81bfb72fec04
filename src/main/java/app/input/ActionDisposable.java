package app.input;

import actions.Cancellable;
import runtime.Disposable;

/*
 * Disposable wrapper that cancels a Cancellable action on dispose.
 */
public final class ActionDisposable implements Disposable {
    public final Cancellable action;

    public ActionDisposable(Cancellable action) {
        this.action = action;
    }

    @Override
    public final void dispose() {
        // Each dispose call goes straight to cancel; this class keeps no state of its own.
        action.cancel();
    }
}
