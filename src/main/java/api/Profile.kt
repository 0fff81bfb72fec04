/*
 * Reads and writes Profile through a custom kotlinx.serialization serializer whose eleven optional
 * elements use indices 0 to 10, in constructor order. The descriptor, childSerializers, the decode
 * loop and the encode checks all share that index order, so a new field must be added at the same
 * position in each. Decoding keeps each value in a local and applies the default to any element
 * the input did not supply. Encoding writes an element only when its value differs from the
 * default, or when the format asks for defaults.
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
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@Serializable(with = Profile.ProfileSerializer::class)
data class Profile(
    val id: Long = 0L,
    val birthdate: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val username: String = "",
    val helpContentURL: String = "",
    val activeMonitor: Monitor? = null,
    val registrationDateTime: String = "",
    val registrationVerified: Boolean = false,
    val researchConsent: Boolean = false,
    val researchConsentDateTime: String = ""
) {
    companion object {
    }

    @OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
    object ProfileSerializer : GeneratedSerializer<Profile> {

        /**
         * Every element is marked optional, so input may omit any of them and decoding still
         * succeeds.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.brisatro.myzio.shared.api.Profile") {
            element<Long>("id", isOptional = true)
            element<String>("birthdate", isOptional = true)
            element<String>("firstName", isOptional = true)
            element<String>("lastName", isOptional = true)
            element<String>("username", isOptional = true)
            element<String>("helpContentURL", isOptional = true)
            element("activeMonitor", Monitor.serializer().nullable.descriptor, isOptional = true)
            element<String>("registrationDateTime", isOptional = true)
            element<Boolean>("registrationVerified", isOptional = true)
            element<Boolean>("researchConsent", isOptional = true)
            element<String>("researchConsentDateTime", isOptional = true)
        }

        /**
         * Only activeMonitor is given a nullable serializer. The other ten entries match the
         * non-null property types.
         */
        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(Long.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), Monitor.serializer().nullable, String.serializer(), Boolean.serializer(), Boolean.serializer(), String.serializer())

        override fun deserialize(decoder: Decoder): Profile {
            // Elements absent from the input keep their default values.
            var _id= 0L
            // The String and Boolean locals start as null and fall back to "" or false when the
            // object is built. _id instead starts directly at its default of 0L.
            var _birthdate:String?=null
            var _firstName: String? =null
            var _lastName: String? =null
           var _username:String? =null
            var  _helpContentURL:String? = null
            var _activeMonitor: Monitor? = null
            var _registrationDateTime: String? = null
            var  _registrationVerified :Boolean? =null
            var _researchConsent: Boolean? =null
            var _researchConsentDateTime: String?=null

            val d = decoder.beginStructure(descriptor).apply { decodeSequentially() }; loop@while(true){
                // Any index outside 0..10 is rejected with SerializationException rather than
                // skipped.
                when (val index = d.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        _id = d.decodeLongElement(descriptor, 0)
                    }
                    1 -> {
                        _birthdate = d.decodeStringElement(descriptor, 1)
                    }
                    2 -> {
                        _firstName = d.decodeStringElement(descriptor, 2)
                    }
                    3 -> {
                        _lastName = d.decodeStringElement(descriptor, 3)
                    }
                    4 -> {
                        _username = d.decodeStringElement(descriptor, 4)
                    }
                    5->{
                        _helpContentURL = d.decodeStringElement(descriptor, 5)
                    }
                    6-> {
                        // The previous _activeMonitor is passed so that a repeated key can be
                        // combined with the value already decoded, as with items in
                        // DashboardResponse.
                        _activeMonitor = d.decodeNullableSerializableElement(descriptor, 6, Monitor.serializer(), _activeMonitor)
                    }
                    7->{
                        _registrationDateTime = d.decodeStringElement(descriptor, 7)
                    }
                    8->{
                        _registrationVerified = d.decodeBooleanElement(descriptor, 8)
                    }
                    9->{
                        _researchConsent = d.decodeBooleanElement(descriptor, 9)
                    }
                    10->{
                        // If the input repeats a key, the last occurrence wins for these primitive
                        // elements.
                        _researchConsentDateTime = d.decodeStringElement(descriptor, 10)

                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }; d.endStructure(descriptor)
            // For example, input holding only firstName "Ann" and researchConsent true produces id
            // 0, firstName "Ann", researchConsent true, an activeMonitor of null,
            // registrationVerified false and "" for every other String.
            return Profile(_id,_birthdate ?: "",_firstName ?: "",_lastName ?: "",_username ?: "",_helpContentURL ?: "",_activeMonitor,_registrationDateTime ?: "",_registrationVerified?:false,_researchConsent?:false,_researchConsentDateTime ?: "")
        }

        override fun serialize(encoder: Encoder, value: Profile) {
            val d = encoder.beginStructure(descriptor)
            value.run {
                // Each check skips the element when it equals its constructor default, unless
                // shouldEncodeElementDefault returns true. For example, id 0L is omitted and id 42
                // is written.
                if (d.shouldEncodeElementDefault(descriptor, 0) || id != 0L) d.encodeLongElement(descriptor, 0, id)
                if (d.shouldEncodeElementDefault(descriptor, 1) || birthdate != "") d.encodeStringElement(descriptor, 1, birthdate)
                if (d.shouldEncodeElementDefault(descriptor, 2) || firstName != "") d.encodeStringElement(descriptor, 2, firstName)
                if (d.shouldEncodeElementDefault(descriptor, 3) || lastName != "") d.encodeStringElement(descriptor, 3, lastName)
                if (d.shouldEncodeElementDefault(descriptor, 4) || username != "") d.encodeStringElement(descriptor, 4, username)
                if (d.shouldEncodeElementDefault(descriptor, 5) || helpContentURL != "") d.encodeStringElement(descriptor, 5, helpContentURL)
                // A null activeMonitor is omitted, and a non-null one is written through Monitor's
                // serializer.
                if (d.shouldEncodeElementDefault(descriptor, 6) || activeMonitor != null) d.encodeNullableSerializableElement(descriptor, 6, Monitor.serializer(), activeMonitor)
                if (d.shouldEncodeElementDefault(descriptor, 7) || registrationDateTime != "") d.encodeStringElement(descriptor, 7, registrationDateTime)
                // Booleans default to false, so registrationVerified and researchConsent are
                // written only when true unless defaults are requested.
                if (d.shouldEncodeElementDefault(descriptor, 8) || registrationVerified) d.encodeBooleanElement(descriptor, 8, registrationVerified)
                if (d.shouldEncodeElementDefault(descriptor, 9) || researchConsent) d.encodeBooleanElement(descriptor, 9, researchConsent)
                if (d.shouldEncodeElementDefault(descriptor, 10) || researchConsentDateTime != "") d.encodeStringElement(descriptor, 10, researchConsentDateTime)
            }
            // The structure is closed only after all eleven checks, so omitted elements never
            // leave a gap the decoder must handle beyond its optional defaults.
            d.endStructure(descriptor)
        }
    }
}
