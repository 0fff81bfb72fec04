/*
 * Decoding-side contract that reads primitives and deserialized values and hands out a ProtoReader
 * for a structure described by e_2.
 */
package proto.codec;

import reflect.descriptor.e_2;
import reflect.descriptor.f;

public interface ProtoInputContext {
    String getFieldName();
    long readLongValue();

    boolean isPresent();

    <T> T readValue(tg.b_2<T> deserializer);

    byte readByteValue();

    short readShortValue();

    float readFloatValue();

    ProtoReader getReader(final e_2 descriptor);

    boolean hasValue();

    double readDoubleValue();

    char readCharValue();

    int readIntValue(f descriptor);

    int size();

    void reset2();
}
