/*
 * Encoder singleton whose static block chains two field descriptors, tagged 1 and 2. The first
 * built descriptor is wrapped in a Protobuf-keyed PropertyMap and passed to n_2.g for the tag-2
 * builder. The second map goes to CalendarUtils.freezeMap.
 */
package app.data;

import androidx.fragment.app.n_2;
import app.input.CalendarUtils;
import descriptors.EncodingContext;
import descriptors.ObjectEncoder;
import fields.FieldBuilder;

public final class TwoStageEncoder implements ObjectEncoder {
    /**
     * Created just before the static block below.
     */
    public static final TwoStageEncoder INSTANCE = new TwoStageEncoder();

    static {
        FieldBuilder builderA = new FieldBuilder(1, 0);
        builderA.tag = 1;
        FieldBuilder builderB = n_2.g(PropertyMap.of(Protobuf.class, builderA.build()), 1, 0);
        builderB.tag = 2;
        CalendarUtils.freezeMap(PropertyMap.of(Protobuf.class, builderB.build()));
    }

    @Override
    public final void encode(Object input, Object context) {
        // Only an EncoderInputTwoStage input passes the cast.
        EncoderInputTwoStage enf = (EncoderInputTwoStage) input;
        EncodingContext ec = (EncodingContext) context;
        throw null;
    }
}
