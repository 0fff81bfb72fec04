/*
 * Holds two untyped values in final fields; the no-argument constructor fills both with
 * MapBuilder.empty.
 */
package app.common;

import app.support.MapBuilder;

public final class Pair {

    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public Pair() {
        this(MapBuilder.empty, MapBuilder.empty);
    }
}
