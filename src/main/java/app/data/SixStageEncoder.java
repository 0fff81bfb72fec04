/*
 * Encoder singleton whose static block chains six field descriptors, tagged 1 through 6. Each
 * built descriptor is wrapped in a PropertyMap keyed by Protobuf.class and passed to n_2.g, which
 * returns the next tag's builder. The sixth map goes to CalendarUtils.freezeMap instead.
 */
package app.data;

import androidx.fragment.app.n_2;
import app.input.CalendarUtils;
import descriptors.EncodingContext;
import descriptors.ObjectEncoder;
import fields.FieldBuilder;

public final class SixStageEncoder implements ObjectEncoder {
    /**
     * Created first in text order; the static block follows during the same class initialization.
     */
    public static final SixStageEncoder INSTANCE = new SixStageEncoder();

    static {
        FieldBuilder builderA = new FieldBuilder(1, 0);
        builderA.tag = 1;
        FieldBuilder builderB = n_2.g(PropertyMap.of(Protobuf.class, builderA.build()), 1, 0);
        builderB.tag = 2;
        FieldBuilder builderC = n_2.g(PropertyMap.of(Protobuf.class, builderB.build()), 1, 0);
        builderC.tag = 3;
        FieldBuilder builderD = n_2.g(PropertyMap.of(Protobuf.class, builderC.build()), 1, 0);
        builderD.tag = 4;
        FieldBuilder builderE = n_2.g(PropertyMap.of(Protobuf.class, builderD.build()), 1, 0);
        builderE.tag = 5;
        FieldBuilder builderF = n_2.g(PropertyMap.of(Protobuf.class, builderE.build()), 1, 0);
        // Tag 6 is the last; its map is frozen and not chained further.
        builderF.tag = 6;
        CalendarUtils.freezeMap(PropertyMap.of(Protobuf.class, builderF.build()));
    }

    @Override
    public final void encode(Object input, Object context) {
        // Casts fail with ClassCastException unless the input is an EncoderInputSix and the
        // context an EncodingContext.
        EncoderInputSix enf = (EncoderInputSix) input;
        EncodingContext ec = (EncodingContext) context;
        throw null;
    }
}
