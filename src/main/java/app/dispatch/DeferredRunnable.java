/*
 * Runnable whose action is picked by kind. Any kind other than 0 or 1 clears the floating listener
 * button's dialog fragment, while kinds 0 and 1 only leave the switch.
 */
package app.dispatch;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import sdk.pendo.io.views.listener.FloatingListenerButton;

public final class DeferredRunnable implements Runnable {
    public final int kind;

    public DeferredRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                break;
            case 1:
                int value = AlarmManagerSchedulerBroadcastReceiver.a;
                break;
            default:
                FloatingListenerButton.clearDialogFragment();
                return;
        }
    }

}
