/*
 * Builds the receipt footer view state from a LoyaltyTransaction, formatting its dates and
 * choosing the card number field by transaction type.
 */
package loyalty.receipt

import com.alsaria.zap.utils.formatDate
import app.model.LoyaltyTransaction
import com.alsaria.zap.utils.CardUtils
import my.setel.client.model.loyalty.TransactionDto

fun LoyaltyTransaction.toMesraReceiptFooter() = MesraReceiptFooter(
    merchantName = this.subCategory ?: "Acme",
    issuedOn = this.transactionDate?.let {
      // A missing transaction date gives an empty string, not the class default of "-".
      it.formatDate()
    } ?: "",
    updatedOn = when (this.type) {
      TransactionDto.TypeEnum.EXTERNALREDEEM, TransactionDto.TypeEnum.EXTERNALEARN -> null
      else -> this.expiryDate?.let {
        it.formatDate()
      } ?: ""
    },
    mesraCardNumber = this.let {
      // Redeem, external redeem and earn reversal read the card number from description, and the
      // other types read it from reference; a null result shows "-".
      when (this.type) {
        TransactionDto.TypeEnum.EARN -> this.reference
        TransactionDto.TypeEnum.REDEEM -> this.description
        TransactionDto.TypeEnum.REDEEM_CAPTURE -> this.reference
        TransactionDto.TypeEnum.EXTERNALREDEEM -> this.description
        TransactionDto.TypeEnum.EXTERNALEARN -> this.reference
        TransactionDto.TypeEnum.EARNVOID -> this.reference
        TransactionDto.TypeEnum.REDEEMVOID -> this.reference
        TransactionDto.TypeEnum.EARNREVERSAL -> this.description
        TransactionDto.TypeEnum.REDEEMREVERSAL -> this.reference
        TransactionDto.TypeEnum.ADJUSTMENT -> this.reference
      }?.let {
        CardUtils.formatMesraNumber(it, withDashes = true, withMask = true)
      } ?: "-"
    },
  )
