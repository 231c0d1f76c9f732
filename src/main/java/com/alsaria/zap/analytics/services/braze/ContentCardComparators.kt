package com.alsaria.zap.analytics.services.braze

import app.dashboard.home.FloatingActionButtonContent
import com.braze.models.cards.Card
import com.alsaria.zap.dashboard.promotion.ItemPromotion
import com.alsaria.zap.model.launchdarkly.AdvertisingBannerSettings.AdvertisingBannerContent
import com.alsaria.zap.pay.PayBannerContent

/**
 * The base order of the content cards: pinned cards first, then the newest first.
 */
class ContentCardComparator : Comparator<Card> {
    override fun compare(o1: Card, o2: Card): Int =
        compareValuesBy(o2, o1, { it.isPinned }, { it.created })
}

/*
 * The comparators of each card category put the cards marked priority first. sortedWith is
 * stable, so the cards keep the base order of ContentCardComparator within each group.
 */

class HomeBannerComparator : Comparator<AdvertisingBannerContent> {
    override fun compare(o1: AdvertisingBannerContent, o2: AdvertisingBannerContent): Int =
        compareValues(o2.priority == true, o1.priority == true)
}

class FuelInProgressComparator : Comparator<AdvertisingBannerContent> {
    override fun compare(o1: AdvertisingBannerContent, o2: AdvertisingBannerContent): Int =
        compareValues(o2.priority == true, o1.priority == true)
}

class FuelCompletedComparator : Comparator<AdvertisingBannerContent> {
    override fun compare(o1: AdvertisingBannerContent, o2: AdvertisingBannerContent): Int =
        compareValues(o2.priority == true, o1.priority == true)
}

class HomeFabComparator : Comparator<FloatingActionButtonContent> {
    override fun compare(o1: FloatingActionButtonContent, o2: FloatingActionButtonContent): Int =
        compareValues(o2.priority == true, o1.priority == true)
}

class PromotionComparator : Comparator<ItemPromotion.Promotion> {
    override fun compare(o1: ItemPromotion.Promotion, o2: ItemPromotion.Promotion): Int =
        compareValues(o2.priority == true, o1.priority == true)
}

class PayBannerComparator : Comparator<PayBannerContent> {
    override fun compare(o1: PayBannerContent, o2: PayBannerContent): Int =
        compareValues(o2.priority == true, o1.priority == true)
}
