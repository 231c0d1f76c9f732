/*
 * Builds the select-payment-method screen for a circle as a stream of three lists: notification
 * banners, wallet entries and card entries. The payment methods, the selected id and the
 * card-transaction flag come from saved state. Feature flags, sub-wallet balances, KYC approval,
 * payment outage state and the default wallet are combined, so a change in any of them rebuilds
 * all three lists. The init block starts, in separate coroutines, a KYC refresh that writes
 * kycApprovedState and a sub-wallet balance fetch.
 */
package com.alsaria.zap.circles.ui.mycircle.selectpaymentmethod

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.domain.entity.circles.CirclesPaymentMethod
import com.alsaria.zap.domain.entity.circles.CirclesPaymentMethodType
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.toWallet
import com.alsaria.zap.passthrough.PassThroughEvent
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.combine
import com.alsaria.zap.utils.savedStateOptionalValue
import com.alsaria.zap.utils.savedStateValue
import app.featureflags.FeatureFlag
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.kyc.FetchLatestVerification
import my.setel.client.model.payments.Card
import my.setel.client.model.variables.UIComponentType

class SelectPaymentMethodViewModel @Inject constructor(
    featureManager: FeatureManager,
    private val walletRepo: WalletRepository,
    private val checkKycApprovedUseCase: FetchLatestVerification,
    handle: SavedStateHandle,
) : BaseViewModel() {

    private val paymentMethods: List<CirclesPaymentMethod> by handle.savedStateValue()
    /**
     * currentPaymentMethodId is nullable. When it is absent no method matches it, so no entry is
     * marked selected and currentMethod is null.
     */
    private val currentPaymentMethodId: String? by handle.savedStateOptionalValue()
    private val hasCardTransaction: Boolean by handle.savedStateValue()

    /**
     * Starts as true, so the DuitNow entry is not held back while the KYC fetch runs. A failed
     * fetch leaves it true.
     */
    private val kycApprovedState = MutableStateFlow(true)

    /**
     * The DuitNow flag stream drops nulls, so nothing is emitted until that flag has a value.
     * distinctUntilChanged then skips rebuilt triples that equal the previous one.
     */
    val screenState: Flow<Triple<List<PassThroughEvent>, List<PassThroughEvent>, List<PassThroughEvent>>> =
        combine(
            featureManager.observeBoolean(FeatureFlag.RetailFleetEnableCardlessSmartpay, false),
            walletRepo.observeSubWalletBalances(),
            kycApprovedState,
            featureManager.observeValue<Boolean>(FeatureFlag.DuitNowP2pTransferableBalanceEnabled).filterNotNull(),
            walletRepo.observePaymentState(),
            featureManager.observeBoolean(FeatureFlag.FleetCardExpiringBannerKey),
            walletRepo.observeDefaultWallet(),
        ) { isRetailFleetEnableCardlessSmartpayEnabled,
            subWalletBalancesResponse,
            isKycApproved,
            isDuitNowP2PEnabled,
            outageState,
            isFleetCardExpiringBannerEnabled,
            defaultWallet ->
            val eligiblePaymentMethods = filterCardlessSmartpay(paymentMethods, isRetailFleetEnableCardlessSmartpayEnabled)
            // currentMethod is looked up in the unfiltered list, so a selected cardless Smartpay
            // method still feeds the outage check even when the flag hides it.
            val currentMethod = paymentMethods.find { it.id == currentPaymentMethodId }
            val updatedPaymentMethods = eligiblePaymentMethods.map {
                val wallet = when (it.type) {
                    // The Setel wallet shows the live default-wallet balance and falls back to the
                    // saved balance when there is no default wallet.
                    CirclesPaymentMethodType.WALLET_SETEL ->
                        it.copy(balance = defaultWallet?.balance ?: it.balance).toWallet()
                    else -> it.toWallet()
                }
                PassThroughEvent.Wallet(
                    source = PassThroughSource.FAMILY_WALLET,
                    wallet = wallet,
                    isSelected = it.id == currentPaymentMethodId,
                    isOutage = outageState.isCirclesPaymentAffected(it.type) || wallet.isMaintenance,
                    walletOutageState = outageState,
                )
            }
            val userBanner = if (hasCardTransaction) {
                emptyList()
            } else {
                listOf(PassThroughEvent.Banner)
            }
            // The transferable-balance entry exists only when balances and a total are present,
            // KYC is approved and the DuitNow flag is on. Otherwise it is null and listOfNotNull
            // drops it.
            val duitnowTransferableWalletEvent = subWalletBalancesResponse?.totalTransferable
                ?.takeIf { isKycApproved && isDuitNowP2PEnabled }
                ?.let { PassThroughEvent.DuitNowTransfer(it) }
            val cardPaymentMethodsCount = updatedPaymentMethods
                .count { walletEntry ->
                    walletEntry.wallet.type == WalletType.MASTER_CARD ||
                            walletEntry.wallet.type == WalletType.VISA_CARD
                }
            // Example: no Mastercard or Visa entries gives AddCard, and three gives
            // AddCardWithOtherMethod.
            val addCardSectionEvent = when (cardPaymentMethodsCount) {
                0 -> PassThroughEvent.AddCard

                in 1..5 -> PassThroughEvent.AddCardWithOtherMethod

                else -> null // For more than 5 cards, Add card entry should not be shown
            }
            val notificationBanners = buildBanners(
                updatedPaymentMethods,
                isFleetCardExpiringBannerEnabled,
                outageState.isWalletAffected(currentMethod?.toWallet(), PassThroughSource.FAMILY_WALLET)
            ) + userBanner
            // Setel wallets and the optional DuitNow entry form the wallet section. Every other
            // type, Smartpay included, goes to the card section, followed by the add-card entry if
            // there is one.
            val walletsSectionItems = updatedPaymentMethods
                .filter { it.wallet.type == WalletType.SETEL } +
                    listOfNotNull(duitnowTransferableWalletEvent)
            val cardsSectionItems = updatedPaymentMethods
                .filter { it.wallet.type != WalletType.SETEL } + listOfNotNull(addCardSectionEvent)
            Triple(notificationBanners, walletsSectionItems, cardsSectionItems)
        }.distinctUntilChanged()

    /**
     * Returns at most one message, built from the first Smartpay wallet: a warning when it is
     * expiring and an error when it has expired. The result is empty when there is no Smartpay
     * wallet, the banner flag is off, or the outage flag is set. That flag comes from the
     * currently selected method, not from the Smartpay wallet itself.
     */
    private fun buildBanners(
        paymentMethods: List<PassThroughEvent.Wallet>,
        isFleetCardExpiringBannerEnabled: Boolean,
        isSmartpayOutage: Boolean,
    ): List<PassThroughEvent.Message> {
        val smartpayWallet = paymentMethods.find { it.wallet.isSmartpay }
        val smartpay = smartpayWallet?.wallet ?: return emptyList()

        val smartpayStatus = smartpay.fleetCardExpirationStatus

        return when {
            smartpayStatus == Card.FleetCardExpirationStatus.EXPIRING -> PassThroughEvent.Message(
                PassThroughEvent.FleetCardMessage(
                    UIComponentType.Notification.SUBTYPE_WARNING,
                    PassThroughEvent.MessageType.SmartpayExpiring,
                    smartpay
                )
            )
            smartpayStatus == Card.FleetCardExpirationStatus.EXPIRED -> PassThroughEvent.Message(
                PassThroughEvent.FleetCardMessage(
                    UIComponentType.Notification.SUBTYPE_ERROR,
                    PassThroughEvent.MessageType.SmartpayExpired,
                    smartpay
                )
            )
            else -> null
        }?.takeIf { isFleetCardExpiringBannerEnabled && !isSmartpayOutage }
            ?.let(::listOf)
            .orEmpty()
    }

    private fun filterCardlessSmartpay(
        paymentMethods: List<CirclesPaymentMethod>,
        isCardlessSmartpayEnabled: Boolean
    ) = if (isCardlessSmartpayEnabled.not()) {
        paymentMethods.filterNot { it.type == CirclesPaymentMethodType.CARDLESS_SMARTPAY }
    } else {
        paymentMethods
    }

    init {
        viewModelScope.launch {
            // Runs without the loading indicator so the screen is not blocked, but a failed fetch
            // is still passed to handleError.
            KycStatusRefresher.refresh(
                checkKycApprovedUseCase = checkKycApprovedUseCase,
                showLoading = false,
                baseViewModel = this@SelectPaymentMethodViewModel,
                showError = true,
                kycApprovedState = kycApprovedState
            )
        }

        // Started in its own coroutine, so the balance fetch does not wait for the KYC refresh.
        viewModelScope.launch {
            walletRepo.fetchSubWalletBalances()
        }
    }
}
