/*
 * Holds a singleton ObjectEncoder whose encode casts its arguments to MetricRecord and
 * EncodingContext. The static block chains five FieldBuilder instances with tags 1 through 5 and
 * hands the final Protobuf descriptor properties to CalendarUtils.buildDescriptor.
 */
package app.data;

import app.input.CalendarUtils;
import descriptors.EncodingContext;
import descriptors.ObjectEncoder;
import encoding.FieldBuilder;

public final class ConfigProviderFive implements ObjectEncoder {
    public static final ConfigProviderFive INSTANCE;

    static {
        INSTANCE = new ConfigProviderFive();
        // Builds the protobuf tag properties of the fields.
        FieldBuilder b2 = new FieldBuilder(1, 0);
        b2.tag = 1;
        // Every link is obtained by passing the previous builder's built properties with the
        // arguments 1 and 0.
        FieldBuilder b3 = androidx.fragment.app.n_2.g(DescriptorProperties.of(Protobuf.class, b2.build()), 1, 0);
        b3.tag = 2;
        FieldBuilder b4 = androidx.fragment.app.n_2.g(DescriptorProperties.of(Protobuf.class, b3.build()), 1, 0);
        b4.tag = 3;
        FieldBuilder b5 = androidx.fragment.app.n_2.g(DescriptorProperties.of(Protobuf.class, b4.build()), 1, 0);
        b5.tag = 4;
        FieldBuilder b6 = androidx.fragment.app.n_2.g(DescriptorProperties.of(Protobuf.class, b5.build()), 1, 0);
        b6.tag = 5;
        // Only b6, tagged 5, reaches buildDescriptor.
        CalendarUtils.buildDescriptor(DescriptorProperties.of(Protobuf.class, b6.build()));
    }

    @Override
    public final void encode(Object object, Object context) {
        MetricRecord metricRecord = (MetricRecord) object;
        EncodingContext encodingContext = (EncodingContext) context;
        throw null;
    }
}
