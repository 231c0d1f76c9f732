/*
 * Shows the user's vouchers as two swipeable tabs, active and past, backed by a ViewPager2 linked
 * to a TabLayout. The event source is passed in through newInstance's arguments and read lazily in
 * onCreate to log that the list was viewed. The back button is handled by the parent fragment,
 * which must implement VouchersFlowNavigator.
 */
package com.alsaria.zap.deals.vouchers.list

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.VoucherEvent
import com.alsaria.zap.deals.vouchers.VouchersFlowFragment
import com.alsaria.zap.deals.vouchers.list.tabs.active.ActiveVouchersListTabFragment
import com.alsaria.zap.deals.vouchers.list.tabs.past.PastVouchersListTabFragment
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.viewBinding
import databinding.FragmentVouchersListBinding
import dev.chrisbanes.insetter.applyInsetter
import com.alsaria.zap.deals.vouchers.VouchersFlowNavigator

class VouchersListFragment : BaseFragment(R.layout.fragment_vouchers_list) {

    private val binding: FragmentVouchersListBinding by viewBinding(FragmentVouchersListBinding::bind)

    /**
     * Cast on each use: a parent that doesn't implement VouchersFlowNavigator throws
     * ClassCastException when back is tapped.
     */
    private val navigator: VouchersFlowNavigator
        get() = parentFragment as VouchersFlowNavigator

    private val source: VouchersFlowFragment.Source by lazy(LazyThreadSafetyMode.NONE) {
        // The key must match the one newInstance writes; without it error throws
        // IllegalStateException.
        requireArguments().getParcelable<VouchersFlowFragment.Source>("arg_source")
            ?: error("arg_source param not passed")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onCreate runs again when the fragment is recreated, so the event can be logged more than
        // once for one visit.
        analyticManager.trackEventModel(
            VoucherEvent.ViewVoucherList(source = source),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // apply the top system window inset to the root
        binding.root.applyInsetter {
            // Pads the top by the status and navigation bar insets, keeping the toolbar below the
            // status bar.
            type(navigationBars = true, statusBars = true) {
                padding(top = true)
            }
        }

        binding.toolbar.setNavigationOnClickListener {
            navigator.goBack()
        }

        binding.viewPager.adapter = VouchersPagerAdapter(this)
        // Tab titles are chosen by position and must follow the adapter's order: 0 is active, 1 is
        // past.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            when (position) {
                0 -> tab.setText(R.string.active)
                1 -> tab.setText(R.string.past_vouchers)
            }
        }.attach()
    }

    companion object {
        fun newInstance(eventSource: VouchersFlowFragment.Source): VouchersListFragment {
            return VouchersListFragment().apply {
                // Stores the source under the same key the lazy source property reads back.
                arguments = bundleOf(
                    "arg_source" to eventSource,
                )
            }
        }
    }

    class VouchersPagerAdapter(
        fragment: Fragment,
    ) : FragmentStateAdapter(fragment) {

        /**
         * Must stay in step with the two positions titled in the TabLayoutMediator.
         */
        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> ActiveVouchersListTabFragment.newInstance()
                1 -> PastVouchersListTabFragment.newInstance()
                else -> PastVouchersListTabFragment.newInstance()
            }
        }
    }
}
