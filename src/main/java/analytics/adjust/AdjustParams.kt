/*
 * Holds attribution values as nullable strings, each defaulting to null, so an instance can be
 * built from any subset of known values.
 */
package analytics.adjust

data class AdjustParams(
    val adGroup: String? = null,
    val adId: String? = null,
    val campaign: String? = null,
    val clickLabel: String? = null,
    val creative: String? = null,
    val network: String? = null,
    val trackerName: String? = null,
    val trackerToken: String? = null,
)
