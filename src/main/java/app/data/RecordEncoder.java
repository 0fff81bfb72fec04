/*
 * Singleton implementing db.d_2 for RecordData. Its static block builds tag 1, wraps it with
 * ProtoTag.class, and derives the tag-2 builder from that map.
 */
package app.data;

import builders.FieldBuilder;
import mapping.MapWrapper;

public final class RecordEncoder implements db.d_2 {

    public static final RecordEncoder instance = new RecordEncoder();

    // Builds the properties for field tags 1 and 2.
    static {
        FieldBuilder builder = new FieldBuilder(1, 0);
        builder.tag = 1;
        // n_2.g takes the tag-1 map with 1 and 0 and returns the second builder.
        FieldBuilder builder2 = androidx.fragment.app.n_2.g(AnnotationFactory.create(ProtoTag.class, builder.build()), 1, 0);
        builder2.tag = 2;
        MapWrapper.wrap(AnnotationFactory.create(ProtoTag.class, builder2.build()));
    }

    @Override
    public void a(Object input, Object context) {
        RecordData obj = (RecordData) input;
        db.e_2 ctx = (db.e_2) context;
        // Encoding this type always fails.
        throw null;
    }
}
