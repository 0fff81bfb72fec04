/*
 * Reads and writes DashboardResponse through a custom kotlinx.serialization serializer with two
 * optional, nullable elements: items at index 0 and sessionToken at index 1. The descriptor,
 * childSerializers, deserialize and serialize all depend on that same index order, so a new field
 * must be added at the same position in each. Decoding fills local variables in a loop keyed by
 * element index and builds the object only after the structure is closed. Encoding leaves out a
 * null field unless the format asks for default values.
 */
package api

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * The annotation binds this class to DashboardResponseSerializer, so formats that look up the
 * class's serializer use the object below.
 */
@Serializable(with = DashboardResponse.DashboardResponseSerializer::class)
data class DashboardResponse(
    val items: Dashboard? = null,
    val sessionToken: String?=null
) {
    companion object {
    }

    @OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
    object DashboardResponseSerializer : GeneratedSerializer<DashboardResponse> {
        /**
         * The serial name is the literal string given here and is not taken from the Kotlin
         * package, so any format that records type names sees this string.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.brisatro.myzio.shared.api.DashboardResponse") {
            element("items", Dashboard.serializer().nullable.descriptor, isOptional = true)
            element("sessionToken", String.serializer().nullable.descriptor, isOptional = true)
        }

        /**
         * Entries follow descriptor index order: index 0 is Dashboard and index 1 is String, both
         * nullable.
         */
        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(Dashboard.serializer().nullable, String.serializer().nullable)

        override fun deserialize(decoder: Decoder): DashboardResponse {
            var _items: Dashboard? = null
            var _sessionToken: String? = null

            // The loop fills whichever local matches each index the decoder reports, and it stops
            // on DECODE_DONE. endStructure must run before the object is built.
            val d = decoder.beginStructure(descriptor).apply { decodeSequentially() }; loop@while(true){
                when (val index = d.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        // Passing the current _items as the previous value lets a format combine a
                        // repeated key with the value already decoded.
                        _items = d.decodeNullableSerializableElement(descriptor, 0, Dashboard.serializer(), _items)
                    }
                    1 -> {
                        _sessionToken = d.decodeNullableSerializableElement(descriptor, 1, String.serializer(), _sessionToken)
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }; d.endStructure(descriptor)
            // A key missing from the input leaves its local at null, which matches the constructor
            // default.
            return DashboardResponse(_items,_sessionToken)
        }

        override fun serialize(encoder: Encoder, value: DashboardResponse) {
            val d = encoder.beginStructure(descriptor)
            value.run {
                // For example, DashboardResponse(null, "abc") written by a format that skips
                // defaults emits only sessionToken. A non-null field is always written.
                if (d.shouldEncodeElementDefault(descriptor, 0) || items != null) d.encodeNullableSerializableElement(descriptor, 0, Dashboard.serializer(), items)
                if (d.shouldEncodeElementDefault(descriptor, 1) || sessionToken != null) d.encodeNullableSerializableElement(descriptor, 1, String.serializer(), sessionToken)
            }
            d.endStructure(descriptor)
        }
    }
}
