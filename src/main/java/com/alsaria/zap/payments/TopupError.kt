package com.alsaria.zap.payments

import android.content.Context
import androidx.annotation.StringRes

/**
 * The top-up failures that the app words itself, looked up by the error type (or code) that a
 * failed top-up carries; each gives a title and a message naming the payment method and amount.
 * No error type is known to the app yet: every failure then reads the server's own title and
 * message.
 */
enum class TopupError(
    @StringRes private val titleResId: Int,
    @StringRes private val messageResId: Int,
) {
    ;

    fun getTitleString(context: Context): String = context.getString(titleResId)

    fun getMessageString(context: Context, paymentMethodName: String, amount: String): String =
        context.getString(messageResId, paymentMethodName, amount)

    companion object {
        /**
         * Null for a null or unknown error type.
         */
        fun fromErrorType(errorType: String?): TopupError? = entries.firstOrNull { it.name == errorType }
    }
}
