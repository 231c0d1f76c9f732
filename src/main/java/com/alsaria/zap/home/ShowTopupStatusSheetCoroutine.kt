package com.alsaria.zap.home

import com.alsaria.zap.ewallet.TopupStatusBottomSheetDialogFragment
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

// Shows the topup status bottom sheet after a 200ms delay
private suspend fun showTopupStatusSheetCoroutine(
    fragment: TopupStatusBottomSheetDialogFragment,
    activity: HomeActivity
) {
    // The sheet is shown 200 ms later, not immediately.
    delay(200.milliseconds)
    fragment.show(
        activity.getSupportFragmentManager(),
        TopupStatusBottomSheetDialogFragment::class.java.getCanonicalName()
    )
}
