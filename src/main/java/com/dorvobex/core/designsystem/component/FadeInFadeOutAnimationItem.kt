/*
 * Pairs a key with a function that wraps and renders that key's composable content.
 */
package com.dorvobex.core.designsystem.component

import androidx.compose.runtime.Composable

internal data class FadeInFadeOutAnimationItem<T>(
    val key: T,
    val transition: @Composable (@Composable () -> Unit) -> Unit
)
