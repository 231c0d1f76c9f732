/*
 * A closed set of image metadata that turns itself into JSON. The base writes the flash flag, and
 * Tilted adds its angle to that same object, since put returns the JSONObject it was called on.
 */
package com.ixrerex.commons.camera

import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

sealed class ImageMetadata(open val flash: Boolean) : Serializable {

    @Throws(JSONException::class)
    open fun asJson(): JSONObject = JSONObject().put("flash", flash)

    data class Tilted(val angle: Int, override val flash: Boolean) : ImageMetadata(flash) {
        @Throws(JSONException::class)
        override fun asJson(): JSONObject = super.asJson().put("angle", angle)
    }
}
