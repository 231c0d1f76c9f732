/*
 * Carries one non-null account state read from the "accountState" key; @Parcelize generates the
 * Parcelable implementation.
 */
package my.setel.client.model.accounts

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountStateResponse(
        @SerializedName("accountState")
        val accountState: SessionVerifyOtpOutputDTO.AccountStateEnum
) : Parcelable
