/*
 * Turns SMS-retrieval broadcasts from either the Huawei or the Google retriever into callbacks. A
 * success status passes the message's code to onOtpReceive, a timeout status passes a DomainError
 * to onError, and every other status or action is ignored. Both branches follow the same steps and
 * differ only in the extra keys and the Status class they cast to.
 */
package com.alsaria.zap.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.huawei.hms.support.api.client.Status
import com.alsaria.zap.model.errors.DomainError
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Both callbacks are optional; when one is null, the matching event is dropped without notice.
 */
class SmsBroadcastReceiver(
    private val onOtpReceive: ((otp: String) -> Unit)? = null,
    private val onError: ((error: DomainError) -> Unit)? = null,
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "com.huawei.hms.auth.api.phone.SMS_RETRIEVED" -> {
                // A broadcast without extras returns early, so no callback fires for it.
                val extras = intent.extras ?: return
                val status = extras.get("com.huawei.hms.auth.api.phone.EXTRA_STATUS") as Status
                when (status.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        val message = extras.get("com.huawei.hms.auth.api.phone.EXTRA_SMS_MESSAGE") as String
                        onOtpReceive?.invoke(extractOtp(message))
                    }
                    CommonStatusCodes.TIMEOUT -> {
                        onError?.invoke(DomainError.SystemException(Throwable("OTP Timeout")))
                    }
                    else -> {}
                }
            }
            SmsRetriever.SMS_RETRIEVED_ACTION -> {
                val extras = intent.extras ?: return
                val status = extras.get(SmsRetriever.EXTRA_STATUS) as com.google.android.gms.common.api.Status
                when (status.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        val message = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                        onOtpReceive?.invoke(extractOtp(message))
                    }
                    CommonStatusCodes.TIMEOUT -> {
                        onError?.invoke(DomainError.SystemException(Throwable("OTP Timeout")))
                    }
                    else -> {}
                }
            }
        }
    }

    // Returns the first six-digit code in the message, or an empty string
    private fun extractOtp(message: String): String {
        val pattern: Pattern = Pattern.compile("[0-9]{6}")
        val matcher: Matcher = pattern.matcher(message)
        // For "Code 123456, ref 42", find stops at 123456; in a longer digit run such as 9876543,
        // it yields the first six digits, 987654.
        return if (matcher.find()) matcher.group(0).orEmpty() else ""
    }
}
