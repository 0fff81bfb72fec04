/*
 * Five-argument function type; its method H takes Objects with a Serializable last.
 */
package util.functions;

import app.core.c_2;

import java.io.Serializable;

public interface Function5<P1, P2, P3, P4, P5, R> extends c_2<R> {
    Object H(Object p1, Object p2, Object p3, Object p4, Serializable p5);
}
