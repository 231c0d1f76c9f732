/*
 * Either a loaded item with a key and optional image and video URLs, or Loading.
 */
package com.alsaria.zap.dashboard.alrovio

sealed class AlroVioState {
    data class AlroVio(
        val key: String,
        val imageUrl: String?,
        val videoUrl: String?,
    ): AlroVioState()

    data object Loading : AlroVioState()
}
