/*
 * Feeds a ViewPager2 from a prebuilt list of page fragments, so the number and order of pages
 * match the list exactly.
 */
package com.alsaria.zap.dashboard.alrovio

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class AlroVioPagerAdapter(
    private val fragments: List<AlroVioPagerFragment>,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int) = fragments[position]

    override fun getItemCount() = fragments.size
}
