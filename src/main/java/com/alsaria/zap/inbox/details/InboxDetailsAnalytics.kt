/*
 * Forwards inbox card events to the Braze user gateway by card id, one gateway call per event; a
 * dismissal is reported by removing the content card.
 */
package com.alsaria.zap.inbox.details

import base.BaseViewModel
import com.alsaria.zap.analytics.services.braze.BrazeUserGateway
import javax.inject.Inject

class InboxDetailsAnalytics @Inject constructor(
    private val brazeService: BrazeUserGateway,
) : BaseViewModel() {
    fun logCardClicked(cardId: String) {
        brazeService.logCardClick(cardId = cardId)
    }

    fun logCardDismissed(cardId: String) {
        brazeService.removeContentCard(cardId = cardId)
    }

    fun logCardViewed(cardId: String) {
        brazeService.logCardImpression(cardId = cardId)
    }
}
