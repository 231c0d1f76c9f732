package com.alsaria.zap.inbox.details

import base.BaseViewModel
import com.alsaria.zap.analytics.services.braze.BrazeService
import javax.inject.Inject

/**
 * Each action passes the card id straight to Braze with no checks of its own.
 */
class InboxDetailsViewModel @Inject constructor(
    private val brazeService: BrazeService
) :  BaseViewModel() {

    fun markCardRead(cardId: String) {
        brazeService.markRead(cardId)
    }

    fun dismissCard(cardId: String) {
        brazeService.dismiss(cardId)
    }
    fun openCard(cardId: String) {
        brazeService.open(cardId)
    }
}
