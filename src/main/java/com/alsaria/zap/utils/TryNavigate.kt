package com.alsaria.zap.utils

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Returns false instead of throwing when [directions] cannot be navigated to, as
 * [tryNavigate] with a destination id does.
 */
fun NavController.tryNavigate(directions: NavDirections): Boolean {
    return try {
        navigate(directions)
        true
    } catch (e: Exception) {
        false
    }
}
