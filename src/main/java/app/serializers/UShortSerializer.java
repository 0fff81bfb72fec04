/*
 * Holds one primitive descriptor named "kotlin.UShort", created once at class load from
 * UShortCompanion.INSTANCE.
 */
package app.serializers;

import app.input.PrimitiveDescriptors;
import serialization.ValueSerializer;

public final class UShortSerializer implements ValueSerializer<Object> {
   public static final wg.d0_2 descriptor = PrimitiveDescriptors.create("kotlin.UShort", UShortCompanion.INSTANCE);

   public UShortSerializer() {
      super();
   }
}
