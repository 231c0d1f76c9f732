/*
 * Builds TopupCardData from a wallet top-up response and the requested amount. The two URLs and
 * the reference id are null when the response's data is null.
 */
package com.alsaria.zap.payments.topup

import java.math.BigDecimal
import my.setel.client.model.payments.CreateWalletTopupResponse

fun CreateWalletTopupResponse.toTopupCardData(
    amount: BigDecimal
): TopupCardData = TopupCardData(
    data?.redirectUrl,
    data?.responseUrl,
    amount,
    data?.referenceId
)
