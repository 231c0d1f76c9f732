package com.alsaria.zap.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.NavHostFragment

/**
 * The owner whose view models this fragment shares with its host: the parent fragment when there is
 * one (a sheet shown by a screen, a page of a pager; for a destination of a nested navigation host,
 * the fragment that holds that host), otherwise the activity.
 */
fun Fragment.findViewModelStoreOwner(): ViewModelStoreOwner =
    (parentFragment as? NavHostFragment)?.parentFragment ?: parentFragment ?: requireActivity()
