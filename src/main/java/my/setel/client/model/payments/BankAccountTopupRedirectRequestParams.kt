/*
 * Gson model carrying one reference number under the JSON key RefNo.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

data class BankAccountTopupRedirectRequestParams(
  @SerializedName("RefNo")
  var refNo: String? = null
)
