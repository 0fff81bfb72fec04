/*
 * Two-argument function type returning R; DeserializeResultLambda implements it.
 */
package util.functions;

import app.core.c_2;

public interface Function2<P1, P2, R> extends c_2<R> {
    R invoke(P1 p1, P2 p2);
}
