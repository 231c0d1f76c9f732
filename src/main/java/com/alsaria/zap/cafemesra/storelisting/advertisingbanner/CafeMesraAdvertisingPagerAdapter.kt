/*
 * Supplies banner fragments to a ViewPager2. With more than one banner, the item count becomes
 * effectively endless and each position wraps back onto the stored list by modulo. replaceContents
 * swaps the list and refreshes every page.
 */
package com.alsaria.zap.cafemesra.storelisting.advertisingbanner

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alsaria.zap.model.launchdarkly.AdvertisingBannerSettings.AdvertisingBannerContent

class CafeMesraAdvertisingPagerAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    private val contents = mutableListOf<AdvertisingBannerContent>()

    /**
     * With 3 banners, position 7 maps to 7 % 3 = 1, the second banner. For an empty list
     * getItemCount reports 0.
     */
    private fun wrapPosition(position: Int): Int {
        return position % contents.size
    }

    // More than one banner pages endlessly so the banners loop
    override fun getItemCount(): Int {
        return if (contents.size > 1) Int.MAX_VALUE else contents.size
    }

    override fun createFragment(position: Int): Fragment {
        return CafeMesraAdvertisingPagerFragment.newInstance(
            bannerContent = contents[wrapPosition(position)]
        )
    }

    fun replaceContents(imageUrls: List<AdvertisingBannerContent>) {
        // The incoming items are copied into the adapter's own list, so later changes to the
        // caller's list do not reach the pager.
        contents.clear()
        contents.addAll(imageUrls)
        notifyDataSetChanged()
    }

    companion object
}
