/*
 * Builds the navigation actions that leave the route screen: the catalogue action carries no
 * arguments, while the store listing action wraps an optional subCategory in a NavDirections whose
 * Bundle the destination reads back.
 */
package com.alsaria.zap.cafemesra

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class CafeMesraRouteFragmentDirections private constructor() {
    private data class ActionCafeMesraRouteFragmentToCafeMesraStoreListingFragment(
        public val subCategory: String? = null
    ) : NavDirections {
        public override val actionId: Int =
                com.alsaria.zap.R.id.action_cafeMesraRouteFragment_to_cafeMesraStoreListingFragment
        public override val arguments: Bundle
            @Suppress("CyclomaticComplexMethod")
            get() {
                val result = Bundle()
                // Always writes the key, even for null, so the destination's args see it as
                // present; getString then yields null, the same as if it were absent.
                result.putString("subCategory", this.subCategory)
                return result
            }

        @Suppress("CyclomaticComplexMethod")
        public override fun toString(): String {
            return "ActionCafeMesraRouteFragmentToCafeMesraStoreListingFragment(subCategory=" + subCategory +
                    ")"
        }
    }

    companion object {
        /**
         * Uses ActionOnlyNavDirections, which passes an empty argument Bundle.
         */
        public fun actionCafeMesraRouteFragmentToCafeMesraCatalogueFragment(): NavDirections =
                ActionOnlyNavDirections(com.alsaria.zap.R.id.action_cafeMesraRouteFragment_to_cafeMesraCatalogueFragment)

        public
                fun
                actionCafeMesraRouteFragmentToCafeMesraStoreListingFragment(subCategory: String? = null):
                NavDirections =
                ActionCafeMesraRouteFragmentToCafeMesraStoreListingFragment(subCategory)
    }
}
