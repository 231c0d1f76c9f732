/*
 * Bundles a dunning info response with a boolean flag into one Pair.
 */
package com.alsaria.zap.dashboard

import my.setel.client.model.payments.InfoDunningResponse

typealias DunningInfoWithFlag = Pair<InfoDunningResponse, Boolean>

suspend fun pairDunningInfoWithFlag(
    info: InfoDunningResponse,
    flag: Boolean
): DunningInfoWithFlag = Pair(info, flag)
