/*
 * Reads the "accountState" field into the enum nested in SessionVerifyOtpOutputDTO.
 */
package my.setel.client.model.accounts

import com.google.gson.annotations.SerializedName

data class PromoCodeOtpResponse(
    @SerializedName("accountState")
    val accountState: SessionVerifyOtpOutputDTO.AccountStateEnum
)
