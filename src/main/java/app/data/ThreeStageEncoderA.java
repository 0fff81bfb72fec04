/*
 * Encoder singleton whose static block chains three field descriptors, tagged 1 to 3. At each step
 * the built descriptor is wrapped in a Protobuf-keyed PropertyMap and passed to n_2.g for the next
 * builder. The map for tag 3 goes to CalendarUtils.freezeMap.
 */
package app.data;

import androidx.fragment.app.n_2;
import app.input.CalendarUtils;
import descriptors.EncodingContext;
import descriptors.ObjectEncoder;
import fields.FieldBuilder;

public final class ThreeStageEncoderA implements ObjectEncoder {
    /**
     * Created just before the static block in the same class initialization.
     */
    public static final ThreeStageEncoderA INSTANCE = new ThreeStageEncoderA();

    static {
        FieldBuilder builderA = new FieldBuilder(1, 0);
        builderA.tag = 1;
        FieldBuilder builderB = n_2.g(PropertyMap.of(Protobuf.class, builderA.build()), 1, 0);
        builderB.tag = 2;
        FieldBuilder builderC = n_2.g(PropertyMap.of(Protobuf.class, builderB.build()), 1, 0);
        builderC.tag = 3;
        CalendarUtils.freezeMap(PropertyMap.of(Protobuf.class, builderC.build()));
    }

    @Override
    public final void encode(Object input, Object context) {
        // Casts fail with ClassCastException unless the input is an EncoderInputOne.
        EncoderInputOne enf = (EncoderInputOne) input;
        EncodingContext ec = (EncodingContext) context;
        throw null;
    }
}
