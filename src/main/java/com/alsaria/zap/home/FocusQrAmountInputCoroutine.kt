package com.alsaria.zap.home

import androidx.fragment.app.Fragment
import com.alsaria.zap.ewallet.PayWithQRAmountInputFragment
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

// Waits 500ms, then starts lifecycle collection on the QR amount input fragment
private suspend fun focusQrAmountInputCoroutine(fragment: Fragment) {
    // Collection starts 500 ms later; the cast throws if given any other fragment type.
    delay(500.milliseconds)
    (fragment as PayWithQRAmountInputFragment).startLifecycleCollection()
}
