package com.ixsafen.android.sdk.capture.utils.mlmodel

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class IxsafenMlModelDownloader : IxsafenMlModelDownloaderInternal() {
    private val coroutineScope = MainScope()

    override fun onCreate(): Boolean {
        // Model download is postponed so it does not compete with app start-up
        coroutineScope.launch {
            // 10_000 ms is ten seconds after onCreate, counted in the main scope.
            delay(DELAY_BEFORE_DOWNLOADING_MODELS_IN_MS)
            super.onCreate()
        }
        // Returns true at once, before the delayed download has even started, so nothing waits on
        // the model download.
        return true
    }

    private companion object {
        const val DELAY_BEFORE_DOWNLOADING_MODELS_IN_MS = 10_000L
    }
}
