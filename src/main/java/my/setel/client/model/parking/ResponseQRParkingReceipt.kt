/*
 * Receipt for a QR parking payment, parcelled by the Parcelize plugin instead of a manual
 * writeToParcel. JSON "meta" maps to merchant, and amount and walletBalance default to zero rather
 * than null when constructed in Kotlin without them.
 */
package my.setel.client.model.parking

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.Date
import kotlinx.parcelize.Parcelize
import my.setel.client.model.ewallet.Merchant

@Parcelize
data class ResponseQRParkingReceipt(
  @SerializedName("userId") val userId: String? = null,
  @SerializedName("transactionCreatedAt") val transactionCreatedAt: Date? = null,
  @SerializedName("amount") val amount: BigDecimal = BigDecimal.ZERO,
  @SerializedName("transactionId") val transactionId: String? = null,
  @SerializedName("referenceType") val referenceType: String? = null,
  @SerializedName("meta") val merchant: Merchant? = null,
  @SerializedName("walletBalance") val walletBalance: BigDecimal = BigDecimal.ZERO
) : Parcelable
