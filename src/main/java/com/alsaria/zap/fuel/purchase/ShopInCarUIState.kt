/*
 * Names four UI states: PLACED, SHOW, ERROR and LOADING.
 */
package com.alsaria.zap.fuel.purchase

enum class ShopInCarUIState {
    PLACED,
    SHOW,
    ERROR,
    LOADING
}
