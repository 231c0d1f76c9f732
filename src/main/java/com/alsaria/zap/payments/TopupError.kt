package com.alsaria.zap.payments

import android.content.Context
import androidx.annotation.StringRes
import com.alsaria.zap.R

/**
 * A top-up error type that the app words itself (the errorType of the transaction's error meta, or
 * its error code); any other type is shown with the title and message that the server sends.
 */
enum class TopupError(
    val errorType: String,
    @StringRes private val titleResourceId: Int,
    @StringRes private val messageResourceId: Int,
) {
    FRAUD_PROFILE_CHECK("fraud_profile_check", R.string.topup_fail_title, R.string.topup_error_message_fraud_profile_check),
    ;

    fun getTitleString(context: Context): String = context.getString(titleResourceId)

    /**
     * The message may name the top-up method and the amount, in that order.
     */
    fun getMessageString(context: Context, methodName: String, amount: String): String =
        context.getString(messageResourceId, methodName, amount)

    companion object {

        /**
         * Null for a null or unknown error type.
         */
        fun fromErrorType(errorType: String?): TopupError? = entries.firstOrNull { it.errorType == errorType }
    }
}
