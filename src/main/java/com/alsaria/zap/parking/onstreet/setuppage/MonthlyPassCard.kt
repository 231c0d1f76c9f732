package com.alsaria.zap.parking.onstreet.setuppage

import com.alsaria.zap.model.launchdarkly.MultilingualText
import u5.c_2

/**
 * Every field is nullable with a null default, so an absent key leaves that field null.
 */
data class MonthlyPassCard(
    @c_2("enabled")
    val enabled: Boolean? = null,
    @c_2("title")
    val title: MultilingualText? = null,
    @c_2("description")
    val description: MultilingualText? = null,
    @c_2("show_new_label")
    val showNewLabel: Boolean? = null,
) {
    /**
     * Prints the label "Card", not the class name.
     */
    override fun toString(): String =
        "Card(enabled=$enabled, title=$title, description=$description, showNewLabel=$showNewLabel)"
}
