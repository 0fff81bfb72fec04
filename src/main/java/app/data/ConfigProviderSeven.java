/*
 * Holds a singleton ObjectEncoder whose encode casts its arguments to DeviceRecord and
 * EncodingContext. The static block chains nine FieldBuilder instances, b2 through b10, and passes
 * the last one's Protobuf descriptor properties to CalendarUtils.buildDescriptor.
 */
package app.data;

import app.input.CalendarUtils;
import descriptors.EncodingContext;
import descriptors.ObjectEncoder;
import encoding.FieldBuilder;

public final class ConfigProviderSeven implements ObjectEncoder {
    public static final ConfigProviderSeven INSTANCE;

    static {
        INSTANCE = new ConfigProviderSeven();
        // Builds the protobuf tag properties of the fields.
        FieldBuilder b2 = new FieldBuilder(1, 0);
        b2.tag = 1;
        // Every link is obtained by passing the previous builder's built properties together with
        // 1 and 0; each tag equals the builder's place in the chain, so b2 carries 1 and b10
        // carries 9.
        FieldBuilder b3 = androidx.fragment.app.n_2.g(DescriptorProperties.of(Protobuf.class, b2.build()), 1, 0);
        b3.tag = 2;
        FieldBuilder b4 = androidx.fragment.app.n_2.g(DescriptorProperties.of(Protobuf.class, b3.build()), 1, 0);
        b4.tag = 3;
        FieldBuilder b5 = androidx.fragment.app.n_2.g(DescriptorProperties.of(Protobuf.class, b4.build()), 1, 0);
        b5.tag = 4;
        FieldBuilder b6 = androidx.fragment.app.n_2.g(DescriptorProperties.of(Protobuf.class, b5.build()), 1, 0);
        b6.tag = 5;
        FieldBuilder b7 = androidx.fragment.app.n_2.g(DescriptorProperties.of(Protobuf.class, b6.build()), 1, 0);
        b7.tag = 6;
        FieldBuilder b8 = androidx.fragment.app.n_2.g(DescriptorProperties.of(Protobuf.class, b7.build()), 1, 0);
        b8.tag = 7;
        FieldBuilder b9 = androidx.fragment.app.n_2.g(DescriptorProperties.of(Protobuf.class, b8.build()), 1, 0);
        b9.tag = 8;
        FieldBuilder b10 = androidx.fragment.app.n_2.g(DescriptorProperties.of(Protobuf.class, b9.build()), 1, 0);
        b10.tag = 9;
        // buildDescriptor receives only b10's properties; the eight earlier builders serve only to
        // produce the next link.
        CalendarUtils.buildDescriptor(DescriptorProperties.of(Protobuf.class, b10.build()));
    }

    @Override
    public final void encode(Object object, Object context) {
        DeviceRecord deviceRecord = (DeviceRecord) object;
        EncodingContext encodingContext = (EncodingContext) context;
        throw null;
    }
}
