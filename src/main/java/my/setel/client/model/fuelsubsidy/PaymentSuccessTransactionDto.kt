/*
 * Holds a successful payment's wallet transaction plus an optional wallet balance and merchant,
 * which default to null; Gson maps fields by serialized name and Parcelize generates the
 * parceling.
 */
package my.setel.client.model.fuelsubsidy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import my.setel.client.model.ewallet.Merchant
import my.setel.client.model.payments.EWalletBalance
import my.setel.client.model.payments.EWalletTransaction
import com.google.gson.annotations.SerializedName

@Parcelize
data class PaymentSuccessTransactionDto(
    @SerializedName("transaction") val transaction: EWalletTransaction,
    @SerializedName("wallet") val wallet: EWalletBalance? = null,
    @SerializedName("merchant") val merchant: Merchant? = null
) : Parcelable
