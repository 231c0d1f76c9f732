/*
 * Describes a catalogue for display: a title, an optional icon and link, its deals and its section
 * type.
 */
package com.alsaria.zap.deals.main

internal data class CataloguePresentationModel(
    val id: String,
    val title: String,
    val icon: String = "",
    val link: String? = null,
    val deals: List<DealPresentationModel>,
    val type: DealsSection,
)
