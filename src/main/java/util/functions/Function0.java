/*
 * Function type with no parameters returning R, extending c_2.
 */
package util.functions;

import app.core.c_2;

public interface Function0<R> extends c_2<R> {
    R invoke();
}
