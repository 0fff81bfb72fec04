/*
 * Provides one shared encoder instance, INSTANCE, created when the class initializes. The same
 * static initializer chains four field builders carrying tags 1 to 4. Each one is built into a
 * Protobuf annotation that feeds the next step, and only the last annotation is registered with
 * Descriptors.
 */
package app.data;

import descriptors.EncodingContext;
import descriptors.ObjectEncoder;
import fields.FieldBuilder;
import support.Descriptors;

public final class ComponentRegistrar implements ObjectEncoder {
    public final static ComponentRegistrar INSTANCE;

    @Override
    public void encode(Object obj, Object o) {
        ProtoMessage messageToEncode = (ProtoMessage) obj;
        EncodingContext context = (EncodingContext) o;
        throw null;
    }

    static {
        ComponentRegistrar registrar;
        registrar = new ComponentRegistrar();
        INSTANCE = registrar;

        // Builds the field annotations for tags 1 to 4.
        FieldBuilder builder = new FieldBuilder(1, 0);
        builder.tag = 1;
        FieldBuilder builder2 = androidx.fragment.app.n_2.g(AnnotationFactory.create(Protobuf.class, builder.build()), 1, 0);
        builder2.tag = 2;
        FieldBuilder builder3 = androidx.fragment.app.n_2.g(AnnotationFactory.create(Protobuf.class, builder2.build()), 1, 0);
        builder3.tag = 3;
        FieldBuilder builder4 = androidx.fragment.app.n_2.g(AnnotationFactory.create(Protobuf.class, builder3.build()), 1, 0);
        builder4.tag = 4;
        // Only the annotation built from the tag-4 builder reaches Descriptors; the earlier ones
        // are consumed by the chaining calls.
        Descriptors.register(AnnotationFactory.create(Protobuf.class, builder4.build()));
    }
}
