/*
 * Builds the DuitNow settings menu as a StateFlow of visible items from the account's eKYC
 * approval and the observed transaction-limit feature setting. A lazily created mutable list holds
 * the menu entries. Each combined emission rewrites the SettingsMenu entry in place, then
 * publishes only the entries whose isVisible is true. The info item starts hidden and is never
 * changed here, so it is always filtered out.
 */
package com.alsaria.zap.settings.duitnow

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.manager.FeatureManager

import com.alsaria.zap.repo.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import mj.DuitNowInfoItem
import mj.MenuItemValue
import mj.SettingsItem
import mj.SettingsMenu
import base.BaseViewModel
import javax.inject.Inject

@HiltViewModel
class DuitNowSettingsViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    featureManager: FeatureManager
) : BaseViewModel() {

    /**
     * A null account counts as not approved.
     */
    private val ekycApproved: Flow<Boolean> = accountRepo.accountFlow().map { it?.isEkycApproved == true }

    /**
     * Read once, only to seed the limit entry's first text and visibility; each combine emission
     * overwrites both.
     */
    private val transactionLimitSettings = featureManager.getFeature(
        key = FeatureFlag.DuitNowFeatureKey.TRANSACTION_LIMIT,
        clazz = DuitNowTransactionLimitSettings::class.java
    )

    private fun getMenuItems(): ArrayList<SettingsItem> = menuItems.value

    /**
     * Shared across emissions and mutated in place; indices stay stable because entries are
     * replaced, never added or removed.
     */
    private val menuItems: Lazy<ArrayList<SettingsItem>> = lazy {
        arrayListOf(
            DuitNowInfoItem(isVisible = false),
            SettingsMenu(
                menuItemValue = MenuItemValue.MenuItemText(transactionLimitSettings?.limitText()),
                isVisible = transactionLimitSettings?.isEnabled() == true
            )
        )
    }

    /**
     * Eager sharing collects from construction and publishes an empty list until both flows have
     * emitted.
     */
    val menuState: StateFlow<List<SettingsItem>> =
        combine(
            ekycApproved,
            featureManager.observeFeature(
                key = FeatureFlag.DuitNowFeatureKey.TRANSACTION_LIMIT,
                fallback = null,
                clazz = DuitNowTransactionLimitSettings::class.java
            )
        ) { isEkycApproved, settings ->
            applyLimitSettings(isEkycApproved = isEkycApproved, duitNowTransactionLimitSettings = settings)
            // filter returns a new list, so collectors never hold the mutable backing list.
            getMenuItems().filter { it.isVisible }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private fun applyLimitSettings(
        isEkycApproved: Boolean,
        duitNowTransactionLimitSettings: DuitNowTransactionLimitSettings?
    ) {
        // If the account is not approved but the feature is enabled, the entry is hidden; it shows
        // only when both hold.
        getMenuItems().indexOfFirst { it is SettingsMenu }.takeIf { it != -1 }?.let {
            getMenuItems()[it] = (getMenuItems()[it] as SettingsMenu).copy(
                menuItemValue = MenuItemValue.MenuItemText(duitNowTransactionLimitSettings?.limitText()),
                isVisible = isEkycApproved && duitNowTransactionLimitSettings?.isEnabled() == true
            )
        }
    }
}
