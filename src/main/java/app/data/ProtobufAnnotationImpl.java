/*
 * Runtime instance of the Protobuf annotation that holds a tag and an IntEncodingType. Equality
 * and hashing use both members, and toString prints them in annotation syntax.
 */
package app.data;

import java.lang.annotation.Annotation;

/**
 * Runtime implementation of the {@link Protobuf} annotation with a tag
 * and an {@link IntEncodingType}.
 */
public final class ProtobufAnnotationImpl implements Protobuf {

  public final int tag;

  public final IntEncodingType intEncoding;

  public ProtobufAnnotationImpl(int tag, IntEncodingType intEncoding) {
    this.tag = tag;
    this.intEncoding = intEncoding;
  }

  @Override
  public Class<? extends Annotation> annotationType() {
    return Protobuf.class;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only other ProtobufAnnotationImpl instances can be equal; any other implementation of
    // Protobuf returns false.
    if (!(o instanceof ProtobufAnnotationImpl)) return false;

    ProtobufAnnotationImpl that = (ProtobufAnnotationImpl) o;
    // intEncoding must be non-null, here and in hashCode, or a NullPointerException is thrown.
    return (this.tag == that.tag)
            && (this.intEncoding.equals(that.intEncoding));
  }

  @Override
  public int hashCode() {
    // 0xde0d66 is 127 * "tag".hashCode(), per the Annotation hashCode contract.
    return (tag ^ 0xde0d66) + (intEncoding.hashCode() ^ 0x79ad669e);
  }

  @Override
  public String toString() {
    // For tag 3 the text is the annotation name, then "(tag=3, intEncoding=", then intEncoding's
    // string form and ")".
    StringBuilder sb = new StringBuilder("@com.google.firebase.encoders.proto.Protobuf(");
    sb.append("tag=")
            .append(tag)
            .append(", intEncoding=")
            .append(intEncoding);
    sb.append(")");
    return sb.toString();
  }
}
