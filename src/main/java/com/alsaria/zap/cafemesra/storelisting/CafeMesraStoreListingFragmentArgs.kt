/*
 * Rebuilds the single optional subCategory navigation argument from either a Bundle or a
 * SavedStateHandle. Both factories read the key "subCategory" and return null when that key is
 * absent.
 */
package com.alsaria.zap.cafemesra.storelisting

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CafeMesraStoreListingFragmentArgs(
  val subCategory: String? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CafeMesraStoreListingFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.classLoader = CafeMesraStoreListingFragmentArgs::class.java.classLoader
      val __subCategory : String?
      if (bundle.containsKey("subCategory")) {
        __subCategory = bundle.getString("subCategory")
      } else {
        __subCategory = null
      }
      return CafeMesraStoreListingFragmentArgs(__subCategory)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CafeMesraStoreListingFragmentArgs {
      val __subCategory : String?
      if (savedStateHandle.contains("subCategory")) {
        __subCategory = savedStateHandle["subCategory"]
      } else {
        __subCategory = null
      }
      return CafeMesraStoreListingFragmentArgs(__subCategory)
    }
  }
}
