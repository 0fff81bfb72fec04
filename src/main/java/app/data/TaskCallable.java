/*
 * Callable whose result depends on kind: kinds 0 and 1 both pass payload as a String to k_2.c.a,
 * and any other kind builds a j6_2 from the c field of payload cast to m0.
 */
package app.data;

import com.google.android.gms.internal.measurement.j6_2;
import com.google.android.gms.internal.measurement.m0;
import java.util.concurrent.Callable;
import n7.k_2;

public final class TaskCallable implements Callable {

    public final int kind;
    public final Object payload;

    /**
     * Payload comes first, then kind; for example, new TaskCallable(s, 1) gives the same result as
     * kind 0.
     */
    public TaskCallable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object call() {
        int id = kind;
        Object o = payload;
        switch (id) {
            case 0: {
                return k_2.c.a((String) o);
            }
            case 1: {
                return k_2.c.a((String) o);
            }
            default: {
                return new j6_2(((m0) o).c);
            }
        }
    }
}
