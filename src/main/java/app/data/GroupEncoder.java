/*
 * Singleton implementing db.d_2 for GroupData. Its static block chains seven FieldBuilder objects.
 * Each one gets its tag and is built, and the result is wrapped with ProtoTag.class by
 * AnnotationFactory.create. That map then goes to n_2.g with 1 and 0, which yields the next
 * builder.
 */
package app.data;

import builders.FieldBuilder;
import mapping.MapWrapper;

public final class GroupEncoder implements db.d_2 {

    /**
     * The class holds no instance fields, so this single shared object serves every caller.
     */
    public static final GroupEncoder instance = new GroupEncoder();

    // Builds the properties for field tags 1 to 7.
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
        FieldBuilder builder7 = androidx.fragment.app.n_2.g(AnnotationFactory.create(ProtoTag.class, builder6.build()), 1, 0);
        builder7.tag = 7;
        // Only the seventh map reaches MapWrapper.wrap, and its return value is not stored, so the
        // block leaves no static state behind.
        MapWrapper.wrap(AnnotationFactory.create(ProtoTag.class, builder7.build()));
    }

    @Override
    public void a(Object input, Object context) {
        // Both casts throw ClassCastException first if the arguments are not a GroupData and a
        // db.e_2.
        GroupData obj = (GroupData) input;
        db.e_2 ctx = (db.e_2) context;
        // Encoding this type always fails.
        throw null;
    }
}
