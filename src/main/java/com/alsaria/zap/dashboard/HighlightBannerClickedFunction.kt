package com.alsaria.zap.dashboard

import com.alsaria.zap.model.launchdarkly.HighlightBannerContent

/**
 * Forwards the clicked HighlightBannerContent to the fragment's onHighlightBannerClicked handler.
 */
internal class HighlightBannerClickedFunction(
    private val receiver: DiscoveryBaseFragment,
) : Function1<HighlightBannerContent, Unit> {
    override fun invoke(
        p0: HighlightBannerContent,
    ) = invokeSuspend(
        p0 = p0,
    )

    fun invokeSuspend(
        p0: HighlightBannerContent,
    ) {
        receiver.onHighlightBannerClicked(p0)
    }
}
