/*
 * Sealed set of four card outcomes, so a `when` over them needs no else branch.
 */
package com.alsaria.zap.ev.session.select

sealed class CardState {

    data object Valid : CardState()

    data object SmartpayInsufficientBalance : CardState()

    data object CardRemoved : CardState()

    data object CardBlocked : CardState()
}
