/*
 * Holds one outlet row for the list, with its id, title and address.
 */
package com.alsaria.zap.deals.outlet

data class OutletListPresentationModel(
    val id: String,
    val title: String,
    val address: String
)
