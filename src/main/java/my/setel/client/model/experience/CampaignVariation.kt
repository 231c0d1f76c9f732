/*
 * Pairs a decision identifier and a variation identifier with an optional payload of any type T.
 */
package my.setel.client.model.experience

data class CampaignVariation<T>(
    val decisionId: String,
    val variationId: String,
    val data: T? = null
)
