package com.alsaria.zap.cafemesra

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.alsaria.zap.utils.booleanArgument
import com.alsaria.zap.utils.stringArgument

/**
 * An entry point fragment screen that checks the isShowCatalogue argument to determine whether to
 * launch the catalogue screen or the store listing screen.
 */
class CafeMesraRouteFragment : DialogFragment() {

    /**
     * Read from the fragment arguments, which the generated args class defaults to false when
     * absent.
     */
    private val isShowCatalogue: Boolean by booleanArgument()
    private val subCategory: String? by stringArgument()

    /**
     * A getter, so the arguments are read at the moment of navigation rather than at construction.
     */
    private val startDestination: NavDirections
        get() = if (isShowCatalogue) {
            CafeMesraRouteFragmentDirections.actionCafeMesraRouteFragmentToCafeMesraCatalogueFragment()
        } else {
            CafeMesraRouteFragmentDirections.actionCafeMesraRouteFragmentToCafeMesraStoreListingFragment(subCategory)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Navigating from onCreate means this fragment shows no content of its own and only
        // forwards to one of the two screens.
        findNavController().navigate(startDestination)
    }
}
