package com.alsaria.zap.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The owner whose view models this fragment shares with its host: the parent fragment when there is
 * one (a sheet shown by a screen, a page of a pager), otherwise the activity.
 */
fun Fragment.findViewModelStoreOwner(): ViewModelStoreOwner = parentFragment ?: requireActivity()
