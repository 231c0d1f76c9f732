/*
 * Implements Serializer with Moshi and builds an adapter for the requested class on every call.
 * Deserializing hides failures, but serializing lets them propagate.
 */
package app.serialization

import com.squareup.moshi.Moshi
import serialization.Serializer

class MoshiSerializer(
    private val moshi: Moshi = Moshi.Builder().build(),
) : Serializer {
    override fun <T> deserialize(
        source: String,
        type: Class<T>,
    ): T? =
        try {
            val adapter = moshi.adapter(type)
            adapter.fromJson(source)
        } catch (e: Exception) {
            // Malformed JSON, or a class Moshi cannot adapt, returns null instead of throwing.
            null
        }

    override fun <T> serialize(
        data: T,
        type: Class<T>,
    ): String {
        val adapter = moshi.adapter(type)
        return adapter.toJson(data)
    }
}
