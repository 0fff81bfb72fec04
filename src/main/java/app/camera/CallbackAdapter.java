/*
 * Shares one pair of stored objects across four callback interfaces. Each method casts first and
 * second to its own types, so an instance only works for the interface its creator built it for.
 * accept forwards a string to sdk.pendo.io.s8.a_2.i. apply checks whether an event exists for a
 * context. attach publishes a handle and returns a name. then retries through a service binding on
 * result 402.
 */
package app.camera;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.atomic.AtomicReference;

import app.dispatch.IndexedCallback;
import concurrent.FutureAdapter;
import encoding.PayloadEncoding;
import eventstore.EventStore;
import executors.SimpleExecutor;
import messaging.ServiceBinder;
import tasks.TaskResult;
import tasks.TaskStep;
import transport.EventContext;

public final class CallbackAdapter implements FutureAdapter.Attacher, EventStore.Query, TaskStep, sdk.pendo.io.r5.e_2 {
    public final Object first;
    public final Object second;

    public CallbackAdapter(Object first, Object second) {
        super();
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object value) {
        sdk.pendo.io.s8.a_2.i((sdk.pendo.io.s8.a_2) this.first, (String) this.second, (String) value);
    }

    @Override
    public final Object apply(Object value) {
        EventStore store = (EventStore) this.first;
        EventContext context = (EventContext) this.second;
        SQLiteDatabase database = (SQLiteDatabase) value;
        PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;
        Long contextId = EventStore.findContextId(database, context);
        // With no stored context row there can be no events for it, so false is returned without
        // running the query.
        if (contextId == null) {
            return Boolean.FALSE;
        }

        // LIMIT 1 stops the scan at the first matching row. The IndexedCallback turns the cursor
        // into the Boolean returned here.
        return (Boolean) EventStore.useCursor(store.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}), new IndexedCallback(7));
    }

    @Override
    public final String attach(FutureAdapter.Handle handle) {
        ((AtomicReference) this.first).set(handle);
        return (String) this.second + "-Surface";
    }

    @Override
    public final Object then(TaskResult task) {
        Context context = (Context) this.first;
        Intent intent = (Intent) this.second;
        Object lock = ServiceBinder.LOCK;
        // Only a result of exactly 402 takes the bind-and-send path. A result of 200, for example,
        // returns the original task unchanged.
        if (((Integer) task.getResult()).intValue() == 402) {
            return ServiceBinder.bindAndSend(context, intent).continueWith(new SimpleExecutor(2), new IndexedCallback(12));
        }

        return task;
    }

}
