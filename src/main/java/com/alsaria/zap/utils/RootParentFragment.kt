package com.alsaria.zap.utils

import androidx.fragment.app.Fragment

/**
 * The screen that holds the navigation host this fragment stands in (this fragment itself when no
 * screen does), e.g. the shopping-while-fuelling flow screen for the in-car checkout inside it.
 */
fun Fragment.rootParentFragment(): Fragment = parentFragment?.parentFragment ?: this
