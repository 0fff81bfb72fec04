/*
 * Ten-argument function type whose single method U takes Objects, with an Integer last.
 */
package util.functions;

import app.core.c_2;

public interface Function10<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R> extends c_2<R> {
    Object U(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Integer p10);
}
