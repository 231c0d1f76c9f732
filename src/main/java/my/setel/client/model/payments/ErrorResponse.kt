/*
 * Parcelable error body with an optional code and message.
 */
package my.setel.client.model.payments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class ErrorResponse(

        @SerializedName("code")
        val code: String? = null,
        @SerializedName("message")
        val message: String? = null


) : Parcelable {

    /**
     * False whenever code is null or differs in any character.
     */
    fun isTimeOut() = this.code == "FF007"
}
