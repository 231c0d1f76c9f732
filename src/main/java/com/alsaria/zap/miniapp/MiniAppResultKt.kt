/*
 * Turns scan results and device metadata into MiniAppResult values. A scan counts as failed only
 * when contents is null, so whitespace-only contents trim to an empty success.
 */
package com.alsaria.zap.miniapp

import com.journeyapps.barcodescanner.ScanIntentResult
import com.alsaria.zap.network.DeviceMetadataHeaderInput
import kotlinx.serialization.json.Json

private val json =
    Json {
        // Defaults are encoded, so every metadata field appears in the JSON string.
        encodeDefaults = true
    }

fun ScanIntentResult.toMiniAppResult(): MiniAppResult {
    val content = contents?.trim()
    return MiniAppResult(
        type = "barcode",
        status = if (content == null) "failed" else "success",
        value = content
    )
}

fun DeviceMetadataHeaderInput.deviceMetadataResult(): MiniAppResult =
    MiniAppResult(
        type = "device_metadata",
        status = "success",
        value = json.encodeToString(DeviceMetadataHeaderInput.serializer(), this)
    )
