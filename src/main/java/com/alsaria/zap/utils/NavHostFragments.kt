package com.alsaria.zap.utils

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/**
 * The nearest NavHostFragment among this fragment and its parents; screens inside a nested nav
 * host (or in a pager inside it) share view models with the fragment that holds that host.
 */
fun Fragment.findNavHostFragment(): NavHostFragment {
    var fragment: Fragment? = this
    while (fragment != null) {
        if (fragment is NavHostFragment) return fragment
        fragment = fragment.parentFragment
    }
    throw IllegalStateException("$this is not inside a NavHostFragment")
}
