package com.alsaria.zap.utils

import androidx.fragment.app.Fragment

/** The outermost fragment that holds this one (this fragment itself when it has no parent). */
fun Fragment.rootParentFragment(): Fragment = parentFragment?.rootParentFragment() ?: this
