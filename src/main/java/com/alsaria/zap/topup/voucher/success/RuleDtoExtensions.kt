/*
 * Converts a rule into a list row, for example an amount of 5 becomes "5.00" and 10.005 becomes
 * "10.01".
 */
package com.alsaria.zap.topup.voucher.success

import java.math.RoundingMode
import my.setel.client.model.payments.RuleDto

fun RuleDto.toRedeemInfoItem() = RedeemInfoItem(
    topupType = type,
    amount = amount.setScale(2, RoundingMode.HALF_UP).toPlainString(),
)
