/*
 * Shows one advertising banner page. Its image is loaded with Glide from a localized URL. A
 * debounced tap records an analytics event and, when the action URL is present and non-empty,
 * opens it as a deeplink or web view without a toolbar.
 */
package com.alsaria.zap.cafemesra.storelisting.advertisingbanner

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.CafeMesraEvent
import com.alsaria.zap.databinding.FragmentCafeMesraAdvertisingPagerBinding
import com.alsaria.zap.model.launchdarkly.AdvertisingBannerSettings.AdvertisingBannerContent
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import app.ui.DebouncedClickListener

class CafeMesraAdvertisingPagerFragment : BaseFragment(R.layout.fragment_cafe_mesra_advertising_pager) {

    private val binding: FragmentCafeMesraAdvertisingPagerBinding by viewBinding(FragmentCafeMesraAdvertisingPagerBinding::bind)

    /**
     * Set only through newInstance and read in onViewCreated. Pages must therefore come from the
     * factory rather than the bare constructor.
     */
    private var bannerContent: AdvertisingBannerContent by argument()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The same placeholder drawable is shown while the image loads and when loading fails.
            Glide.with(image)
                .load(bannerContent.imageUrl?.localizeMultilingual)
                .placeholder(R.drawable.ic_placeholder_image)
                .error(R.drawable.ic_placeholder_image)
                .into(image)

            view.setOnClickListener(object : DebouncedClickListener(800) {
                override fun onDebouncedClick(view: View) {
                    // The tap is tracked before the URL checks, so it is counted even when no page
                    // opens.
                    analyticManager.trackEventModel(CafeMesraEvent.AdvertisingBannerClick(bannerContent.topic))
                    bannerContent.actionUrl?.let {
                        if (it.isEmpty()) {
                            // This returns from onDebouncedClick, skipping navigation for an empty
                            // URL. A null URL skips the let block entirely.
                            return
                        }
                        navigationListener.showDeeplinkPageOrWebView(
                            uriString = it,
                            showToolbar = false,
                        )
                    }
                }
            })
        }
    }

    companion object {

        fun newInstance(
            bannerContent: AdvertisingBannerContent
        ): CafeMesraAdvertisingPagerFragment = CafeMesraAdvertisingPagerFragment().also {
            it.bannerContent = bannerContent
        }
    }
}
