/*
 * Waits 300 ms, then sends the search field's current text to the view model; cancelling the
 * coroutine during the wait skips the send.
 */
package com.alsaria.zap.fuel.purchase.complete

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

internal class DebouncedQueryUpdate(private val fragment: FuelCompleteFragment) {

    suspend operator fun invoke() {
        delay(300.milliseconds)
        fragment.viewModel.onQueryChanged(fragment.binding.includeRc.editText.text.toString())
    }
}
