/*
 * Encoder singleton whose static block chains three field descriptors, tagged 1, 2 and 3. Each
 * built descriptor is wrapped in a PropertyMap keyed by Protobuf.class and passed to n_2.g. The
 * final map goes to CalendarUtils.freezeMap.
 */
package app.data;

import androidx.fragment.app.n_2;
import app.input.CalendarUtils;
import descriptors.EncodingContext;
import descriptors.ObjectEncoder;
import fields.FieldBuilder;

public final class ThreeStageEncoderD implements ObjectEncoder {
    /**
     * Created just before the static block below.
     */
    public static final ThreeStageEncoderD INSTANCE = new ThreeStageEncoderD();

    static {
        FieldBuilder fbA = new FieldBuilder(1, 0);
        fbA.tag = 1;
        FieldBuilder fbB = n_2.g(PropertyMap.of(Protobuf.class, fbA.build()), 1, 0);
        fbB.tag = 2;
        FieldBuilder fbC = n_2.g(PropertyMap.of(Protobuf.class, fbB.build()), 1, 0);
        fbC.tag = 3;
        CalendarUtils.freezeMap(PropertyMap.of(Protobuf.class, fbC.build()));
    }

    @Override
    public final void encode(Object input, Object context) {
        // Only an EncoderInputThreeD input passes the cast; any other type throws
        // ClassCastException.
        EncoderInputThreeD enf = (EncoderInputThreeD) input;
        EncodingContext ec = (EncodingContext) context;
        throw null;
    }
}
