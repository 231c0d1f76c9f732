/*
 * Lists the outcomes of adding, updating or removing a card.
 */
package com.alsaria.zap.payments.addcard

enum class AddEditCardStatus {
    ADD_CARD_SUCCESS,
    UPDATE_CARD_SUCCESS,
    FAILED,
    DEFAULT,
    REMOVE_CARD_SUCCESS,
    REMOVE_CARD_FAILED ;

    /**
     * True only for FAILED and REMOVE_CARD_FAILED.
     */
    val isErrorStatus get() = this in listOf(FAILED, REMOVE_CARD_FAILED)
}
