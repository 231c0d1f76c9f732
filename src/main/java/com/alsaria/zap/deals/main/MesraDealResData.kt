package com.alsaria.zap.deals.main

import app.deals.DealDetails

/**
 * One deal of the Mesra promo list as its page answers it; sid is the deal's id, the id that the
 * "rewards_widget_payment" card lists among its campaign ids.
 */
open class MesraDealResData(val sid: String, val deal: DealDetails)

/** A promo deal that one of the user's campaigns names. */
class ForYouMesraDeal(deal: MesraDealResData) : MesraDealResData(deal.sid, deal.deal)

/**
 * A promo deal as the list shows it: resourceId is its position among the campaign ids (-1 when
 * none names it), isForYou whether a campaign names it.
 */
data class MesraDealDomain(val deal: DealDetails, val resourceId: Int, val isForYou: Boolean)

fun MesraDealResData.toDeal(extractResourceId: (String) -> Int) =
    MesraDealDomain(deal = deal, resourceId = extractResourceId(sid), isForYou = this is ForYouMesraDeal)
