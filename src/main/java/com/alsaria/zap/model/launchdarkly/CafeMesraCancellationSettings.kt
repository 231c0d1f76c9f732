/*
 * Gson-mapped cancellation settings: an enable flag plus a nullable list of reasons.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class CafeMesraCancellationSettings(
    @SerializedName("enable")
    val enable: Boolean? = false,

    @SerializedName("reasons")
    val reasons: List<CancellationReason>? = null

) {
    /**
     * Each reason has a key and a map of description strings, which is empty when the reason is
     * built in Kotlin without one.
     */
    data class CancellationReason(
        @SerializedName("key")
        val key: String? = null,

        @SerializedName("description")
        val description: HashMap<String, String> = hashMapOf()
    )
}
