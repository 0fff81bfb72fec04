/*
 * Singleton ObjectEncoder for EncodableTypeF. Its static block builds Protobuf field properties
 * for six tags, creating the first builder directly and deriving each later one from the
 * properties its predecessor built. configure casts its arguments to EncodableTypeF and
 * EncodingContext.
 */
package app.data;

public final class ProtoEncoderSixLevelConfig implements descriptors.ObjectEncoder {
  /**
   * Constructed before the static block, since static initialization follows textual order.
   */
  public static final ProtoEncoderSixLevelConfig INSTANCE =
      new ProtoEncoderSixLevelConfig();

  // Field properties for tags 1 to 6.
  static {
    builders.FieldBuilder field1 = new builders.FieldBuilder(1, 0);
    field1.tag = 1;
    // Starting from field1's properties with 1 and 0, each step yields a new builder whose tag is
    // set to the next number, ending with 6 on field6.
    builders.FieldBuilder field2 =
        androidx.fragment.app.n_2.g(AnnotationFactory.propertiesOf(Protobuf.class, field1.build()), 1, 0);
    field2.tag = 2;
    builders.FieldBuilder field3 =
        androidx.fragment.app.n_2.g(AnnotationFactory.propertiesOf(Protobuf.class, field2.build()), 1, 0);
    field3.tag = 3;
    builders.FieldBuilder field4 =
        androidx.fragment.app.n_2.g(AnnotationFactory.propertiesOf(Protobuf.class, field3.build()), 1, 0);
    field4.tag = 4;
    builders.FieldBuilder field5 =
        androidx.fragment.app.n_2.g(AnnotationFactory.propertiesOf(Protobuf.class, field4.build()), 1, 0);
    field5.tag = 5;
    builders.FieldBuilder field6 =
        androidx.fragment.app.n_2.g(AnnotationFactory.propertiesOf(Protobuf.class, field5.build()), 1, 0);
    field6.tag = 6;
    support.DescriptorBuilder.fromProperties(AnnotationFactory.propertiesOf(Protobuf.class, field6.build()));
  }

  @Override
  public void configure(Object _value, Object _context) {
    // A value of any other type, or a context that is not an EncodingContext, makes this cast
    // throw ClassCastException.
    EncodableTypeF value = (EncodableTypeF) _value;
    descriptors.EncodingContext ctx = (descriptors.EncodingContext) _context;
    throw null;
  }
}
