/*
 * Builds the wallet list for the one-tap fuel payment sheet. Wallets are filtered down to the
 * payment types allowed by the OneTapFuelVariant flag config, and the wallet matching the saved
 * walletId is marked. It also reports whether another card may be added. Both wallet flows combine
 * the same config flow with the repository's wallet list, so a change to either one recomputes
 * them.
 */
package com.alsaria.zap.settings.onetapfuel.selectpayment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.launchdarkly.OneTapFuelVariableConfig
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.savedStateValue
import dagger.hilt.android.lifecycle.HiltViewModel
import app.featureflags.FeatureFlag
import selection.WalletSelection
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import my.setel.client.model.accounts.OneTapFuelResponse.PaymentMethodType

@HiltViewModel
class SelectOneTapFuelWalletBottomSheetViewModel @Inject constructor(
    walletRepo: WalletRepository,
    private val featureManager: FeatureManager,
    private val accountRepo: AccountRepository,
    handle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Read from the SavedStateHandle through the savedStateValue delegate, and used only to mark
     * the matching wallet as selected.
     */
    private val walletId: String? by handle.savedStateValue()

    /**
     * A default OneTapFuelVariableConfig is passed as the fallback value, but consumers still
     * treat a null config as allowing no payment method.
     */
    private val oneTapFuelConfig: Flow<OneTapFuelVariableConfig?> = featureManager.observeValue(
        FeatureFlag.OneTapFuelVariant,
        OneTapFuelVariableConfig(),
        OneTapFuelVariableConfig::class.java
    )

    val walletSelections: Flow<ArrayList<WalletSelection>> = combine(
        oneTapFuelConfig,
        walletRepo.observeWalletList().map { it.orEmpty() }
    ) { config, wallets ->
        wallets.mapNotNullTo(ArrayList()) { wallet ->
            // Keep only wallets whose payment method type is enabled in the config
            if (!((wallet.isSetel && config?.paymentMethods?.contains(PaymentMethodType.WALLET) == true) ||
                (wallet.isSetelShare && config?.paymentMethods?.contains(PaymentMethodType.SETEL_SHARE) == true) ||
                (wallet.isSmartpay && config?.paymentMethods?.contains(PaymentMethodType.SMARTPAY) == true) ||
                (wallet.isCardlessSmartpay && config?.paymentMethods?.contains(PaymentMethodType.CARDLESS_SMARTPAY) == true) ||
                (wallet.isCard && config?.paymentMethods?.contains(PaymentMethodType.CARD) == true) ||
                (wallet.isSubWallet && config?.paymentMethods?.contains(PaymentMethodType.SUB_WALLET) == true))
            ) {
                // Returning null drops the wallet, so a null config or null paymentMethods empties
                // the list.
                return@mapNotNullTo null
            }

            // The selected flag is true only for the wallet whose id equals walletId.
            WalletSelection(wallet, walletId == wallet.id)
        }
    }

    /**
     * True only when CARD is allowed and there are fewer than six Mastercard or Visa wallets. For
     * example, five cards gives true and six gives false.
     */
    val cardLimitAvailable: Flow<Boolean> = combine(
        oneTapFuelConfig,
        walletRepo.observeWalletList().map { it.orEmpty() }
    ) { config, wallets ->
        val cards = wallets.count { it.type == WalletType.MASTER_CARD || it.type == WalletType.VISA_CARD }
        val canSelectCard = config?.paymentMethods?.contains(PaymentMethodType.CARD) == true
        canSelectCard && cards < 6
    }

    /**
     * Collection starts at creation because of SharingStarted.Eagerly, and the value stays null
     * until the repository first emits.
     */
    val selectedWallet: StateFlow<Wallet?> = walletRepo.observeWallet()
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            null
        )

    fun isFuelFeatureEnabled(): Boolean = featureManager.isEnabled(FeatureFlag.OneTapFuelEnabledFlag)
}
