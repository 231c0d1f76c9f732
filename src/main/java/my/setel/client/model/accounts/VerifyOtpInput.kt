/*
 * otp and type must be given. phone and email are optional and default to null.
 */
package my.setel.client.model.accounts

import com.google.gson.annotations.SerializedName

data class VerifyOtpInput(
  @SerializedName("phone")
  val phone: String? = null,
  @SerializedName("email")
  val email: String? = null,
  @SerializedName("otp")
  val otp: String,
  @SerializedName("type")
  val type: OtpParam.OtpType
)
