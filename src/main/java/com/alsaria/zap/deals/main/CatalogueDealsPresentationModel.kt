/*
 * Holds one catalogue's deals for display, with a totalDeals count kept separately from the deals
 * list.
 */
package com.alsaria.zap.deals.main

internal data class CatalogueDealsPresentationModel(
    val id: String,
    val title: String,
    val icon: String = "",
    val link: String? = null,
    val deals: List<DealPresentationModel>,
    val type: DealsSection,
    val totalDeals: Int,
)
