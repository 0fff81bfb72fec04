/*
 * One-argument function type returning R, extending c_2.
 */
package util.functions;

import app.core.c_2;

public interface Function1<P1, R> extends c_2<R> {
    R invoke(P1 p1);
}
