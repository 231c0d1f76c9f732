/*
 * Turns the fragment's highlight banner click handler into a Function1 over
 * HighlightBannerContent. The clicked content is forwarded unchanged.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.model.launchdarkly.HighlightBannerContent

internal class HighlightBannerClickedFunction(
    private val receiver: DiscoveryBaseFragment,
) : Function1<HighlightBannerContent, Unit> {
    override fun invoke(
        content: HighlightBannerContent,
    ) = onHighlightBannerClicked(
        content = content,
    )

    fun onHighlightBannerClicked(
        content: HighlightBannerContent,
    ) {
        receiver.onHighlightBannerClicked(content)
    }
}
