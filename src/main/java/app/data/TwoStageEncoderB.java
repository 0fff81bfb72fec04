/*
 * Encoder singleton whose static block chains two field descriptors, tagged 1 and 2. The tag-1
 * descriptor is wrapped in a PropertyMap keyed by Protobuf.class and passed to n_2.g. The
 * resulting tag-2 map goes to CalendarUtils.freezeMap.
 */
package app.data;

import androidx.fragment.app.n_2;
import app.input.CalendarUtils;
import descriptors.EncodingContext;
import descriptors.ObjectEncoder;
import fields.FieldBuilder;

public final class TwoStageEncoderB implements ObjectEncoder {
    /**
     * Created just before the static block below.
     */
    public static final TwoStageEncoderB INSTANCE = new TwoStageEncoderB();

    static {
        FieldBuilder fbA = new FieldBuilder(1, 0);
        fbA.tag = 1;
        FieldBuilder fbB = n_2.g(PropertyMap.of(Protobuf.class, fbA.build()), 1, 0);
        fbB.tag = 2;
        CalendarUtils.freezeMap(PropertyMap.of(Protobuf.class, fbB.build()));
    }

    @Override
    public final void encode(Object input, Object context) {
        // Only an EncoderInputTwoB input passes the cast.
        EncoderInputTwoB enf = (EncoderInputTwoB) input;
        EncodingContext ec = (EncodingContext) context;
        throw null;
    }
}
