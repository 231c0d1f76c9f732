/*
 * Holds the failure screen's single navigation argument and rebuilds it from either a Bundle or a
 * SavedStateHandle.
 */
package com.alsaria.zap.ewallet.duitnow

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LinkMobileNumberFailedFragmentArgs(
    val errorCode: String?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LinkMobileNumberFailedFragmentArgs {
            bundle.classLoader = LinkMobileNumberFailedFragmentArgs::class.java.classLoader
            val __errorCode : String?
            if (bundle.containsKey("errorCode")) {
                __errorCode = bundle.getString("errorCode")
            } else {
                throw IllegalArgumentException("Required argument \"errorCode\" is missing and does not have an android:defaultValue")
            }
            return LinkMobileNumberFailedFragmentArgs(__errorCode)
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                LinkMobileNumberFailedFragmentArgs {
            val __errorCode : String?
            if (savedStateHandle.contains("errorCode")) {
                __errorCode = savedStateHandle["errorCode"]
            } else {
                throw IllegalArgumentException("Required argument \"errorCode\" is missing and does not have an android:defaultValue")
            }
            return LinkMobileNumberFailedFragmentArgs(__errorCode)
        }
    }
}
