package my.setel.client.model.payments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import u5.c_2

@Parcelize
data class ErrorResponse(

        @c_2("code")
        val code: String? = null,
        @c_2("message")
        val message: String? = null


) : Parcelable {

    /**
     * Only the exact code "FF007" counts as a timeout; any other or null code returns false.
     */
    fun isTimeOut() = this.code == "FF007"
}
