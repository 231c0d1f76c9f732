package my.setel.client.model.orders

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import u5.c_2

/**
 * All fields default to null; the CTA key is uppercase, unlike the others.
 */
@Parcelize
data class ErrorMeta(
    @c_2("errorType")
    val errorType: String? = null,
    @c_2("errorTitle")
    val errorTitle: String? = null,
    @c_2("errorMessage")
    val errorMessage: String? = null,
    @c_2("helpLink")
    val helpLink: String? = null,
    @c_2("CTA")
    val cta: Cta? = null
) : Parcelable
