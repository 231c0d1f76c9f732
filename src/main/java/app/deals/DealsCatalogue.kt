/*
 * Catalogue with its deal list and a totalDeals field that is not checked against the list size.
 */
package app.deals

data class DealsCatalogue(
    val id: String,
    val title: String,
    val iconUrl: String,
    val deals: List<DealDetails>,
    val totalDeals: Int,
)
