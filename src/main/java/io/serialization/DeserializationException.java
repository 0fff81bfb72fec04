/*
 * Wraps a cause raised while deserializing and adds no state of its own.
 */
package io.serialization;

import j7.s_2;

public final class DeserializationException extends s_2 {
    public DeserializationException(Throwable cause) {
        super(cause);
    }
}
