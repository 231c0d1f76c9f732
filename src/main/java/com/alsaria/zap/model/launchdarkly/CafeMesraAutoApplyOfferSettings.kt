package com.alsaria.zap.model.launchdarkly

import u5.c_2

/**
 * The false and null defaults apply when the object is built without these fields.
 */
data class CafeMesraAutoApplyOfferSettings(
    @c_2("enable")
    val enable: Boolean? = false,

    @c_2("offerCode")
    val offerCode: String? = null

)
