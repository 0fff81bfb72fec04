/*
 * Singleton implementing db.d_2 for AlternateData. Its static block gives three FieldBuilder
 * objects tags 1, 2 and 3 in turn, and passes each built result with ProtoTag.class to
 * AnnotationFactory.create.
 */
package app.data;

import builders.FieldBuilder;
import mapping.MapWrapper;

public final class AlternateEncoder implements db.d_2 {

    public static final AlternateEncoder instance = new AlternateEncoder();

    // Builds the properties for field tags 1 to 3.
    static {
        FieldBuilder builder = new FieldBuilder(1, 0);
        builder.tag = 1;
        // The map from the previous builder goes to n_2.g with 1 and 0 to make the next builder,
        // so each tag must be set before build() runs.
        FieldBuilder builder2 = androidx.fragment.app.n_2.g(AnnotationFactory.create(ProtoTag.class, builder.build()), 1, 0);
        builder2.tag = 2;
        FieldBuilder builder3 = androidx.fragment.app.n_2.g(AnnotationFactory.create(ProtoTag.class, builder2.build()), 1, 0);
        builder3.tag = 3;
        MapWrapper.wrap(AnnotationFactory.create(ProtoTag.class, builder3.build()));
    }

    @Override
    public void a(Object input, Object ex) {
        AlternateData obj = (AlternateData) input;
        db.e_2 ctx = (db.e_2) ex;
        // Encoding this type always fails.
        throw null;
    }
}
