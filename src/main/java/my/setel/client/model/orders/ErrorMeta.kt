/*
 * Nullable error details (type, title, message, help link and a Cta) read by Gson, with the Cta
 * taken from the upper-case JSON key "CTA"; parcelable for passing between Android components.
 */
package my.setel.client.model.orders

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class ErrorMeta(
    @SerializedName("errorType")
    val errorType: String? = null,
    @SerializedName("errorTitle")
    val errorTitle: String? = null,
    @SerializedName("errorMessage")
    val errorMessage: String? = null,
    @SerializedName("helpLink")
    val helpLink: String? = null,
    @SerializedName("CTA")
    val cta: Cta? = null
) : Parcelable
