/*
 * Gson model of the monthly pass card, read from the enabled, title, description and
 * show_new_label keys; every field is nullable.
 */
package com.alsaria.zap.parking.onstreet.setuppage

import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.google.gson.annotations.SerializedName

data class MonthlyPassCard(
    @SerializedName("enabled")
    val enabled: Boolean? = null,
    @SerializedName("title")
    val title: MultilingualText? = null,
    @SerializedName("description")
    val description: MultilingualText? = null,
    @SerializedName("show_new_label")
    val showNewLabel: Boolean? = null,
) {
    /**
     * Prints under the short label Card instead of the class name.
     */
    override fun toString(): String =
        "Card(enabled=$enabled, title=$title, description=$description, showNewLabel=$showNewLabel)"
}
