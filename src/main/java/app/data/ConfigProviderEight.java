/*
 * Holds a singleton ObjectEncoder whose encode casts its arguments to UserRecord and
 * EncodingContext. Loading the class builds three chained FieldBuilder instances tagged 1, 2 and 3
 * and passes the last one's Protobuf descriptor properties to CalendarUtils.buildDescriptor.
 */
package app.data;

import app.input.CalendarUtils;
import descriptors.EncodingContext;
import descriptors.ObjectEncoder;
import encoding.FieldBuilder;

public final class ConfigProviderEight implements ObjectEncoder {
    public static final ConfigProviderEight INSTANCE;

    static {
        INSTANCE = new ConfigProviderEight();
        // Builds the protobuf tag properties of the fields.
        FieldBuilder b2 = new FieldBuilder(1, 0);
        b2.tag = 1;
        // Each next builder comes from passing the previous builder's built properties together
        // with 1 and 0.
        FieldBuilder b3 = androidx.fragment.app.n_2.g(DescriptorProperties.of(Protobuf.class, b2.build()), 1, 0);
        b3.tag = 2;
        FieldBuilder b4 = androidx.fragment.app.n_2.g(DescriptorProperties.of(Protobuf.class, b3.build()), 1, 0);
        b4.tag = 3;
        CalendarUtils.buildDescriptor(DescriptorProperties.of(Protobuf.class, b4.build()));
    }

    @Override
    public final void encode(Object object, Object context) {
        UserRecord userRecord = (UserRecord) object;
        EncodingContext encodingContext = (EncodingContext) context;
        throw null;
    }
}
