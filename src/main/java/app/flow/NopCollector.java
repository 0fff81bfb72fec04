/*
 * A shared collector that discards every value and returns the unit value straight away, never
 * suspending.
 */
package app.flow;

import app.core.UnitObject;

public final class NopCollector implements ig.d_2<Object> {
    public static final NopCollector INSTANCE;

    @Override
    public Object h(Object value, nf.d_2<? super UnitObject> completion) {
        return UnitObject.INSTANCE;
    }

    static {
        NopCollector instance = new NopCollector();
        INSTANCE = instance;
    }
}
