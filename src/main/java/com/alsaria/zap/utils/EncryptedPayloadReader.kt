package com.alsaria.zap.utils

import java.io.InputStream

/**
 * Reader of the app's encrypted raw snapshots (stations, places, app variables). This build
 * carries no decoder and no key for the encrypted snapshots: decryptPayload answers null, and its
 * callers then take the network path (a full sync from the server), as they do on any read,
 * parse or decrypt failure.
 */
object EncryptedPayloadReader {
    @Suppress("UNUSED_PARAMETER")
    fun decryptPayload(inputStream: InputStream): String? = null
}
