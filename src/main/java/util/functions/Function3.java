/*
 * Three-argument function type returning R, extending c_2.
 */
package util.functions;

import app.core.c_2;

public interface Function3<P1, P2, P3, R> extends c_2<R> {
    R invoke(P1 p1, P2 p2, P3 p3);
}
