/*
 * Holds the two arguments of the Cafe Mesra route screen and rebuilds them from either a Bundle or
 * a SavedStateHandle, in both cases falling back to the constructor defaults, false and null, when
 * a key is absent.
 */
package com.alsaria.zap.cafemesra

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CafeMesraRouteFragmentArgs(
    val isShowCatalogue: Boolean = false,
    val subCategory: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CafeMesraRouteFragmentArgs {
            // Sets the bundle's class loader before any value is read, so unparcelling resolves
            // classes through this type's loader.
            bundle.setClassLoader(CafeMesraRouteFragmentArgs::class.java.getClassLoader())
            val __isShowCatalogue : Boolean
            if (bundle.containsKey("isShowCatalogue")) {
                __isShowCatalogue = bundle.getBoolean("isShowCatalogue")
            } else {
                __isShowCatalogue = false
            }
            val __subCategory : String?
            if (bundle.containsKey("subCategory")) {
                __subCategory = bundle.getString("subCategory")
            } else {
                __subCategory = null
            }
            return CafeMesraRouteFragmentArgs(__isShowCatalogue, __subCategory)
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CafeMesraRouteFragmentArgs
            {
            val __isShowCatalogue : Boolean?
            if (savedStateHandle.contains("isShowCatalogue")) {
                __isShowCatalogue = savedStateHandle["isShowCatalogue"]
                // A key that is present but holds null is rejected for the Boolean only; for
                // example, a handle holding just subCategory = "x" gives (false, "x"), while
                // isShowCatalogue = null throws.
                if (__isShowCatalogue == null) {
                    throw
                            IllegalArgumentException("Argument \"isShowCatalogue\" of type boolean does not support null values")
                }
            } else {
                __isShowCatalogue = false
            }
            val __subCategory : String?
            if (savedStateHandle.contains("subCategory")) {
                // Unlike isShowCatalogue, a stored null here is accepted and kept.
                __subCategory = savedStateHandle["subCategory"]
            } else {
                __subCategory = null
            }
            return CafeMesraRouteFragmentArgs(__isShowCatalogue, __subCategory)
        }
    }
}
