/*
 * Reads a JSON payload from a stream, then hands its data field, its hex-decoded iv and a fixed
 * hex key to HashUtils.decrypt, returning the result.
 */
package com.alsaria.zap.utils

import java.io.InputStream

import org.json.JSONObject

private const val LOCAL_AES_KEY_32 = "REPLACE_WITH_64_HEX_CHAR_AES_KEY"

@OptIn(ExperimentalStdlibApi::class)
fun decryptPayload(inputStream: InputStream): String? {
        // Any failure, such as malformed JSON or non-hex iv text, is swallowed and gives null
        // instead of propagating.
        return try {
            val jsonString = inputStream.bufferedReader().use { it.readText() }
            val jsonObj = JSONObject(jsonString)
            val dataCipherText = jsonObj.optString("data")
            val keyBytes = LOCAL_AES_KEY_32.hexToByteArray()
            val ivBytes = jsonObj.optString("iv").hexToByteArray()

            HashUtils.decrypt(
                decryptText = dataCipherText,
                keyBytes,
                ivBytes
            )
        } catch (e: Exception) {
            null
        }
}
