/*
 * Converts java.util.Locale to and from a LocaleProps structure, so a locale is written and read
 * as just its language and country strings.
 */
package com.ixsafen.api.client.serializers

import java.util.Locale

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocaleSerializer : KSerializer<Locale> {

    override fun deserialize(decoder: Decoder): Locale {
        val (language, country) = decoder.decodeSerializableValue(LocaleProps.serializer())
        // Only language and country survive a round trip, so any variant or script is dropped; for
        // example, en-US encodes as {language: en, country: US} and decodes to an equal Locale.
        return Locale(language, country)
    }

    override fun serialize(encoder: Encoder, value: Locale) {
        val language = value.language
        val country = value.country
        encoder.encodeSerializableValue(
            serializer = LocaleProps.serializer(),
            value = LocaleProps(language, country)
        )
    }

    /**
     * Reusing the LocaleProps descriptor keeps the declared schema the same as the one serialize
     * and deserialize actually use.
     */
    override val descriptor: SerialDescriptor = LocaleProps.serializer().descriptor
}
