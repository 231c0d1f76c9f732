package com.alsaria.zap.utils

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/**
 * The nearest NavHostFragment among this fragment's parents. Throws IllegalStateException when the
 * fragment is not hosted by one.
 */
fun Fragment.findHostFragment(): Fragment {
    var parent = parentFragment
    while (parent != null) {
        if (parent is NavHostFragment) return parent
        parent = parent.parentFragment
    }
    throw IllegalStateException("Fragment $this is not hosted by a NavHostFragment")
}
