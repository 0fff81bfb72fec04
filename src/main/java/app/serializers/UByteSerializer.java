/*
 * Holds one primitive descriptor named "kotlin.UByte", created at class load from
 * UByteCompanion.INSTANCE.
 */
package app.serializers;

import app.input.PrimitiveDescriptors;
import serialization.ValueSerializer;

public final class UByteSerializer implements ValueSerializer<Object> {
   public static final wg.d0_2 descriptor = PrimitiveDescriptors.create("kotlin.UByte", UByteCompanion.INSTANCE);

   public UByteSerializer() {
      super();
   }
}
