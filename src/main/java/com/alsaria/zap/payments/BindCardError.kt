package com.alsaria.zap.payments

import android.content.Context
import androidx.annotation.StringRes
import com.alsaria.zap.R

/**
 * A card-binding error type that the app words itself (the errorType of [ErrorDetails]); any other
 * type is shown with the title and message that the server sends.
 */
enum class BindCardError(
    val errorType: String,
    @StringRes private val titleResourceId: Int,
    @StringRes private val messageResourceId: Int,
) {
    BIND_CARD_FAILED("bind_card_failed", R.string.add_card_error, R.string.add_card_error_try_again),
    ;

    fun getTitleString(context: Context): String = context.getString(titleResourceId)

    fun getMessageString(context: Context): String = context.getString(messageResourceId)

    companion object {

        /**
         * Null for a null or unknown error type.
         */
        fun fromErrorType(errorType: String?): BindCardError? = entries.firstOrNull { it.errorType == errorType }
    }
}
