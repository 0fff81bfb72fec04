package app.serializers;

import serialization.ValueSerializer;

/**
 * A serializer that also exposes serializers for its type arguments and for its elements.
 */
public interface TypedSerializer<T> extends ValueSerializer<T> {
    ValueSerializer<?>[] typeArgumentSerializers();

    ValueSerializer<?>[] elementSerializers();
}
