package com.alsaria.zap.repo

import androidx.room.withTransaction
import com.alsaria.zap.db.LastUsedPaymentMethodDao
import com.alsaria.zap.db.LoyaltyDao
import com.alsaria.zap.db.PaymentMethodDao
import com.alsaria.zap.db.WalletDao
import com.alsaria.zap.db.ZapDatabase
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.manager.SessionManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.network.services.CreditCardService
import com.alsaria.zap.network.services.DuitNowService
import com.alsaria.zap.network.services.ExpiryWalletService
import com.alsaria.zap.network.services.PaymentMethodService
import com.alsaria.zap.network.services.PaymentsApiRepository
import com.alsaria.zap.network.services.ReceiptRepository
import com.alsaria.zap.network.services.ReceiptService
import app.dispatch.DispatcherProvider
import app.featureflags.FeatureFlag
import prefs.AppSharedPreference
import repository.MaintenanceRepository
import my.setel.client.model.orders.ResendReceiptStatusSuccessDto
import my.setel.client.model.payments.AutoTopUpResponse
import my.setel.client.model.payments.PaymentMethodDto
import my.setel.client.model.payments.SubWalletBalancesResponse
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.withContext

@Singleton
class WalletRepositoryImpl @Inject constructor(
    private val scope: CoroutineScope,
    private val dispatchersProvider: DispatcherProvider,
    private val walletsService: PaymentsApiRepository,
    private val eWalletsService: ReceiptRepository,
    private val receiptService: ReceiptService,
    private val expiryWalletService: ExpiryWalletService,
    private val preferenceManager: PreferenceManager,
    private val walletDao: WalletDao,
    private val paymentMethodDao: PaymentMethodDao,
    private val lastUsedPaymentMethodDao: LastUsedPaymentMethodDao,
    private val database: ZapDatabase,
    private val paymentMethodService: PaymentMethodService,
    private val creditCardsService: CreditCardService,
    private val featureManager: FeatureManager,
    private val maintenanceRepo: MaintenanceRepository,
    private val paymentPurchaseService: DuitNowService,
    private val tokenManager: SessionManager,
    private val accountDao: LoyaltyDao,
    private val appSharedPreference: AppSharedPreference,
) : TransactionalRepository(), WalletRepository {
    /**
     * Null means the list has not been loaded yet, as opposed to an empty list.
     */
    private val paymentMethodsState = MutableStateFlow<List<PaymentMethodDto>?>(null)
    override val paymentMethods: StateFlow<List<PaymentMethodDto>?> = paymentMethodsState.asStateFlow()

    private val subWalletBalances = MutableStateFlow<SubWalletBalancesResponse?>(null)
    override val subWalletBalances2: StateFlow<SubWalletBalancesResponse?> = subWalletBalances.asStateFlow()

    private val allWalletsFilter = IndividualWalletOutage(
        WalletOutageType.FamilyWallet,
        FeatureFlag.APP_FAMILY_WALLET_OUTAGE,
    )

    /**
     * Every entry is watched through its feature flag. The DuitNow entry passes false as its third
     * argument, unlike the others.
     */
    private val listeners = listOf(
        allWalletsFilter,
        IndividualWalletOutage(WalletOutageType.CardlessSmartPay, FeatureFlag.CardlessSmartpayOutage),
        IndividualWalletOutage(WalletOutageType.CardTerus, FeatureFlag.APP_TOPUP_CARDTERUS_OUTAGE),
        IndividualWalletOutage(WalletOutageType.ScanQRCode, FeatureFlag.APP_SETEL_QR_OUTAGE),
        IndividualWalletOutage(WalletOutageType.DuitNow, FeatureFlag.PaymentQrPayDuitnowOn, false),
        IndividualWalletOutage(WalletOutageType.SetelWallet, FeatureFlag.APP_SETEL_WALLET_OUTAGE),
        IndividualWalletOutage(WalletOutageType.SetelFuel, FeatureFlag.APP_SETEL_WALLET_FUEL_OUTAGE),
        IndividualWalletOutage(WalletOutageType.MaybankCard, FeatureFlag.APP_TOPUP_MAYBANK_OUTAGE),
        IndividualWalletOutage(WalletOutageType.SmartPay, FeatureFlag.APP_SMARTPAY_PASSTHROUGH_OUTAGE),
    )

    // Emits every outage entry whenever a flag changes, with its maintenance schedule attached
    private val walletFilterFlows: Flow<Array<IndividualWalletOutage>> = combine(
        listeners.map { outage ->
            featureManager.observeBoolean(outage.featureFlag).map { enabled ->
                outage.apply { isOutage = enabled }
            }
        },
    ) {
        it
    }.transform { array ->
        val keys = array.filter { it.isOutage }.map { it.featureFlag.key }
        // The maintenance schedule is only requested when at least one flag is on. With no active
        // outage the array is emitted with whatever scheduleOutage values earlier passes left.
        if (keys.isNotEmpty()) {
            val result = maintenanceRepo.getMaintenanceSchedule(keys)
            // On a failed lookup the schedules are left untouched and the array is still emitted,
            // so outage state keeps flowing without schedule data.
            if (result is Either.Value) {
                val response = result.value
                array.forEach { outage ->
                    outage.scheduleOutage = response.getOutageSetting(outage.featureFlag.key)
                        .firstOrNull()
                }
            }
        }
        emit(array)
    }

    public override val walletEvents: Flow<WalletOutageState> =
        combine(walletFilterFlows, observeWalletList()) { filters, wallets ->
            val shared = wallets.firstOrNull { it.isSetelShare }
            // Null when the user has no shared wallet, and then the SmartPay check below never
            // adds the family entry.
            val shareWalletType = shared?.getOwnerWalletType()
            val outages = filters.toMutableList()
            val smartPayOutage = filters.firstOrNull {
                it.walletOutageType == WalletOutageType.SmartPay && it.isOutage
            } != null

            // The copy is appended as an extra entry, so finalFilter can hold two FamilyWallet
            // entries when that flag is also on. Because copy is used, the shared allWalletsFilter
            // instance keeps its own isOutage value.
            if (shareWalletType == WalletType.SMARTPAY && smartPayOutage) {
                // A shared wallet owned by SmartPay is hit by the SmartPay outage as well
                outages.add(allWalletsFilter.copy(isOutage = true))
            }
            val enabledWalletTypes = wallets.map { it.type }
            // Keep only outages that are active and concern a wallet type the user has
            val finalFilter = outages.filterNot { filter ->
                val filterOutageTypes = filter.walletOutageType.walletTypes
                // Drop an outage when its type lists wallet types and none of them is among the
                // user's wallets, or when it is not active. Types with an empty list are never
                // dropped for that reason, so they stay whenever active.
                filterOutageTypes.isNotEmpty() &&
                    filterOutageTypes.intersect(enabledWalletTypes.toSet()).isEmpty() ||
                    !filter.isOutage
            }

            WalletOutageState(
                walletOutageTypes = finalFilter,
            )
        }.flowOn(dispatchersProvider.mainDispatcher)

    /**
     * Starts at 500 until a real balance is stored.
     */
    private val balance = MutableStateFlow(BigDecimal(500))
    public override val balanceFlow: StateFlow<BigDecimal> = balance.asStateFlow()

    /**
     * No replay, so ids emitted before a collector subscribes are not delivered to it.
     */
    private val referenceEvents = MutableSharedFlow<String>()
    public override val referenceIds: SharedFlow<String> = referenceEvents.asSharedFlow()

    private val walletEvents2 = MutableSharedFlow<Wallet>()
    public override val walletUpdates: SharedFlow<Wallet> = walletEvents2.asSharedFlow()

    /**
     * Null means no auto top-up response has been stored yet.
     */
    private val autoTopUpState = MutableStateFlow<AutoTopUpResponse?>(null)
    public override val autoTopUpFlow: StateFlow<AutoTopUpResponse?> = autoTopUpState.asStateFlow()

    private suspend fun updateCardWallet(cardId: String, setAsLastUsed: Boolean): Unit? =
        database.withTransaction {
            // Card wallets are stored under the id "card_" plus the card id; for card id 42 the
            // lookup key is "card_42". A missing wallet ends the transaction with null, and
            // nothing is written.
            val wallet = walletDao.getWallet("card_$cardId") ?: return@withTransaction null
            // Clearing defaults and updating the wallet run inside one transaction, so a failure
            // part way rolls back both writes.
            if (wallet.isDefault && setAsLastUsed) {
                walletDao.clearDefault()
            }
            walletDao.update(wallet)
            // The last-used write runs after the update, inside the same transaction.
            if (setAsLastUsed) {
                setLastUsedPaymentMethod(wallet.id)
            }
        }

    private suspend fun resendReceipt(
        referenceId: String,
    ): Either<DomainError, ResendReceiptStatusSuccessDto> = withContext(dispatchersProvider.mainDispatcher) {
        receiptService.resendReceipt(referenceId)
    }
}
