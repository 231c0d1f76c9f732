/*
 * Pairs a dunning response with the banner-visibility flag so both can be passed on together.
 */
package com.alsaria.zap.dashboard

import my.setel.client.model.payments.InfoDunningResponse

internal object DunningPairCombiner {
    suspend fun combine(
        dunningStatus: InfoDunningResponse,
        shouldShowDunningBanner: Boolean,
    ) = dunningStatus to shouldShowDunningBanner
}
