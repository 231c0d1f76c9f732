package com.alsaria.zap.payments.topup.v2

internal fun TopupV2Fragment.resetTopupCoroutine(): suspend () -> Unit = {
    // Only the last argument is passed; the first five use their defaults.
    resetTopup(refresh = false)
}
