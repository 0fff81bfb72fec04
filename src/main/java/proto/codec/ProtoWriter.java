/*
 * Per-structure write contract mirroring ProtoReader: most methods take the structure's
 * descriptor, a field index and the value to encode. writeMessage and writeGeneric hand nested
 * values to a serializer, while hasField and skipField take only the descriptor and writeTag takes
 * two ints with it.
 */
package proto.codec;

import tg.p_2;

import reflect.descriptor.e_2;

import app.serializers.w0_2;

public interface ProtoWriter {
    void writeMessage(e_2 descriptor, int index, tg.c_2 serializer, Object value);

    void writeLong(e_2 descriptor, int index, long value);

    void writeBoolean(e_2 descriptor, int index, boolean value);

    void writeShort(w0_2 descriptor, int index, short value);

    boolean hasField(e_2 descriptor);

    <T> void writeGeneric(e_2 descriptor, int index, p_2<? super T> serializer, T value);

    void writeString(e_2 descriptor, int index, String value);

    void writeByte(w0_2 descriptor, int index, byte value);

    void skipField(e_2 descriptor);

    void writeFloat(w0_2 descriptor, int index, float value);

    void writeTag(int first, int second, e_2 descriptor);

    void writeChar(w0_2 descriptor, int index, char value);

    void writeDouble(w0_2 descriptor, int index, double value);
}
