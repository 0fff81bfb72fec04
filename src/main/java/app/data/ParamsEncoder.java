/*
 * Singleton implementing db.d_2 for ParamsData. At class load, six FieldBuilder objects are
 * chained for tags 1 to 6. Each built result is wrapped with ProtoTag.class by
 * AnnotationFactory.create and passed to n_2.g with 1 and 0 to create the next builder.
 */
package app.data;

import builders.FieldBuilder;
import mapping.MapWrapper;

public final class ParamsEncoder implements db.d_2 {

    /**
     * With no instance fields, one shared object is enough.
     */
    public static final ParamsEncoder instance = new ParamsEncoder();

    // Builds the properties for field tags 1 to 6.
    static {
        FieldBuilder builder = new FieldBuilder(1, 0);
        builder.tag = 1;
        FieldBuilder builder2 = androidx.fragment.app.n_2.g(AnnotationFactory.create(ProtoTag.class, builder.build()), 1, 0);
        builder2.tag = 2;
        FieldBuilder builder3 = androidx.fragment.app.n_2.g(AnnotationFactory.create(ProtoTag.class, builder2.build()), 1, 0);
        builder3.tag = 3;
        FieldBuilder builder4 = androidx.fragment.app.n_2.g(AnnotationFactory.create(ProtoTag.class, builder3.build()), 1, 0);
        builder4.tag = 4;
        FieldBuilder builder5 = androidx.fragment.app.n_2.g(AnnotationFactory.create(ProtoTag.class, builder4.build()), 1, 0);
        builder5.tag = 5;
        FieldBuilder builder6 = androidx.fragment.app.n_2.g(AnnotationFactory.create(ProtoTag.class, builder5.build()), 1, 0);
        builder6.tag = 6;
        // Only the last map goes to MapWrapper.wrap, and nothing is kept from the call.
        MapWrapper.wrap(AnnotationFactory.create(ProtoTag.class, builder6.build()));
    }

    @Override
    public void a(Object input, Object context) {
        // The casts throw ClassCastException first if the arguments are not a ParamsData and a
        // db.e_2.
        ParamsData obj = (ParamsData) input;
        db.e_2 ctx = (db.e_2) context;
        // Encoding this type always fails.
        throw null;
    }
}
