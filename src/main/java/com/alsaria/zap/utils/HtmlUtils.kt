/*
 * Renders HTML response bodies to plain text and parses that text into payment response objects.
 * parsePay88Response runs the HTML through toSpanned, then parsePhpArray rewrites the
 * print_r-style dump into JSON-like text for Gson and returns null on a syntax error.
 * parsePaymentResponse, parseId and parseStatus render with HtmlCompat and read the text as JSON
 * directly, so their parse errors reach the caller. The nested data classes are Gson models for a
 * bank-account reply.
 */
package com.alsaria.zap.utils

import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.annotation.Keep
import androidx.core.text.HtmlCompat
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import com.alsaria.zap.payments.PaymentWebError
import com.alsaria.zap.payments.addcard.IPay88Response
import logging.Logger
import org.json.JSONObject

object HtmlUtils {

    @JvmStatic
    fun toSpanned(html: String): Spanned? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // API 24 and later need a mode flag, and legacy mode is meant to behave like the
            // single-argument call used on older devices.
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(html)
        }

    // Turns a PHP print_r style array dump into JSON before parsing it
    fun parsePhpArray(phpArray: String?): IPay88Response? {
        // A null input stays null, and Gson then returns null. Trace: "Array ( x )" loses "Array",
        // "( " becomes "{", " )" becomes "\"}", and trimming leaves {x"}.
        val jsonInput: String? = phpArray
            ?.replace("Array", "")
            ?.replace("\\( ".toRegex(), "{")
            ?.replace(" \\)".toRegex(), "\"}")
            ?.trim { it <= ' ' }
        Logger.log("PHP Array => JSON: $jsonInput")
        return try {
            Gson().fromJson(jsonInput, IPay88Response::class.java)
        } catch (e: JsonSyntaxException) {
            // Only syntax errors are caught here, and other Gson exceptions reach the caller.
            null
        }
    }

    fun parsePay88Response(html: String): IPay88Response? {
        val spanned = toSpanned(html)
        return parsePhpArray(spanned?.toString())
    }

    // ================ BankAccount =============//

    @Keep
    data class BankAccountResponse(
        @SerializedName("state") val state: String? = null,
        @SerializedName("topup") val topup: BankAccountResponseTopup? = null,
        @SerializedName("storecard") val storecard: BankAccountResponseStorecard? = null,
        @SerializedName("status") val status: JsonObject? = null
    ) {
        /**
         * Both read from the raw status object and give null when status or the member is missing.
         */
        val code get() = status?.get("code")?.asString
        val description get() = status?.get("description")?.asString
    }

    @Keep
    data class BankAccountResponseTopup(
        @SerializedName("id") val id: String? = null,
        @SerializedName("created_at") val createdAt: String? = null,
        @SerializedName("amount") val amount: BankAccountResponseAmount? = null
    )

    @Keep
    data class BankAccountResponseAmount(
        @SerializedName("total") val total: String? = null
    )

    @Keep
    data class BankAccountResponseStorecard(
        @SerializedName("balance") val balance: String? = null,
        @SerializedName("expiry_date") val expiryDate: String? = null
    )

    fun parsePaymentResponse(html: String): PaymentWebError {
        val jsonString = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        return Gson().fromJson(jsonString, PaymentWebError::class.java)
    }

    fun parseId(html: String): String {
        val jsonString = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        // The constructor throws JSONException if the rendered text is not a JSON object, and
        // optString gives an empty string for a missing key.
        val jsonObj = JSONObject(jsonString)
        return jsonObj.optString("id") ?: ""
    }

    fun parseStatus(html: String): String {
        val jsonString = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        val jsonObj = JSONObject(jsonString)
        return jsonObj.optString("status") ?: ""
    }
}
