/*
 * Supplies the single action from the store listing to the catalogue, which carries no arguments.
 */
package com.alsaria.zap.cafemesra.storelisting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alsaria.zap.R

class CafeMesraAllStoreListingFragmentDirections private constructor() {
    companion object {
        fun actionCafeMesraAllStoreListingFragmentToCafeMesraCatalogueFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_cafeMesraAllStoreListingFragment_to_cafeMesraCatalogueFragment)
    }
}
