/*
 * Copies eight attribution fields into an AdjustParams, passing each value through unchanged,
 * nulls included, under the same meaning.
 */
package analytics.adjust

import com.adjust.sdk.AdjustAttribution

fun AdjustAttribution.toAdjustAttributionParams(): AdjustParams =
    AdjustParams(
        adGroup = adgroup,
        adId = adid,
        campaign = campaign,
        clickLabel = clickLabel,
        creative = creative,
        network = network,
        trackerName = trackerName,
        trackerToken = trackerToken
    )
