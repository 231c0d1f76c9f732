package com.alsaria.zap.home.tabselectors

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.deals.main.MesraDealsFragment
import com.alsaria.zap.deals.main.MesraDealsFragment2
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.rewards.RewardsNoMesraFragment
import com.alsaria.zap.ui.fragment.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.featureflags.FeatureFlag
import javax.inject.Inject
import app.model.Account
import repository.LoyaltyRepository

@AndroidEntryPoint
class RewardsTabFragment :
    RewardsTabBase(R.layout.fragment_rewards_tab),
    BaseFragment.VisibilityListener {

    @set:Inject
    lateinit var accountRepo: AccountRepository

    @set:Inject
    lateinit var loyaltyRepo: LoyaltyRepository

    /**
     * Represents the logical tabs of this container that are hosted as child fragments.
     */
    sealed class TabKey(val screenKey: String) {

        /**
         * The Mesra Rewards tab shown for users who have a Mesra ID
         * when the [FeatureFlag.APP_REWARDS_MESRAREWARDS] feature flag is enabled.
         */
        data object MesraRewardsV3Tab : TabKey("mesraRewardsV3Tab")

        /**
         * The transactions tab shown for users who have a Mesra ID
         * when the [FeatureFlag.APP_REWARDS_MESRAREWARDS] feature flag is disabled.
         */
        data object MesraTransactionsTab : TabKey("mesraTransactionsTab")

        /**
         * The "no Mesra" tab shown for users who do not have a Mesra ID.
         */
        data object RewardsNoMesraTab : TabKey("rewardsNoMesraTab")
    }

    private suspend fun loadMesraFlag(): Boolean {
        val account = accountRepo.observeAccountState()
        return account.hasMesraId
    }

    private fun isMesraFeatureEnabled(): Boolean =
        featureManager.isEnabled(FeatureFlag.APP_REWARDS_MESRAREWARDS)

    /**
     * Called whenever the signed-in [Account] value changes; a null value is ignored.
     *
     * When we previously had **no** Mesra ID the container defaulted to the
     * [TabKey.RewardsNoMesraTab]. As soon as the Mesra ID becomes available the user
     * should immediately see [MesraDealsFragment2] (flag off) or [MesraDealsFragment]
     * (flag on), so we switch away from the "no Mesra" placeholder when necessary.
     */
    private fun handleAccountUpdate(account: Account?) {
        if (account == null) return
        val haveMesra = !account.mesraId.isNullOrBlank()
        val currentFragment = findVisibleFragment()

        // Only these two transitions trigger a resync; any other account change leaves the current
        // child as it is.
        when {
            // Transition from no-Mesra placeholder → correct Mesra tab
            haveMesra && currentFragment is RewardsNoMesraFragment -> {
                syncTabSelection()
            }

            // Mesra ID removed (edge case) → fall back to no-Mesra tab
            !haveMesra && (currentFragment is MesraDealsFragment2 || currentFragment is MesraDealsFragment) -> {
                syncTabSelection()
            }
        }
    }

    /**
     * Each TabKey maps to exactly one fragment type, and the sealed class keeps this when
     * exhaustive without an else branch.
     */
    private fun buildFragment(tab: TabKey): Fragment = when (tab) {
        is TabKey.MesraTransactionsTab -> MesraDealsFragment2()
        is TabKey.MesraRewardsV3Tab -> MesraDealsFragment()
        is TabKey.RewardsNoMesraTab -> RewardsNoMesraFragment.newInstance()
    }

    /**
     * At most one fragment can be shown at a time so return the first non-hidden one, if any.
     */
    private fun findVisibleFragment(): BaseFragment? = childFragmentManager.fragments
        .firstOrNull { !it.isHidden } as? BaseFragment

    /**
     * These lookups match on type, not on visibility, so a hidden child of that type is still
     * returned.
     */
    private fun findRewardsV3Fragment(): MesraDealsFragment? = childFragmentManager.fragments
        .firstOrNull { it is MesraDealsFragment } as? MesraDealsFragment

    private fun findTransactionsFragment(): MesraDealsFragment2? = childFragmentManager.fragments
        .firstOrNull { it is MesraDealsFragment2 } as? MesraDealsFragment2

    /**
     * Evaluates the user's Mesra ID status and, for users with one, the Mesra Rewards
     * feature flag, then ensures the visible child fragment matches.
     * Creates, hides and shows container fragments as required.
     *
     * Mapping to [TabKey]s:
     *   - has Mesra ID + flag on  → [TabKey.MesraRewardsV3Tab]
     *   - has Mesra ID + flag off → [TabKey.MesraTransactionsTab]
     *   - no Mesra ID            → [TabKey.RewardsNoMesraTab]
     */
    fun syncTabSelection() {
        // The block waits until the lifecycle is at least STARTED before it reads the account and
        // changes child fragments.
        lifecycleScope.launchWhenStarted {
            val haveMesra = loadMesraFlag()
            // Order matters: the flag is only consulted when the user has a Mesra ID, so without
            // one the result is always RewardsNoMesraTab.
            val desired = when {
                haveMesra && isMesraFeatureEnabled() -> TabKey.MesraRewardsV3Tab
                haveMesra -> TabKey.MesraTransactionsTab
                else -> TabKey.RewardsNoMesraTab
            }

            val currentFragment = findVisibleFragment()
            val target = childFragmentManager.findFragmentByTag(desired.screenKey)
            // The tab already on screen is the desired one, so no transaction is needed.
            if (currentFragment == target && target != null) return@launchWhenStarted

            childFragmentManager.beginTransaction().apply {
                // A fragment added here becomes visible without a show call, and its tag is the
                // screenKey so later lookups by tag find it instead of adding a duplicate.
                if (target == null) add(R.id.rewards_container, buildFragment(desired), desired.screenKey)

                // Hiding the current child keeps only one child visible, which findVisibleFragment
                // relies on when it takes the first non-hidden one.
                currentFragment?.let { hide(it) }
                target?.let { show(it) }
            }.commitAllowingStateLoss()
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // For the no-Mesra child, point earnings are observed only when this tab becomes visible,
        // and nothing happens when it is hidden.
        if (findVisibleFragment() is RewardsNoMesraFragment) {
            if (visible) lifecycleScope.launchWhenStarted {
                loyaltyRepo.observePointEarnings()
            }
        } else {
            // The flag picks which child type receives the change, matching how syncTabSelection
            // chose the tab; if no child of that type exists, nothing is forwarded.
            if (isMesraFeatureEnabled()) {
                findRewardsV3Fragment()?.onUserVisibilityChanged(visible)
            } else {
                findTransactionsFragment()?.onVisibilityChanged(visible)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The initial sync runs before the account observer is attached, so a first account
        // emission resyncs only when one of the transitions in handleAccountUpdate applies.
        syncTabSelection()
        // observe account observable
        // so that if there are changes, we can load the appropriate child fragment
        accountRepo.badgeFlow.asLiveData().observe(viewLifecycleOwner) { account ->
            handleAccountUpdate(account)
        }
        // This fragment registers itself as the listener, so visibility changes reach
        // onVisibilityChanged and are forwarded to the children.
        setVisibilityListener(this)
    }
}
