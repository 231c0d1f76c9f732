/*
 * Declares five plain constants with no fields or methods.
 */
package com.alsaria.zap.ui.view

enum class MesraPointsState {
    LOADING, RETRY, FAIL, SUCCESS, NO_MESRA_CARD
}
