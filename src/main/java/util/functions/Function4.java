/*
 * Four-argument function type whose single method is named a0.
 */
package util.functions;

import app.core.c_2;

public interface Function4<P1, P2, P3, P4, R> extends c_2<R> {
    R a0(P1 p1, P2 p2, P3 p3, P4 p4);
}
