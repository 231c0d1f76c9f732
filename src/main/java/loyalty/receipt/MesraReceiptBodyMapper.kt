/*
 * Builds the receipt body view state from a LoyaltyTransaction: it shows a reference id only for
 * redeem capture or redeem void, gives the issuer as a string resource, maps the note to a failure
 * reason resource, and adds a points breakdown only when cashback is positive.
 */
package loyalty.receipt

import app.model.LoyaltyTransaction
import com.alsaria.zap.R
import my.setel.client.model.loyalty.TransactionDto

fun LoyaltyTransaction.toMesraReceiptBody(): MesraReceiptBody = MesraReceiptBody(
    referenceId = this.let {
      when (this.type) {
        TransactionDto.TypeEnum.REDEEM_CAPTURE -> this.sourceCode
        TransactionDto.TypeEnum.REDEEMVOID -> this.sourceCode
        else -> null
      }
    },
    issuedBy = this.let {
      when (this.issuedBy) {
        TransactionDto.IssuedByEnum.PETRONAS -> R.string.mesra__order_issued_by_petronas
        TransactionDto.IssuedByEnum.SETEL -> R.string.mesra__order_issued_by_setel
      }
    },
    // String resource ids for the known failure reason keys
    failureReason = this.note.let {
      // A non-null note that is not one of the listed keys falls back to the generic other reason,
      // and a null note gives no failure reason.
      when (it) {
        "customerContactVendor" -> R.string.mesra_receipt_failure_customer_contact_vendor
        "failedVendorTransaction" -> R.string.mesra_receipt_failure_failed_vendor_transaction
        "underReview" -> R.string.mesra_receipt_failure_under_review
        "cardClosed" -> R.string.mesra_receipt_failure_card_closed
        "suspectedFraud" -> R.string.mesra_receipt_failure_suspected_fraud
        null -> null
        else -> R.string.mesra_receipt_failure_reason_other
      }
    },
    pointsBreakdown = this.cashbackAmount?.takeIf { it.toFloat().toInt() > 0 }?.toFloat()?.let {
      // This is built only when cashback truncated to an Int exceeds zero: 0.5 gives no breakdown,
      // while 1.2 gives one with fuelVolume 1.2.
      PointsBreakdown(
        fuelVolume = it,
        vendorPointAmount = this.bonusPoints,
        vendorPointMultiplier = this.redeemedPoints,
        bonusPointAmount = this.pointsEarned,
        bonusPointMultiplier = this.pointsRedeemed,
        membershipTierTitle = this.statusText,
      )
    },
  )
