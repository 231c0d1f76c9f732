package com.alsaria.zap.model.launchdarkly

import u5.c_2
import java.util.HashMap

/**
 * Each reason's description is keyed by a string, giving one text per key.
 */
data class CafeMesraCancellationSettings(
    @c_2("enable")
    val enable: Boolean? = false,

    @c_2("reasons")
    val reasons: List<CancellationReason>? = null

) {
    data class CancellationReason(
        @c_2("key")
        val key: String? = null,

        @c_2("description")
        val description: HashMap<String, String> = hashMapOf()
    )
}
