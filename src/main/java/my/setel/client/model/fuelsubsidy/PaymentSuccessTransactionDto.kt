package my.setel.client.model.fuelsubsidy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import my.setel.client.model.ewallet.Merchant
import my.setel.client.model.payments.EWalletBalance
import my.setel.client.model.payments.EWalletTransaction
import u5.c_2

/**
 * Only transaction is required. Wallet and merchant default to null when absent.
 */
@Parcelize
data class PaymentSuccessTransactionDto(
    @c_2("transaction") val transaction: EWalletTransaction,
    @c_2("wallet") val wallet: EWalletBalance? = null,
    @c_2("merchant") val merchant: Merchant? = null
) : Parcelable
