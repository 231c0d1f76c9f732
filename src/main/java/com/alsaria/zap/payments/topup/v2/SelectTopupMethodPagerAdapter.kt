/*
 * Supplies a two-page ViewPager2 inside the bottom sheet: position 0 is SelectTopupMethodFragment
 * and any other position is OnlineBankSelectFragment, hosted by the sheet's child fragment
 * manager.
 */
package com.alsaria.zap.payments.topup.v2

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class SelectTopupMethodPagerAdapter(
    fragment: SelectTopupMethodBottomSheetFragment
) : FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            SelectTopupMethodFragment()
        } else {
            OnlineBankSelectFragment()
        }
    }
}
