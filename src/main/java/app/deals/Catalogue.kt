/*
 * Catalogue record whose score and active deal count may be null, with deals defaulting empty.
 */
package app.deals

data class Catalogue(
    val id: String,
    val title: String,
    val score: Int?,
    val iconUrl: String,
    val activeDealsCount: Int?,
    val deals: List<DealDetails> = emptyList(),
)
