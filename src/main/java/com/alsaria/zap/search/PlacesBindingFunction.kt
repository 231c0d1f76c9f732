/*
 * Turns an already inflated places layout view into its generated view binding.
 */
package com.alsaria.zap.search

import android.view.View
import databinding.FragmentPlacesBinding

internal object PlacesBindingFunction : (View) -> FragmentPlacesBinding {

    override fun invoke(p1: View): FragmentPlacesBinding = FragmentPlacesBinding.bind(
        p1
    )
}
