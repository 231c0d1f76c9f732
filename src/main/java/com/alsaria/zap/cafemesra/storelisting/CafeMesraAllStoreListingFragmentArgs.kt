/*
 * Rebuilds this screen's navigation arguments from a Bundle or a SavedStateHandle. subCategory is
 * optional and is null when its key is missing.
 */
package com.alsaria.zap.cafemesra.storelisting

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CafeMesraAllStoreListingFragmentArgs(
    val subCategory: String? = null,
) : NavArgs {
    companion object {
        @kotlin.jvm.JvmStatic
        fun fromBundle(bundle: Bundle): CafeMesraAllStoreListingFragmentArgs {
            // The class loader is set before reading so the bundle uses this class's loader when
            // it unpacks values.
            bundle.setClassLoader(CafeMesraAllStoreListingFragmentArgs::class.java.classLoader)
            return CafeMesraAllStoreListingFragmentArgs(
                subCategory = if (bundle.containsKey("subCategory")) bundle.getString("subCategory") else null,
            )
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CafeMesraAllStoreListingFragmentArgs {
            return CafeMesraAllStoreListingFragmentArgs(
                subCategory = if (savedStateHandle.contains("subCategory")) savedStateHandle["subCategory"] else null,
            )
        }
    }
}
