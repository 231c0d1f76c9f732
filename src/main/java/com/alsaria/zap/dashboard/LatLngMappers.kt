/*
 * Extension functions convert Google and Huawei map LatLng values into
 * org.norvevik.g.maps.model.LatLng.
 */
package com.alsaria.zap.dashboard

import com.google.android.gms.maps.model.LatLng
import com.huawei.hms.maps.model.LatLng as HmsLatLng

fun LatLng.fromGoogleLatLng(): org.norvevik.g.maps.model.LatLng =
    org.norvevik.g.maps.model.LatLng(
        this.latitude,
        this.longitude,
    )

/**
 * Copies the same two fields as the Google mapper, so both providers give one shared coordinate
 * type.
 */
fun HmsLatLng.fromHuaweiLatLng(): org.norvevik.g.maps.model.LatLng =
    org.norvevik.g.maps.model.LatLng(
        this.latitude,
        this.longitude,
    )
