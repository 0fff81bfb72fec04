/*
 * On dispose, reads the current StateValue from the held MutableState, passes a StateSnapshot of
 * it to the optional callback, and then sets the state to null.
 */
package app.input;

import runtime.Disposable;
import runtime.MutableState;
import snapshots.DisposeCallback;
import snapshots.StateSnapshot;
import snapshots.StateValue;

/*
 * Disposable implementation that releases a MutableState value
 * and invokes an optional DisposeCallback with a snapshot of it.
 */
public final class CallbackDisposable implements Disposable {
    public final MutableState state;
    public final DisposeCallback callback;

    public CallbackDisposable(MutableState state, DisposeCallback callback) {
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        MutableState s = this.state;
        StateValue currentValue = (StateValue) s.getValue();
        // With no stored value, both the callback and the reset are skipped.
        if (currentValue == null) return;
        StateSnapshot snapshot = new StateSnapshot(currentValue);
        DisposeCallback callback = this.callback;
        if (callback != null) {
            callback.onDispose(snapshot);
        }
        // The state is cleared only after the callback, so the callback still sees it holding the
        // value.
        s.setValue(null);
    }
}
