/*
 * Forwards inbox card actions, keyed by card id, straight to the Braze gateway, holding no state
 * of its own.
 */
package com.alsaria.zap.inbox.details

import base.BaseViewModel
import com.alsaria.zap.analytics.services.braze.BrazeUserGateway
import javax.inject.Inject

class InboxDetailsViewModel @Inject constructor(
    private val brazeService: BrazeUserGateway
) :  BaseViewModel() {

    /**
     * Marking read uses the gateway's dismissContentCard, a separate call from the
     * removeContentCard used by dismissCard.
     */
    fun markCardRead(cardId: String) {
        brazeService.dismissContentCard(cardId)
    }

    fun dismissCard(cardId: String) {
        brazeService.removeContentCard(cardId)
    }
    fun openCard(cardId: String) {
        brazeService.logCardClick(cardId)
    }
}
