package com.alsaria.zap.shopincar.checkout

suspend fun storeItemsEmitter(useFlow: Boolean, fragment: BaseBottomSheetFragment2) {
    // Sends the cart either as a flow event or applied directly, so callers pick the path their
    // observer expects.
    if (useFlow) {
        fragment.cartItemsEvents.emit(fragment.cartItems)
    } else {
        fragment.applyCartItems(fragment.cartItems)
    }
}
