package com.alsaria.zap.utils

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment

/**
 * Handles system back for as long as the fragment lives; [onBackPressed] runs instead of the
 * default back handling. Unlike [onBackPressed], it can be added before the view exists.
 */
fun Fragment.addOnBackPressedCallback(onBackPressed: OnBackPressedCallback.() -> Unit): OnBackPressedCallback =
    requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressed = onBackPressed)
