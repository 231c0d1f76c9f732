/*
 * Keeps the wallet-upgraded feature value, a map of string keys to string lists, in a state flow
 * that the dialog can read.
 */
package com.alsaria.zap.payments.paymentmethods.dialog.walletupgraded

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.manager.FeatureManager
import app.featureflags.FeatureFlag
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn

class WalletUpgradedViewModel @Inject constructor(
    featureManager: FeatureManager,
) : ViewModel() {
    val featureFlags: StateFlow<HashMap<String, List<String>>> =
        featureManager.observeFeatureValue<HashMap<String, List<String>>>(
            FeatureFlag.WalletUpgraded.key,
            null,
            HashMap::class.java,
        )
            .filterNotNull()
            .stateIn(viewModelScope, started = SharingStarted.Eagerly, initialValue = HashMap())
}
