/*
 * Gson-mapped Lottie animation URLs for the light and dark themes; either one may be null.
 */
package app.dashboard.home

import com.google.gson.annotations.SerializedName

data class ScanToPaySettings(
    @SerializedName("lightLottieUrl")
    val lightLottieUrl: String? = null,
    @SerializedName("darkLottieUrl")
    val darkLottieUrl: String? = null
)
