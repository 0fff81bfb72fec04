/*
 * Contract for converting values to and from a byte channel in a given charset, with continuation
 * parameters for suspending calls.
 */
package io.serialization;

import io.ktor.utils.io.n_2;

import java.nio.charset.Charset;

public interface ContentConverter {
    Object deserialize(Charset charset, cf.a_2 typeInfo, n_2 channel, nf.d_2<Object> continuation);
    Object serialize(re.d_2 type, cf.a_2 typeInfo, Object value, Charset charset, SerializeContinuation continuation);
}
