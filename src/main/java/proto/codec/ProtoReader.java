/*
 * Per-structure read contract: most methods take the structure's descriptor and a field index and
 * return that field's decoded value. readMessage and readGeneric also take a deserializer and the
 * field's previous value, while readInt, skipField and reset work without an index.
 */
package proto.codec;

import app.codec.tagged.y_2;

import reflect.descriptor.e_2;

import app.serializers.u0_2;
import app.serializers.w0_2;

public interface ProtoReader {
    int readInt(e_2 descriptor);

    short readShort(w0_2 descriptor, int index);

    char readChar(w0_2 descriptor, int index);

    long readLong(e_2 descriptor, int index);

    byte readByte(w0_2 descriptor, int index);

    void reset();

    double readDouble(w0_2 descriptor, int index);

    Object readMessage(u0_2 descriptor, int index, tg.c_2 deserializer, Object previousValue);

    y_2 getDescriptor();

    void skipField(e_2 descriptor);

    float readFloat(w0_2 descriptor, int index);

    String readString(e_2 descriptor, int index);

    int readEnum(e_2 descriptor, int index);

    <T> T readGeneric(e_2 descriptor, int index, tg.b_2<T> deserializer, T previousValue);

    boolean readBoolean(e_2 descriptor, int index);
}
