/*
 * Defines device-level analytics events. Each subclass passes a fixed event name and a property
 * map up to the sealed base, which exposes both through NamedProperties. RootedView fills its map
 * from the companion helper, which reads the device build fields at the moment the event is
 * constructed. isEnabled returns the constructor flag, and RootedView leaves that flag at its
 * false default.
 */
package com.alsaria.zap.analytics.events

import android.os.Build
import analytics.api.NamedProperties

sealed class DeviceEvent constructor(
    override val name: String,
    override val properties: Map<String, Any?> = emptyMap(),
    private val trackBraze: Boolean = false,
) : NamedProperties {

    companion object {
        /**
         * Build Properties
         *
         * Properties key:
         *  - [flags]
         *  - [Build.FINGERPRINT]
         *  - [Build.DEVICE]
         *  - [Build.HARDWARE]
         *  - [Build.DISPLAY]
         *  - [Build.ID]
         *  - [Build.PRODUCT]
         *  - [Build.TIME]
         *  - [Build.VERSION.SDK_INT] >= Marshmallow: [Build.VERSION.SECURITY_PATCH]
         */
        private fun buildProperties(flags: String): Map<String, Any> {
            // A Build string that is null becomes an empty string, so every key is present and no
            // value is null.
            return mapOf(
                "flags" to flags,
                "build_fingerprint" to Build.FINGERPRINT.orEmpty(),
                "build_device" to Build.DEVICE.orEmpty(),
                "build_hardware" to Build.HARDWARE.orEmpty(),
                "build_display" to Build.DISPLAY.orEmpty(),
                "build_id" to Build.ID.orEmpty(),
                "build_product" to Build.PRODUCT.orEmpty(),
                "build_patch" to if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // SECURITY_PATCH exists only from API 23 (M). Older devices report an empty
                    // string under the same key.
                    Build.VERSION.SECURITY_PATCH.orEmpty()
                } else {
                    ""
                },
                "build_time" to Build.TIME,
            )
        }
    }

    override val isEnabled: Boolean
        get() = trackBraze

    data class RootedView(
        private val flags: String,
    ) : DeviceEvent(
        name = "app_rooted_view",
        properties = buildProperties(flags),
    )
}
