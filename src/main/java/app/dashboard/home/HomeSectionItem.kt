/*
 * Models home sections that share a sort order and a visibility check. Each subtype works out its
 * visibility from its own settings. Visibility is computed on every read, so it follows the
 * current state of the wrapped settings and lists.
 */
package app.dashboard.home

import com.alsaria.zap.dashboard.merchandise.MerchandiseRule
import com.alsaria.zap.dashboard.promotion.ItemPromotion
import com.alsaria.zap.model.launchdarkly.HighlightBannerSettings
import com.alsaria.zap.model.launchdarkly.PromotionHomePageSettings

sealed class HomeSectionItem {
    abstract val order: Int
    abstract val isVisible: Boolean

    data class Promotion(
        val promotionHomePageSettings: PromotionHomePageSettings?,
        val promotions: List<ItemPromotion>?,
        override val order: Int,
    ) : HomeSectionItem() {
        /**
         * A null settings object, or a null or empty promotion list, hides the section.
         */
        override val isVisible: Boolean
            get() = promotionHomePageSettings?.isEnabled() == true &&
                !promotions.isNullOrEmpty()
    }

    data class Merchandise(
        val merchandiseRule: MerchandiseRule,
        override val order: Int,
    ) : HomeSectionItem() {
        override val isVisible: Boolean
            get() = merchandiseRule.isVisible
    }

    data class Highlight(
        val highlightBannerSettings: HighlightBannerSettings?,
        override val order: Int,
    ) : HomeSectionItem() {
        /**
         * Null settings count as hidden.
         */
        override val isVisible: Boolean
            get() = highlightBannerSettings?.isEnabled == true
    }
}
