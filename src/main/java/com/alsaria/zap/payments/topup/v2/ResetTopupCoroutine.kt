package com.alsaria.zap.payments.topup.v2

internal fun TopupV2Fragment.resetTopupCoroutine(): suspend () -> Unit = {
    // The amount is cleared without loading the DuitNow account again.
    resetTopup(refresh = false)
}
