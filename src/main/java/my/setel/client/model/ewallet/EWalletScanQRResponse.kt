/*
 * Gson-mapped, parcelized response that pairs a Merchant with an EWallet read from the JSON key
 * "wallet", plus a nullable maintenance flag.
 */
package my.setel.client.model.ewallet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class EWalletScanQRResponse(
  @SerializedName("merchant")
  val merchant: Merchant,
  @SerializedName("wallet")
  val eWallet: EWallet,
  @SerializedName("paymentMaintenanceModeEnable")
  val paymentMaintenanceModeEnable: Boolean?
) : Parcelable
