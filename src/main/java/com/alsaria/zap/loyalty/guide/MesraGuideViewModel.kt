/*
 * Supplies the guide screen with account, virtual-card flag and maintenance flows, and keeps the
 * link-card flag that the fragment sets on tap and reads on account updates. Because it lives in a
 * ViewModel, the flag outlasts view recreation.
 */
package com.alsaria.zap.loyalty.guide

import androidx.lifecycle.ViewModel
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.repo.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import app.featureflags.FeatureFlag
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import repository.MaintenanceRepository

@HiltViewModel
class MesraGuideViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val maintenanceRepo: MaintenanceRepository,
    private val featureManager: FeatureManager
) : ViewModel() {

    fun observeAccount() = accountRepo.badgeFlow
    fun observeLinkCardFeature() = featureManager.observeBoolean(FeatureFlag.APP_LOYALTY_MEMBER_SHOW_GET_VIRTUAL_CARD)
    /**
     * Maintenance state is reduced to its isLoyaltyOrCardTrend boolean.
     */
    fun observeMaintenanceEnabled() = maintenanceRepo.observeState()
        .map { it.isLoyaltyOrCardTrend }

    /**
     * The flag can be changed only through setLinkCardShown.
     */
    var isLinkCardShown: Boolean = false
        private set

    fun setLinkCardShown(value: Boolean) {
        isLinkCardShown = value
    }
}
