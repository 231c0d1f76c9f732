/*
 * Sends the current cart items either to cartItemsEvents subscribers or straight to
 * processCartItems, depending on useFlow.
 */
package com.alsaria.zap.shopincar.checkout

internal suspend fun storeItemsEmitter(useFlow: Boolean, fragment: ShopInCarCheckoutViewModel) {
    if (useFlow) {
        fragment.cartItemsEvents.emit(fragment.getCartItems())
    } else {
        fragment.processCartItems(fragment.getCartItems())
    }
}
