/*
 * Gson does not check these non-null Kotlin types, so a missing key can still leave null.
 */
package my.setel.client.model.accounts

import com.google.gson.annotations.SerializedName

data class VerifyOtpOutputDTO(
  @SerializedName("otpToken")
  val otpToken: String,
  @SerializedName("phoneToken")
  val phoneToken: String
)
