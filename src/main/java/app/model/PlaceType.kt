/*
 * Holds a place type's record: its display name and the call-to-action texts for inside and
 * outside a geofence as multilingual text, its optional services, icons, deeplink and identifiers,
 * a required station flag, and creation and update dates.
 */
package app.model

import com.alsaria.zap.model.launchdarkly.MultilingualText
import java.util.Date

data class PlaceType(
    val id: String,
    val name: String?,
    val displayName: MultilingualText?,
    val services: List<String>?,
    val generalIcon: String?,
    val selectedIcon: String?,
    val isStation: Boolean,
    val deeplink: String?,
    val insideGeofenceCtaText: MultilingualText?,
    val outOfGeofenceCtaText: MultilingualText?,
    val subPlaceType: String?,
    val placeTypeIdentifier: String?,
    val createdDate: Date,
    val updatedDate: Date,
)
