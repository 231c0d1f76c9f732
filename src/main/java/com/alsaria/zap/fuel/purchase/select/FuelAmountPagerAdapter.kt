/*
 * Supplies the pages of a ViewPager2 pager, one FuelAmountFragment per entry in amountTypes:
 * ringgit alone, or ringgit then litres when purchase by volume is enabled.
 */
package com.alsaria.zap.fuel.purchase.select

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alsaria.zap.fuel.purchase.select.fuelamount.FuelAmountFragment

class FuelAmountPagerAdapter(
    fragment: Fragment,
    private val isPurchaseByVolumeEnabled: Boolean,
) : FragmentStateAdapter(fragment) {

    val amountTypes = if (isPurchaseByVolumeEnabled) {
        listOf(FuelAmountType.RINGGIT, FuelAmountType.LITRES)
    } else {
        listOf(FuelAmountType.RINGGIT)
    }

    override fun createFragment(position: Int): Fragment {
        return FuelAmountFragment.newInstance(
            fuelAmountType = amountTypes[position],
            showTitle = !isPurchaseByVolumeEnabled,
        )
    }

    override fun getItemCount(): Int {
        return amountTypes.size
    }
}
