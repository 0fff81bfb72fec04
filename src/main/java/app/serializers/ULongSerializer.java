/*
 * Holds one primitive descriptor named "kotlin.ULong", created at class load from
 * ULongCompanion.INSTANCE.
 */
package app.serializers;

import app.input.PrimitiveDescriptors;
import serialization.ValueSerializer;

public final class ULongSerializer implements ValueSerializer<jf.m_2>
{
   public static final wg.d0_2 descriptor = PrimitiveDescriptors.create("kotlin.ULong", ULongCompanion.INSTANCE);

   public ULongSerializer() {
      super();
   }
}
