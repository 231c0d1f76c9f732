package com.alsaria.zap.network

import kotlinx.serialization.Serializable

/**
 * The device facts that LocationInterceptor sends as the x-device-metadata header and that the
 * mini apps read as their device_metadata result; gpsAdid is set once the advertising id is known.
 */
@Serializable
data class DeviceMetadataHeaderInput(
    val androidDeviceId: String,
    val androidDeviceName: String,
    val networkCountryIso: String,
    val networkOperator: String,
    val networkOperatorCountryIso: String,
    val isNetworkRoaming: Boolean,
    val gpsAdid: String? = null,
)
