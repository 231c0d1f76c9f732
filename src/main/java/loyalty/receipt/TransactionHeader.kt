/*
 * Maps a loyalty transaction to its receipt header by transaction type, choosing the title and
 * label resources and which amounts to format. The when has no else branch, so it must cover every
 * TypeEnum value, and adding a value stops compilation until a branch exists here. Branches that
 * set no ptsBalance leave it at its default null, so those headers carry no balance.
 */
package loyalty.receipt

import app.model.LoyaltyTransaction
import com.alsaria.zap.R
import com.alsaria.zap.utils.formatGroupedLong
import my.setel.client.model.loyalty.TransactionDto

fun LoyaltyTransaction.toReceiptHeader(): MesraReceiptHeader = when (type) {
    // EARN shows the earned points and the balance after the transaction.
    TransactionDto.TypeEnum.EARN -> MesraReceiptHeader(
        title = R.string.mesra_transaction_receipt_earn,
        ptsLabel = R.string.mesra_transaction_receipt_earned,
        ptsEarned = points.formatGroupedLong(),
        ptsBalance = balanceAfter.formatGroupedLong(),
    )

    // External earns omit ptsBalance, so the header keeps the default null balance.
    TransactionDto.TypeEnum.EXTERNALEARN -> MesraReceiptHeader(
        title = R.string.mesra_transaction_receipt_external_earn,
        ptsLabel = R.string.mesra_transaction_receipt_added,
        ptsEarned = points.formatGroupedLong(),
    )

    // formatGroupedLong(true) is passed a fixed true here, while ADJUSTMENT passes isRevoked instead.
    TransactionDto.TypeEnum.EARNREVERSAL -> MesraReceiptHeader(
        title = R.string.mesra_transaction_receipt_earn_reversal,
        ptsLabel = R.string.mesra_transaction_receipt_fuel_purchase,
        ptsEarned = points.formatGroupedLong(true),
        ptsBalance = batchId.formatGroupedLong(),
    )

    TransactionDto.TypeEnum.EARNVOID -> MesraReceiptHeader(
        title = R.string.mesra_transaction_receipt_earn_reversal,
        ptsLabel = R.string.mesra_transaction_receipt_fuel_purchase,
        ptsEarned = if (hasVoidAmount()) {
            refundedAmount.formatGroupedLong()
        } else {
            points.formatGroupedLong()
        },
        ptsBalance = balanceAfter.formatGroupedLong(),
    )

    TransactionDto.TypeEnum.REDEEM -> MesraReceiptHeader(
        title = R.string.mesra_transaction_receipt_rewards_redemption,
        ptsLabel = R.string.mesra_transaction_receipt_redeemed,
        ptsEarned = points.formatGroupedLong(true),
        ptsBalance = batchId.formatGroupedLong(),
    )

    // Same title and label as REDEEM but with no balance, leaving ptsBalance null.
    TransactionDto.TypeEnum.EXTERNALREDEEM -> MesraReceiptHeader(
        title = R.string.mesra_transaction_receipt_rewards_redemption,
        ptsLabel = R.string.mesra_transaction_receipt_redeemed,
        ptsEarned = points.formatGroupedLong(true),
    )

    // Captured redemptions show the balance after the transaction, unlike EXTERNALREDEEM.
    TransactionDto.TypeEnum.REDEEM_CAPTURE -> MesraReceiptHeader(
        title = R.string.mesra_transaction_receipt_rewards_redemption,
        ptsLabel = R.string.mesra_transaction_receipt_redeemed,
        ptsEarned = points.formatGroupedLong(true),
        ptsBalance = balanceAfter.formatGroupedLong(),
    )

    // Both reversal kinds share one header, and points are formatted without the true flag that
    // the redeem branches pass.
    TransactionDto.TypeEnum.REDEEMVOID, TransactionDto.TypeEnum.REDEEMREVERSAL -> MesraReceiptHeader(
        title = R.string.mesra_transaction_receipt_rewards_redeem_reversal,
        ptsLabel = R.string.mesra_transaction_receipt_fuel_purchase,
        ptsEarned = points.formatGroupedLong(),
        ptsBalance = balanceAfter.formatGroupedLong(),
    )

    TransactionDto.TypeEnum.ADJUSTMENT -> MesraReceiptHeader(
        title = R.string.mesra_transaction_receipt_extenal_adjustment,
        ptsLabel = R.string.mesra_transaction_receipt_added,
        ptsEarned = points.formatGroupedLong(isRevoked()),
        ptsBalance = balanceAfter.formatGroupedLong(),
    )
}
