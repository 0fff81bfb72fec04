/*
 * Six-argument function type; m0 takes a composer and an Integer last.
 */
package util.functions;

import app.core.c_2;

public interface Function6<P1, P2, P3, P4, P5, P6, R> extends c_2<R> {
    Object m0(Object p1, Object p2, Object p3, Object p4, h1.i_2 composer, Integer p6);
}
