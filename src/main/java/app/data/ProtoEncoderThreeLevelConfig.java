/*
 * Singleton ObjectEncoder for EncodableTypeC. Its static block builds Protobuf field properties
 * for tags 1 to 3, deriving the second and third builders from the previous field's built
 * properties.
 */
package app.data;

public final class ProtoEncoderThreeLevelConfig implements descriptors.ObjectEncoder {
  public static final ProtoEncoderThreeLevelConfig INSTANCE =
      new ProtoEncoderThreeLevelConfig();

  // Field properties for tags 1 to 3.
  static {
    builders.FieldBuilder field1 = new builders.FieldBuilder(1, 0);
    field1.tag = 1;
    // Uses field1's properties with 1 and 0, then sets tag 2; field3 repeats the step for tag 3.
    builders.FieldBuilder field2 =
        androidx.fragment.app.n_2.g(AnnotationFactory.propertiesOf(Protobuf.class, field1.build()), 1, 0);
    field2.tag = 2;
    builders.FieldBuilder field3 =
        androidx.fragment.app.n_2.g(AnnotationFactory.propertiesOf(Protobuf.class, field2.build()), 1, 0);
    field3.tag = 3;
    support.DescriptorBuilder.fromProperties(AnnotationFactory.propertiesOf(Protobuf.class, field3.build()));
  }

  @Override
  public void configure(Object _value, Object _context) {
    // Throws ClassCastException unless the value is an EncodableTypeC and the context an
    // EncodingContext.
    EncodableTypeC value = (EncodableTypeC) _value;
    descriptors.EncodingContext ctx = (descriptors.EncodingContext) _context;
    throw null;
  }
}
