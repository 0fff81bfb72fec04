/*
 * Encoding-side counterpart of ProtoInputContext: writes primitives, strings and serialized
 * values, and returns xg.p_2 writers for structures or collections described by e_2. writeField
 * takes a descriptor with an index, and getSerializer maps a d0_2 type to a v_2.
 */
package proto.codec;

import app.codec.tagged.y_2;

import tg.p_2;

import reflect.descriptor.e_2;
import reflect.descriptor.f;

import app.serializers.d0_2;

import yg.v_2;

public interface ProtoOutputContext {
    void writeField(f descriptor, int index);

    <T> void writeValue(p_2<? super T> serializer, T value);

    void writeInt(int value);

    void writeLong(long value);

    y_2 getDescriptor();

    xg.p_2 getWriter(e_2 descriptor);

    void writeString(String value);

    void flush();

    void writeDouble(double value);

    void writeShort(short value);

    void writeByte(byte value);

    void writeBoolean(boolean value);

    xg.p_2 beginCollection(e_2 descriptor);

    v_2 getSerializer(d0_2 type);

    void writeFloat(float value);

    void writeChar(char value);

    void endCollection();

}
