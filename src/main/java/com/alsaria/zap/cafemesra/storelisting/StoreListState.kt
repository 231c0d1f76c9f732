/*
 * Models listing rows as a sealed hierarchy: Loading and ViewAllStore markers plus a data class
 * per store.
 */
package com.alsaria.zap.cafemesra.storelisting

import common.resources.R

sealed class StoreListState {
    data object Loading : StoreListState()

    data object ViewAllStore : StoreListState()

    data class Store(
        val id: String,
        val logoUrl: String? = null,
        val name: String? = null,
        val distance: Long = -1,
        val geofenceDistance: Long = -1,
        val isOperatingNow: Boolean = false,
        val isNearest: Boolean = false,
        val geofenceRadius: Double? = null,
        val mesraCafePickupSubcategory: String? = null,
    ) : StoreListState() {

        /**
         * Any other subcategory, including null, falls back to the cafe icon.
         */
        val categoryIconRes: Int get() =
            when (mesraCafePickupSubcategory) {
                "pizza" -> R.drawable.ic_pizza
                "steers_burger" -> R.drawable.ic_steers_burger
                else -> R.drawable.ic_cafe_mesra
            }

        /**
         * Distance defaults to -1, so a store without a measured distance is never inside. For
         * example, radius 200.0 with geofenceDistance 150 gives true, but 200 gives false because
         * the comparison is strict.
         */
        val isWithinGeofence: Boolean
            get() = distance >= 0 &&
                geofenceRadius != null &&
                geofenceDistance < geofenceRadius
    }
}
