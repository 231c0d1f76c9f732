/*
 * Gson-mapped call-to-action button for the fuelling outage notice, with an enable flag and a
 * multilingual title.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class FuellingOutageCtaButton(
    @field:SerializedName("is_enable")
    val isEnable: Boolean = false,
    @field:SerializedName("title")
    val title: MultilingualText? = null,
)
