/*
 * Holds one primitive descriptor named "kotlin.UInt", created at class load from
 * UIntCompanion.INSTANCE.
 */
package app.serializers;

import app.input.PrimitiveDescriptors;
import serialization.ValueSerializer;

public final class UIntSerializer implements ValueSerializer<Object>
{
   public static final wg.d0_2 descriptor = PrimitiveDescriptors.create("kotlin.UInt", UIntCompanion.INSTANCE);

   public UIntSerializer() {
      super();
   }
}
