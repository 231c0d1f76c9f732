/*
 * Gson response for a successful bank-account top-up, pairing the record and transaction ids with
 * redirect data.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

data class BankAccountTopupSuccess(
  @SerializedName("id") val id: String,
  @SerializedName("paymentTransactionId") val paymentTransactionId: String,
  @SerializedName("redirect_request") val redirectRequest: BankAccountTopupRedirectRequest,
  @SerializedName("auto_topup_redirect") val autoTopupRedirect: String
)
