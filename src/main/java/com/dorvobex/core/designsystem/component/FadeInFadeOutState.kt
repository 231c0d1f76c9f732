/*
 * A mutable holder for a current key, a list of keyed content wrappers and an optional recompose
 * scope.
 */
package com.dorvobex.core.designsystem.component

import androidx.compose.runtime.RecomposeScope

internal class FadeInFadeOutState<T> {
    /**
     * Starts as a fresh Any(), which equals no other value, so the first comparison with any key,
     * even null, finds a difference.
     */
    var key: Any? = Any()
    val items = mutableListOf<FadeInFadeOutAnimationItem<T>>()
    var state: RecomposeScope? = null
}
