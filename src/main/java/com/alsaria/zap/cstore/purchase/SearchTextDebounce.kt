/*
 * Waits 300 ms, then submits the profile card input text as the comment. The text is read after
 * the wait, so edits made during it are included. Cancelling the coroutine during the delay skips
 * the submit.
 */
package com.alsaria.zap.cstore.purchase

import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class SearchTextDebounce(
    private val fragment: StorePurchaseSuccessFragment,
) {

    suspend fun submitSearchText() {
        delay(300.toDuration(DurationUnit.MILLISECONDS))
        fragment.vm
            .submitComment(
                comment = fragment.binding.profileCard.input.text.toString(),
            )
    }
}
