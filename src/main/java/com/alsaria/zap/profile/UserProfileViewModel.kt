/*
 * Exposes eagerly started StateFlows in viewModelScope that combine FeatureManager flag streams
 * with account data from AccountRepository, so collectors always read a current value.
 */
package com.alsaria.zap.profile

import androidx.lifecycle.viewModelScope
import base.BaseProfileViewModel
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.repo.AccountRepository
import app.featureflags.FeatureFlag
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class UserProfileViewModel @Inject constructor(
    accountRepo: AccountRepository,
    featureManager: FeatureManager
) : BaseProfileViewModel(accountRepo) {
    /**
     * True when both flags are on and the account is allowed, or whenever the override flag is on;
     * a null account makes the first part false. It reads true until all four flows emit.
     */
    val enabled = combine(flow = featureManager.observe(feature = FeatureFlag.featureEnabled, default = false), flow2 = featureManager.observe(feature = FeatureFlag.profileEnabled, default = false), flow3 = accountRepo.accountFlow(), flow4 = featureManager.observe(feature = FeatureFlag.overrideEnabled, default = false)) { featEnabled, profileEnabled, account, trials ->
        (featEnabled && profileEnabled && account?.isAllowed() == true) || trials
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = true
    )

    // A missing account counts as false
    private val accountFlow = accountRepo.accountFlow().map { it?.isEligible() ?: false }

    /**
     * Pairs the visibility flag with account eligibility; before both emit it holds true to false.
     */
    val visibility = combine(featureManager.observe(feature = FeatureFlag.featureVisibility), accountFlow, ::Pair).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = true to false
    )

    /**
     * The third input is eligibility from accountFlow; the second element is false only when
     * loading and eligibility are both true, e.g. loading=true, eligible=false gives true.
     */
    val status = combine(featureManager.observe(feature = FeatureFlag.visibleFlag, default = false), featureManager.observe(feature = FeatureFlag.loadingFlag, default = false), accountFlow) { visible, loading, error ->
        visible to (!loading || !error)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = true to false
    )
}
