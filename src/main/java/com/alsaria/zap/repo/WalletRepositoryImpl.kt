/*
 * Keeps the local Room copies of wallets, payment methods and the last-used method per screen in
 * step with the payments backend, and runs top-up, card, DuitNow and receipt calls on chosen
 * dispatchers. A full sync starts at refreshWallets: the no-argument syncPaymentMethods fetches
 * one payment method list, rewrites the SETEL_SHARE, SmartPay, gift card and sub wallet rows from
 * it, reconciles last-used entries, and only then publishes the list in paymentMethodsState.
 * Outage state flows separately: feature flags are combined, maintenance schedules are attached,
 * and the result is filtered against the stored wallet list into walletEvents. In-memory state
 * lives in MutableStateFlows for balances, auto top-up and payment methods, and in two replay-one
 * SharedFlows for new card wallets and top-up reference ids. Preference keys mark one-time
 * last-used migrations, the fleet sync time and pending top-up transactions.
 */
package com.alsaria.zap.repo

import androidx.room.withTransaction
import com.alsaria.zap.db.WalletDao
import com.alsaria.zap.db.ZapDatabase
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.model.toPaymentMethod
import com.alsaria.zap.model.toWallet
import com.alsaria.zap.payments.AddCreditCardSource
import app.featureflags.FeatureFlag
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import my.setel.client.model.payments.CreditCardSuccessDto
import my.setel.client.model.payments.PaymentMethodDto
import my.setel.client.model.payments.ScreenName
import my.setel.client.model.payments.SubWalletSettings
import com.alsaria.zap.db.LoyaltyDao
import com.alsaria.zap.db.PaymentMethodDao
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
import prefs.AppSharedPreference
import repository.MaintenanceRepository
import my.setel.client.model.orders.ResendReceiptStatusSuccessDto
import my.setel.client.model.payments.AutoTopUpResponse
import my.setel.client.model.payments.SubWalletBalancesResponse
import java.math.BigDecimal
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.withContext
import com.alsaria.zap.db.ScreenConfigDao
import com.alsaria.zap.model.map
import com.alsaria.zap.model.toMultilingualText
import com.alsaria.zap.network.services.PaymentApi
import kotlinx.coroutines.flow.firstOrNull
import my.setel.client.model.orders.ResendEWalletReceiptSuccessDto
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.utils.HashAlgorithm
import com.alsaria.zap.utils.hash
import com.alsaria.zap.utils.toArrayList
import my.setel.client.model.payments.TransactionDto
import okhttp3.ResponseBody
import kotlinx.coroutines.channels.BufferOverflow
import com.google.gson.Gson
import com.alsaria.zap.utils.AesDecryptor
import my.setel.client.model.payments.DuitNowInstitutionDto
import my.setel.client.model.payments.ExpiryTransactionSuccessDto
import my.setel.client.model.payments.ExpiryWalletDto
import my.setel.client.model.payments.MobileAppConfigurationDto
import my.setel.client.model.verifications.ProviderCredentialsDto
import payment2.Ipay88Config
import payment2.toIpay88Config
import kotlinx.coroutines.flow.first
import my.setel.client.model.payments.AddCardEncryptResponse
import my.setel.client.model.payments.ConvenienceFee
import my.setel.client.model.payments.SubmitAddCardRequest
import my.setel.client.model.payments.SubmitAddCardResponse
import com.alsaria.zap.model.toCardlessSmartpayWallet
import com.alsaria.zap.model.toSetelShareWallet
import com.alsaria.zap.model.toSmartpayWallet
import com.alsaria.zap.model.toSubWallet
import my.setel.client.model.payments.LastTopupMethodResponse
import my.setel.client.model.payments.ReadWalletSuccess
import kotlinx.coroutines.invoke
import com.alsaria.zap.payments.topup.TopupSource
import my.setel.client.model.ewallet.EWalletScanQRResponse
import my.setel.client.model.payments.BankAccountTopupInput
import my.setel.client.model.payments.BankAccountTopupSuccess
import my.setel.client.model.payments.CreateTopupResponse
import my.setel.client.model.payments.CreateWalletTopupInput
import my.setel.client.model.payments.CreateWalletTopupResponse
import my.setel.client.model.payments.GrabPayTopupInput
import my.setel.client.model.payments.GrabPayTopupSuccess
import my.setel.client.model.payments.ShopeePayTopupInput
import my.setel.client.model.payments.TopupVersion
import com.alsaria.zap.model.toWalletList
import app.model.LastUsedPaymentMethod
import my.setel.client.model.payments.AutoTopUpInput
import my.setel.client.model.payments.BankTopupMethod
import my.setel.client.model.payments.DuitNowPaymentInput
import my.setel.client.model.payments.DuitNowSessionResponse
import my.setel.client.model.payments.GiftCardRestrictionResponse
import my.setel.client.model.payments.LastUsedPaymentMethodResponse
import my.setel.client.model.payments.MetaLastUsedPaymentMethod
import my.setel.client.model.payments.PayWithScanQRCodeInput
import my.setel.client.model.payments.PayWithScanQRCodeResponse
import my.setel.client.model.payments.ScreenData
import my.setel.client.model.payments.ValidateGiftCardInput
import kotlinx.coroutines.channels.BufferOverflow.DROP_LATEST
import java.math.RoundingMode
import app.model.toSetelWallet
import my.setel.client.model.payments.AddGiftCardInput
import my.setel.client.model.payments.AddGiftCardResponse
import my.setel.client.model.payments.CheckoutReceiptOrderResponse
import my.setel.client.model.payments.OPTReceiptResponse
import my.setel.client.model.payments.POSReceiptResponse
import my.setel.client.model.payments.PreparePurchaseResponse
import retrofit2.Response
import com.google.gson.GsonBuilder
import com.alsaria.zap.model.CreditCard
import my.setel.client.model.EmptyResponse
import my.setel.client.model.payments.AddCardResponse
import my.setel.client.model.payments.CheckWalletStatusSuccess
import my.setel.client.model.payments.DuitNowTransferConfirmationInput
import my.setel.client.model.payments.ProxyType
import com.alsaria.zap.payments.topup.v2.RevalidateCardPromptSchedule
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import my.setel.client.model.payments.CreateTopupInput
import my.setel.client.model.payments.DuitNowPayToAccountSessionInput
import my.setel.client.model.payments.DuitNowSessionInput
import my.setel.client.model.payments.DuitNowTransferSessionInput
import java.time.LocalDate
import java.time.ZoneId








/**
 * A single instance holds the in-memory flows, so every caller observes the same state. Most
 * overrides below pass straight to a service call or a helper of this class.
 */
@Singleton
open class WalletRepositoryImpl @Inject constructor(
    internal val preferenceManager: PreferenceManager,
    internal val walletDao: WalletDao,
    private val screenConfigDao: ScreenConfigDao,
    private val creditCardService: CreditCardService,
    private val featureManager: FeatureManager,
    private val maintenanceRepository: MaintenanceRepository,
    private val duitNowService: DuitNowService,
    private val prefManager: AppSharedPreference,
    private val walletService2: PaymentMethodService,
    private val dispatchersProvider: DispatcherProvider,
    private val walletsService: PaymentsApiRepository,
    private val eWalletsService: ReceiptRepository,
    private val receiptService: ReceiptService,
    private val expiryWalletService: ExpiryWalletService,
    internal val paymentMethodDao: PaymentMethodDao,
    internal val lastUsedPaymentMethodDao: ScreenConfigDao,
    private val paymentMethodService: PaymentMethodService,
    private val tokenManager: SessionManager,
    private val db: ZapDatabase,
    private val paymentApi: PaymentApi,
    private val loyaltyDao: LoyaltyDao,
    coroutineScope: CoroutineScope,
) : TransactionalRepository(), WalletRepository {

    /** Marks [condition] as matched whenever a value of [flow] equals its expected value. */
    fun mapCondition(flow: Flow<Boolean>, condition: WalletCondition): Flow<WalletCondition> =
        flow.map { value ->
            condition.isMatched = value == condition.expected
            // The same condition object is mutated and re-emitted on every value, so a collector
            // still holding an earlier emission sees it change too. Example: with expected true, a
            // value of false sets isMatched to false, and a later true sets it back.
            condition
        }

    /**
     * combine emits nothing until every flow has emitted at least once; after that it emits an
     * array of the latest condition from each flow, in the order given, whenever any of them
     * emits.
     */
    fun combineConditions(flows: Array<Flow<WalletCondition>>): Flow<Array<WalletCondition>> =
        combine(*flows) { it }

    /**
     * Stores a newly added card as both a payment method row and a wallet row. addCard calls this
     * inside runInTransaction, so the default reset, the method write and the wallet insert commit
     * together or not at all.
     */
    suspend fun saveCreditCard(
        creditCardSuccessDto: CreditCardSuccessDto,
        source: AddCreditCardSource,
    ) {
        val paymentMethod = creditCardSuccessDto.toPaymentMethod()
        // clearDefault runs before the new card is written. If the two calls were swapped,
        // clearDefault would run after the new default is already stored.
        if (paymentMethod.isDefault) {
            paymentMethodDao.clearDefault()
        }
        // The DAO's deleteSuspend writes the method (INSERT OR REPLACE); it deletes nothing.
        paymentMethodDao.deleteSuspend(paymentMethod)
        // The wallet row is built from the same mapped payment method, so both tables take their
        // values from one DTO.
        val wallet = paymentMethod.toWallet()
        walletDao.insertWallet(wallet)

        // Only these two sources publish the new wallet on walletUpdateEvents. A card added from
        // any other source is stored without telling collectors of observeWalletUpdates.
        if (source == AddCreditCardSource.PAYMENT_METHOD ||
            source == AddCreditCardSource.ONE_TAP_FUEL
        ) {
            walletUpdateEvents.emit(wallet)
        }
    }

    /**
     * Repoints last-used screen entries away from a payment method and onto the SETEL wallet.
     * Example: with SETEL wallet id w1 and paymentMethodId card_9, every entry that held card_9
     * now holds w1 with isSetelShare false. With a null id, every entry is repointed.
     */
    suspend fun clearTransactions(paymentMethodId: String?) {
        // With no SETEL wallet stored there is nothing to fall back to, so no entry is touched and
        // no call is made.
        val setelWallet = walletDao.getAllWallets().firstOrNull { it.isSetel } ?: return
        // A SETEL wallet whose id is null also ends the method without any change.
        setelWallet.id?.let { newPaymentMethodId ->
            val newPaymentMethods = if (paymentMethodId == null) {
                screenConfigDao.getAll().map { it.copy(paymentMethodId = newPaymentMethodId, isSetelShare = false) }
            } else {
                screenConfigDao.getByPaymentMethodId(paymentMethodId).map {
                    it.copy(paymentMethodId = newPaymentMethodId, isSetelShare = false)
                }
            }
            // One upsert writes all rewritten entries. An empty result from the lookup leaves the
            // table as it was.
            screenConfigDao.upsertAll(newPaymentMethods)

            if (paymentMethodId != null) {
                // The FUEL entry is read after the upsert, so if it was repointed it already holds
                // the SETEL wallet id, and that value is sent on through
                // updateLastUsedPaymentMethod.
                screenConfigDao.findByScreen(ScreenName.FUEL)?.let { lastUsed ->
                    updateLastUsedPaymentMethod(lastUsed)
                }
            } else {
                walletService2.getPaymentMethods()
            }
        }
    }

    /**
     * Repoints the last-used entries to the sub wallet once for each sub wallet name from remote
     * config. The name list in preferences records which names were already applied.
     */
    private suspend fun syncSubWallet(paymentMethodDto: List<PaymentMethodDto>) {
        val updatedPaymentMethods = paymentMethodDto.firstOrNull { it.isSubWallet() }
        val subWallet = featureManager.getValue(
            FeatureFlag.PaymentMethodSubwalletsFlag,
            SubWalletSettings(),
            SubWalletSettings::class.java,
        )

        // Names already applied. Once a name is in this list, every later call for that name
        // returns early.
        val subWalletList = preferenceManager.getStringList("KEY_SYNC_LAST_USED_SUB_WALLET", arrayListOf())

        // Abort if there is no sub wallet with an id
        // or KEY_SYNC_LAST_USED_PAYMENT_METHOD_V2 is still set
        // or remote config name is null
        // or remote config name already exists in store
        // or remote config enable is not true
        if (updatedPaymentMethods?.id == null ||
            preferenceManager.getBoolean("KEY_SYNC_LAST_USED_PAYMENT_METHOD_V2", true) ||
            subWallet?.name == null ||
            subWalletList.contains(subWallet.name) ||
            subWallet.isEnable != true
        ) {
            // getBoolean falls back to true for the V2 key, so on a fresh install this returns
            // until syncLastUsedPaymentMethod has written false for that key. It writes false only
            // after the FUEL entry matched a stored wallet.
            return
        }

        // Add the remote config name to the store
        subWalletList.add(subWallet.name!!)
        // The name is saved before the database work. If the transaction below fails, the name
        // stays recorded and the repointing is not retried for it.
        preferenceManager.putStringList("KEY_SYNC_LAST_USED_SUB_WALLET", subWalletList)

        // Only FUEL, D2M and PAY_TAB entries that exist locally are rewritten; mapNotNull skips
        // screens without an entry.
        database.withTransaction {
            val visitedScreens = listOf(ScreenName.FUEL, ScreenName.D2M, ScreenName.PAY_TAB).mapNotNull { screenConfigDao.findByScreen(it) }
            visitedScreens.forEach { lastUsedPaymentMethod ->
                screenConfigDao.update(lastUsedPaymentMethod.copy(paymentMethodId = updatedPaymentMethods.id))
                // The server update is launched in scope rather than awaited, so it runs outside
                // this transaction, and its failure does not roll back the local row. Passing
                // false as the second argument makes lastUsedPaymentMethod skip its own database
                // write, because the row was already updated just above.
                scope.launch {
                    updateLastUsedPaymentMethod(lastUsedPaymentMethod.copy(paymentMethodId = updatedPaymentMethods.id), false)
                }
            }

            syncLastUsedPaymentMethod(paymentMethodDto)
        }
    }

    /**
     * Holds the last payment method list fetched from the network. It is null until the first
     * successful fetch and becomes null again after clearAll.
     */
    private val paymentMethodsState = MutableStateFlow<List<PaymentMethodDto>?>(null)

    /**
     * Kept in its own field because walletEvents copies it to add a forced family-wallet outage.
     */
    private val allWalletsFilter = IndividualWalletOutage(
        WalletOutageType.FamilyWallet,
        FeatureFlag.APP_FAMILY_WALLET_OUTAGE,
    )

    /**
     * Each entry pairs an outage type with the feature flag that switches it on. The order here is
     * the order of the arrays from walletFilterFlows, and the order in which walletEvents reports
     * outages.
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
        // combine passes the latest values as one array, in the same order as listeners. The array
        // holds the same outage objects each time, because the map above mutates them with apply
        // instead of copying them.
        it
    }.transform { array ->
        val keys = array.filter { it.isOutage }.map { it.featureFlag.key }
        if (keys.isNotEmpty()) {
            // The keys of all active outages go in one request, so a single maintenance call
            // covers every active flag.
            val result = maintenanceRepository.fetchMaintenanceSchedule(keys)
            // On an error the array is still emitted below. Because the same objects are reused
            // across emissions, each entry keeps the schedule from the last successful fetch.
            if (result is Either.Value) {
                val response = result.value
                // Every entry, active or not, gets the first schedule listed for its flag key, or
                // null when the response has none for that key.
                array.forEach { outage ->
                    outage.scheduleOutage = response?.getOutageSetting(outage.featureFlag.key)
                        ?.firstOrNull()
                }
            }
        }
        // Emits the same array instance each time, with its entries changed in place.
        emit(array)
    }

    /**
     * Recomputed whenever an outage flag or the stored wallet list changes. Because of flowOn, all
     * upstream work runs on the main dispatcher, including the maintenance request in
     * walletFilterFlows.
     */
    val walletEvents: Flow<WalletOutageState> =
        combine(walletFilterFlows, observeWalletList()) { filters, wallets ->
            val shared = wallets.firstOrNull { it.isSetelShare }
            // Only the first Setel Share wallet is considered; its owner wallet type decides
            // whether the SmartPay outage also applies to it.
            val shareWalletType = shared?.ownerWalletType
            val outages = filters.toMutableList()
            val smartPayOutage = filters.firstOrNull {
                it.walletOutageType == WalletOutageType.SmartPay && it.isOutage
            } != null

            // Example: a shared wallet owned by SMARTPAY while the SmartPay flag is on adds a copy
            // of the family-wallet entry marked active, even when the family-wallet flag itself is
            // off. The copy then goes through the same filter as every other entry.
            if (shareWalletType == WalletType.SMARTPAY && smartPayOutage) {
                // A shared wallet owned by SmartPay is hit by the SmartPay outage as well
                outages.add(allWalletsFilter.copy(isOutage = true))
            }
            // The wallet types the user currently holds, used to drop outages that concern none of
            // them.
            val enabledWalletTypes = wallets.map { it.type }
            // Keep only outages that are active and concern a wallet type the user has
            val finalFilter = outages.filterNot { filter ->
                val filterOutageTypes = filter.walletOutageType.walletTypes
                // This reads as (types non-empty and no overlap) or inactive, because && binds
                // tighter than ||. Example: an active entry with types [A], while the user holds
                // only [B], is dropped; an active entry with no types is always kept; any inactive
                // entry is dropped.
                filterOutageTypes.isNotEmpty() &&
                    filterOutageTypes.intersect(enabledWalletTypes.toSet()).isEmpty() ||
                    !filter.isOutage
            }

            WalletOutageState(
                individualOutages = finalFilter,
            )
        }.flowOn(dispatchersProvider.mainDispatcher)

    /**
     * Starts at 500 and is replaced by fetchWalletLimit on each success. observeBalance is backed
     * by _balance, not by this field.
     */
    private val balance = MutableStateFlow(BigDecimal(500))

    /**
     * lazy delays reading referenceEvents until first use. referenceEvents is declared further
     * down, so a plain initializer here would run before that field is set.
     */
    val referenceIds: SharedFlow<String> by lazy { referenceEvents.asSharedFlow() }

    /**
     * Cached auto top-up settings, written on each successful fetchAutoTopUp and autoTopUp. Null
     * until one of them succeeds.
     */
    private val autoTopUpState = MutableStateFlow<AutoTopUpResponse?>(null)

    /**
     * Finds the card's wallet by the card_ prefixed id; cardId 42 reads wallet card_42. Returns
     * null when no such wallet exists, and Unit after the writes.
     */
    private suspend fun updateCardWallet(cardId: String, setAsLastUsed: Boolean): Unit? =
        database.withTransaction {
            val wallet = walletDao.getWalletById("card_$cardId") ?: return@withTransaction null
            // deleteAllWallets runs only when this card was already active and is to become last
            // used. removeWallet then runs for the same id, which is the same pair of calls
            // clearCardData makes.
            if (wallet.isActive && setAsLastUsed) {
                walletDao.deleteAllWallets()
            }
            walletDao.update(wallet)
            if (setAsLastUsed) {
                walletDao.removeWallet(wallet.id)
            }
        }

    /**
     * Resends a fuel receipt on the main dispatcher; resendReceiptImpl and
     * getResendReceiptStatusImpl below make the same service call.
     */
    private suspend fun resendReceipt(
        referenceId: String,
    ): Either<DomainError, ResendReceiptStatusSuccessDto> = withContext(dispatchersProvider.mainDispatcher) {
        receiptService.resendFuelReceipt(referenceId)
    }

    /**
     * Latest sub wallet balances. Each successful getSubWalletBalances replaces the value, and
     * subWalletBalancesFlow exposes it read-only.
     */
    private val subWalletBalances = MutableStateFlow(SubWalletBalancesResponse())

    /**
     * Removes every CARDLESS_SMARTPAY wallet in one transaction. syncSmartPayWallets calls this
     * whenever its cardless branch does not apply.
     */
    private suspend fun refreshCardlessWallets() = db.withTransaction {
        var walletActive = false
        walletDao.getSmartPayWallet(WalletType.CARDLESS_SMARTPAY)
            .forEach {
                if (it.isActive) walletActive = true

                walletDao.deleteWalletById(it.id)
            }

        // deleteAllWallets follows only if one of the removed wallets was active. When no cardless
        // wallet is stored, nothing else runs.
        if (walletActive) walletDao.deleteAllWallets()
    }

    suspend fun resendEWalletReceipt(orderId: String): Either<DomainError, ResendEWalletReceiptSuccessDto> =
        withContext(dispatchersProvider.ioDispatcher) {
            receiptService.resendQrPaymentReceipt(orderId)
        }

    /**
     * The bind card flag chooses between the scheme card and the legacy card endpoints, the same
     * switch fetchCreditCards uses. Any success becomes true, errors pass through unchanged, and
     * no local card wallet is touched here.
     */
    suspend fun deleteCard(cardId: String): Either<DomainError, Boolean> =
        withContext(dispatchersProvider.ioDispatcher) {
            val either = if (isBindCard20Enabled()) {
                creditCardService.deleteSchemeCard(cardId)
            } else {
                creditCardService.deleteCreditCard(cardId)
            }
            either.map { true }
        }

    /**
     * Reads one snapshot of the gift card wallets by taking the first emission of the observed
     * query, then deletes them one by one inside runInTransaction.
     */
    internal suspend fun refreshGiftCardWallets() {
        runInTransaction {
            var walletActive = false
            walletDao
                .observeWalletsByType(WalletType.GIFT_CARD)
                .firstOrNull()
                ?.forEach {
                    if (it.isActive) walletActive = true

                    walletDao.deleteWalletById(it.id)
                }

            // Same rule as the other bulk removals: the follow-up call runs only if a removed gift
            // card wallet was active.
            if (walletActive) walletDao.deleteAllWallets()
        }
    }

    suspend fun resendTransactionReceipt(orderId: String): Either<DomainError, ResendReceiptStatusSuccessDto> =
        withContext(dispatchersProvider.ioDispatcher) {
            receiptService.resendPosOrder(orderId)
        }

    /**
     * Deletes local wallets of the given type whose ids are missing from the server list; server
     * wallets that are not stored are not added here. Example: local SMARTPAY ids a, b, c and
     * server list a, null, c removes b.
     */
    suspend fun removeDeletedWallets(serverList: ArrayList<Wallet?>, type: WalletType) {
        db.withTransaction {
            // Local wallets that no longer appear in the server list
            val removedWallets = ArrayList<Wallet>()
            // A card type compares against the local wallets of both card types, as saved cards
            // are synced in one list; any other type against the local wallets of that type only.
            val localWallets = when (type) {
                // SMARTPAY reads through getSmartPayWallet instead of getWalletsByType.
                WalletType.SMARTPAY -> walletDao.getSmartPayWallet()
                WalletType.VISA_CARD, WalletType.MASTER_CARD ->
                    walletDao.getWalletsByType(WalletType.VISA_CARD) + walletDao.getWalletsByType(WalletType.MASTER_CARD)
                else -> walletDao.getWalletsByType(type)
            }
            for (wallet in localWallets) {
                // A null entry in the server list never matches. Each local wallet scans the whole
                // server list, so the work grows with the product of both sizes.
                if (serverList.firstOrNull { it?.id == wallet.id } == null) {
                    removedWallets.add(wallet)
                }
            }

            var walletActive = false
            removedWallets.forEach {
                walletDao.deleteWalletById(it.id)
                if (it.isActive) walletActive = true
            }

            // Runs only when one of the removed wallets was active; if nothing was removed, the
            // flag stays false.
            if (walletActive) walletDao.deleteAllWallets()
        }
    }

    /**
     * Starts at zero and backs observeBalance through balanceFlow. fetchWalletLimit writes to
     * balance, not to this field.
     */
    private val _balance = MutableStateFlow(BigDecimal.ZERO)

    /**
     * Opens no transaction of its own. The no-argument syncPaymentMethods calls it inside one,
     * while switchWalletType calls it directly.
     */
    private suspend fun deleteWalletsByType(type: WalletType) {
        var hadDefault = false
        for (wallet in walletDao.getWalletsByType(type)) {
            if (wallet.isActive) {
                hadDefault = true
            }
            walletDao.deleteWalletById(wallet.id)
        }
        // A removed wallet was the default one, so another default has to be picked
        if (hadDefault) {
            walletDao.setSetelWalletActive()
        }
    }

    /**
     * Deletes one wallet by id and picks no new active wallet, unlike deleteWalletsByType, or
     * deleteCardWallet when its flag is set.
     */
    override suspend fun deleteWallet(walletId: String) {
        withContext(dispatchersProvider.ioDispatcher) {
            db.withTransaction {
                walletDao.deleteWalletById(walletId)
            }
        }
    }

    /**
     * Passes all four values unchanged to the DuitNow transfer receipt download, on the io
     * dispatcher.
     */
    private suspend fun getTransactionReceipt(
        transactionId: String,
        referenceId: String,
        type: TransactionDto.TypeEnum,
        subtype: TransactionDto.SubtypeEnum,
    ): Either<DomainError, ResponseBody> =
        withContext(dispatchersProvider.ioDispatcher) {
            receiptService.downloadDuitNowTransferReceipt(transactionId, referenceId, type, subtype)
        }

    /**
     * Replaces the whole payment method table and then adds wallet rows for the new methods. The
     * delete, the save and the wallet writes commit together, and a failure in any of them rolls
     * all back. Wallet rows of methods that have gone are not deleted by this call.
     */
    override suspend fun savePaymentMethods(paymentMethods: List<PaymentMethod>) {
        db.withTransaction {
            paymentMethodDao.deleteAll()
            paymentMethodDao.saveAll(paymentMethods)
            // saveWallets opens its own runInTransaction inside this transaction.
            saveWallets(paymentMethods.toArrayList())
        }
    }

    private suspend fun getSignedReceipt(
        first: String,
        second: String,
        third: String,
    ): Either<DomainError, ResponseBody> =
        withContext(dispatchersProvider.ioDispatcher) {
            // The three values joined with "-" are hashed and sent along as a checksum
            val checksum = "$first-$second-$third".hash(HashAlgorithm.SHA256)
            // Example: values u1, r9 and fuel are hashed as the text u1-r9-fuel. The three raw
            // values are sent as well, so the order of arguments must match between the hash and
            // the call.
            receiptService.downloadPdfReceipt(first, second, third, checksum)
        }

    /**
     * Stores the main SETEL wallet and keeps the loyalty record pointing at it. A wallet of any
     * other type is ignored without error.
     */
    private suspend fun saveSetelWallet(wallet: Wallet) {
        if (wallet.type != WalletType.SETEL) {
            return
        }
        runInTransaction {
            // Also true when no loyalty record exists, since null differs from the id, so
            // updateWalletId is called in that case too.
            if (loyaltyDao.getLoyalty()?.walletId != wallet.id) {
                loyaltyDao.updateWalletId(wallet.id)
            }
            // clearWalletsOfType runs for SETEL, with this wallet's id passed as the list, before
            // the new row is saved.
            walletDao.clearWalletsOfType(WalletType.SETEL, listOf(wallet.id))
            walletDao.saveWallet(wallet)
        }
    }

    private suspend fun downloadReceipt(referenceId: String): Either<DomainError, ResponseBody> =
        withContext(dispatchersProvider.ioDispatcher) {
            receiptService.downloadQrPaymentReceipt(referenceId)
        }

    /**
     * Both calls commit together. clearWalletSession runs this, for example when isScreenVisited
     * finds a cardless SmartPay wallet that is disabled or overdue.
     */
    private suspend fun clearWallets() {
        db.withTransaction {
            walletDao.deleteAllWallets()
            walletDao.setSetelWalletActive()
        }
    }

    /**
     * The id must be the stored wallet id, with the card_ prefix for cards. Example: selectWallet
     * with card_7 passes card_7 to clearCardData.
     */
    override suspend fun selectWallet(walletId: String) = clearCardData(walletId)

    private suspend fun clearCardData(walletId: String?) {
        // Clears every wallet's active flag, then marks walletId active, in one transaction.
        db.withTransaction {
            walletDao.deleteAllWallets()
            // With a null id only deleteAllWallets runs, and no wallet is marked afterwards.
            walletId?.let { walletDao.removeWallet(it) }
        }
    }

    private suspend fun fetchExpiryWallet(): Either<DomainError, ExpiryWalletDto> = withContext(dispatchersProvider.backgroundDispatcher) {
        expiryWalletService.getExpiryBalance()
    }

    // Checks whether the screen's last used payment method still matches a stored wallet
    // (by wallet id, card id or as a Setel Share wallet) and reselects it when needed.
    suspend fun isScreenVisited(screenName: ScreenName): Boolean {
        // Set inside the transaction lambda and read after it. It stays false when the screen has
        // no entry or when none of the three matches below is found.
        var isVisited = false
        db.withTransaction {
            val lastUsedPayment = lastUsedPaymentMethodDao.findByScreen(screenName)
            // An entry with no payment method id ends the transaction, and the result stays false.
            val lastUsedWalletId = lastUsedPayment?.paymentMethodId ?: return@withTransaction
            val existingWallets = walletDao.getAllWallets()
            val currentWallet = walletDao.getActiveWallet()

            existingWallets.firstOrNull { it.id == lastUsedWalletId }?.let { wallet ->
                isVisited = true
                // Reads the matched wallet again through its observed query, taking the first
                // emission. That value can be null, which is why the checks below use safe calls.
                val wallet = observeWalletById(lastUsedWalletId).first()
                // A cardless SmartPay wallet that is not enabled, or is overdue, is not
                // reselected; the whole wallet session is reset instead. The screen still counts
                // as visited.
                if (wallet?.isCardlessSmartpay == true && !wallet.isEnabledAndNotOverdue) {
                    clearWalletSession()
                } else if (lastUsedWalletId != currentWallet?.id) {
                    selectWallet(lastUsedWalletId)
                }
                return@withTransaction
            }

            // Second try: the stored id is a raw card id. Example: an entry holding 123 matches
            // the wallet whose cardId is 123; if the active wallet's cardId differs, selectWallet
            // gets card_123.
            existingWallets.firstOrNull {
                it.cardId == lastUsedWalletId
            }?.let { card ->
                isVisited = true
                if (lastUsedWalletId != currentWallet?.cardId) {
                    selectWallet("card_" + lastUsedWalletId)
                }
                return@withTransaction
            }

            // Third try, only for Setel Share entries: the first SETEL_SHARE wallet is selected,
            // whatever id the entry holds.
            if (lastUsedPayment.isSetelShare) {
                existingWallets.firstOrNull {
                    it.type == WalletType.SETEL_SHARE
                }?.let { wallet ->
                    isVisited = true
                    if (lastUsedWalletId != currentWallet?.id) {
                        selectWallet(wallet.id)
                    }
                }
            }
        }

        return isVisited
    }

    private suspend fun fetchExpiryTransactions(): Either<DomainError, ExpiryTransactionSuccessDto> = withContext(dispatchersProvider.backgroundDispatcher) {
        expiryWalletService.getExpiryTransactions()
    }

    /**
     * Calls updateCreditCard on the background dispatcher, the same service call setDefaultCard
     * makes.
     */
    override suspend fun fetchCreditCard(cardId: String): Either<DomainError, CreditCardSuccessDto> = withContext(dispatchersProvider.backgroundDispatcher) {
        creditCardService.updateCreditCard(cardId)
    }

    /**
     * Fetches the provider credentials and turns them into an Ipay88Config. Service errors pass
     * through without any decryption being attempted.
     */
    private suspend fun fetchMobileAppConfig(): Either<DomainError, Ipay88Config> = withContext(dispatchersProvider.backgroundDispatcher) {
        creditCardService.getProviderCredentials().map {
            decryptMobileAppConfig(it)
        }
    }

    // Decrypts the provider payload into the mobile app configuration.
    private fun decryptMobileAppConfig(provider: ProviderCredentialsDto): Ipay88Config {
        // Decrypts the payload together with the provider's data array; the result is read as JSON
        // text below.
        val data = AesDecryptor.decrypt(
            "REPLACE_WITH_KEY",
            provider.providerData.data.toTypedArray(),
            provider.payload
        )

        // A new Gson instance parses the text into MobileAppConfigurationDto, and toIpay88Config
        // maps that to the returned config.
        val json = Gson().fromJson(data, MobileAppConfigurationDto::class.java)

        return json.toIpay88Config()
    }

    /**
     * Runs only the gift card part of the sync, the syncPaymentMethods overload that takes a list,
     * not the network sync of the same name.
     */
    private suspend fun updatePaymentMethods(paymentMethods: List<PaymentMethodDto>) {
        withContext(dispatchersProvider.backgroundDispatcher) {
            syncPaymentMethods(paymentMethods)
        }
    }

    private suspend fun fetchAddCardEncryption(): Either<DomainError, AddCardEncryptResponse> =
        withContext(dispatchersProvider.backgroundDispatcher) {
            creditCardService.getAddCardEncryptKey()
        }

    /**
     * The request is signed with POST before it is sent; saveCard signs the same kind of request
     * with PUT, so the method given to the signature differs between the two paths.
     */
    private suspend fun submitAddCard(request: SubmitAddCardRequest): Either<DomainError, SubmitAddCardResponse> =
        withContext(dispatchersProvider.backgroundDispatcher) {
            creditCardService.submitAddCard(request.attachSignature(tokenManager.accessToken, "POST"))
        }

    private suspend fun fetchAutoTopUp(): Either<DomainError, AutoTopUpResponse> =
        withContext(dispatchersProvider.backgroundDispatcher) {
            // Successful results are cached in autoTopUpState before being returned; errors are
            // returned without touching the cache.
            val result = walletsService.getAutoTopup()
            if (result is Either.Value) {
                autoTopUpState.value = result.value
            }
            result
        }

    /**
     * Returns the card list without storing it; fetchCreditCardsFromApi is the variant that saves
     * the cards to the database.
     */
    override suspend fun fetchCreditCards(): Either<DomainError, List<CreditCardSuccessDto>> =
        withContext(dispatchersProvider.backgroundDispatcher) {
            if (isBindCard20Enabled()) {
                creditCardService.getSchemeCards()
            } else {
                creditCardService.indexCreditCards()
            }
        }

    private suspend fun fetchConvenienceFee(amount: BigDecimal): Either<DomainError, ConvenienceFee> =
        withContext(dispatchersProvider.backgroundDispatcher) {
            walletsService.getConvenienceFee(amount)
        }

    /**
     * Gift card part of the sync. With the virtual gift card flag on, syncGiftCardWallet updates
     * the gift card rows from the list inside a transaction; with it off, every stored gift card
     * wallet is removed.
     */
    private suspend fun syncPaymentMethods(paymentMethodList: List<PaymentMethodDto>) {
        withContext(dispatchersProvider.backgroundDispatcher) {
            if (featureManager.isEnabled(FeatureFlag.EnableVirtualGiftCardFlag)) {
                db.withTransaction {
                    syncGiftCardWallet(
                        paymentMethods = paymentMethodList,
                        repository = this@WalletRepositoryImpl
                    )
                }
            } else {
                refreshGiftCardWallets()
            }
        }
    }

    /**
     * One-time pull of the server's last-used methods. It repeats on each call until the V2 key
     * reads false, and a failed fetch returns without changing either key, so the next sync tries
     * again.
     */
    private suspend fun syncLastUsedPaymentMethod(paymentMethodList: List<PaymentMethodDto>) {
        withContext(dispatchersProvider.backgroundDispatcher) {
            if (!preferenceManager.getBoolean(
                    "KEY_SYNC_LAST_USED_PAYMENT_METHOD_V2",
                    true
                )
            ) return@withContext

            // Only the server's answer is written locally, through saveLastUsedPaymentMethods in
            // one transaction.
            val paymentMethodResponse = paymentMethodService.getLastUsedPaymentMethod()
            when (paymentMethodResponse) {
                is Either.Value -> {
                    db.withTransaction {
                        saveLastUsedPaymentMethods(
                            repository = this@WalletRepositoryImpl,
                            response = paymentMethodResponse.value
                        )
                    }
                }

                else -> return@withContext
            }
            // The V2 key is cleared only once the FUEL entry matches a stored wallet. Otherwise it
            // stays true, and this pull runs again on the next sync.
            if (isScreenVisited(screenName = ScreenName.FUEL)) {
                preferenceManager.putBoolean(
                    "KEY_SYNC_LAST_USED_PAYMENT_METHOD_V2",
                    false
                )
            } else {
                val lastUsedPaymentMethod = screenConfigDao.findByScreen(screen = ScreenName.FUEL)
                if (lastUsedPaymentMethod?.paymentMethodId != null) {
                    // Circles methods are matched by id, cards by card id with id as fallback
                    val paymentMethodIds = paymentMethodList.map { paymentMethod ->
                        if (paymentMethod.isCirclesMethod) {
                            paymentMethod.id
                        } else {
                            paymentMethod.card?.cardId ?: paymentMethod.id
                        }
                    }
                    val selectedPaymentMethodId = lastUsedPaymentMethod.paymentMethodId
                    // Example: a Circles method c1 gives c1, a card method p7 with card id k7
                    // gives k7, and one without a card gives p7. A FUEL entry holding p7 then
                    // matches only in the last case.
                    val isMatch = paymentMethodIds.contains(selectedPaymentMethodId)
                    if (!isMatch) {
                        // No match: clearTransactions repoints the entries that hold the missing
                        // method to the SETEL wallet.
                        resetLastUsedPaymentMethod(paymentMethodId = selectedPaymentMethodId)
                    }
                }
            }
            // The non-V2 key is set to false on every path that gets past the fetch, whether or
            // not the V2 key was cleared.
            preferenceManager.putBoolean("KEY_SYNC_LAST_USED_PAYMENT_METHOD", false)
        }
    }

    private val _referenceIds: SharedFlow<String> = MutableSharedFlow()

    /**
     * invoke on a dispatcher is the kotlinx coroutines shorthand for withContext, so the read runs
     * on io. Only the balance is kept from the response, and nothing is cached.
     */
    override suspend fun fetchBalance(): Either<DomainError, BigDecimal> = dispatchersProvider.ioDispatcher {
        walletsService.readWallet().map { it.balance }
    }

    /**
     * Network sync of every wallet kind from one payment method list. A failed fetch returns
     * before any local change and leaves paymentMethodsState as it was.
     */
    private suspend fun syncPaymentMethods() {
        val result = paymentMethodService.getPaymentMethods()
        if (result !is Either.Value) return
        val paymentMethods = result.value

        database.withTransaction {
            // Only the first Circles method is saved as the Setel Share wallet.
            val circlesMethod = paymentMethods.firstOrNull { it.isCirclesMethod }
            if (circlesMethod == null) {
                // With no Circles method, all Setel Share wallets are removed. Returning from the
                // transaction lambda ends only the transaction, so the rest of the sync below
                // still runs.
                deleteWalletsByType(WalletType.SETEL_SHARE)
                return@withTransaction
            }
            // The ids of all Circles methods are passed, not only the one saved below.
            walletDao.clearWalletsOfType(
                WalletType.SETEL_SHARE,
                paymentMethods.filter { it.isCirclesMethod }.map { it.id.orEmpty() }
            )
            walletDao.saveWallet(circlesMethod.toSetelShareWallet())
        }

        // Order: SmartPay wallets, gift cards, sub wallet rows, then the one-time sub wallet
        // repointing, which runs after the sub wallet rows are written. paymentMethodsState is
        // published last, after all local writes.
        syncSmartPayWallets(paymentMethods)
        syncPaymentMethods(paymentMethods)
        syncSubWallets(paymentMethods)
        syncSubWallet(paymentMethods)
        paymentMethodsState.value = paymentMethods
    }

    private suspend fun fetchLastTopupMethod(): Either<DomainError, LastTopupMethodResponse> =
        paymentMethodService.getLastTopupMethod()

    /**
     * Writes either the cardless SmartPay wallet or the card SmartPay wallets, never both in one
     * call: the cardless branch saves one wallet, while the else branch first removes every
     * cardless wallet.
     */
    private suspend fun syncSmartPayWallets(
        paymentMethods: List<PaymentMethodDto>
    ) = dispatchersProvider.ioDispatcher {
        val isCardlessSmartPay = featureManager.isEnabled(FeatureFlag.RetailFleetEnableCardlessSmartpay)
        val smartPayCardlessWallet = paymentMethods.firstOrNull { it.isCardlessSmartpay() && !it.isCirclesMethod }
        val status = smartPayCardlessWallet?.card?.status

        // The cardless path needs all three: the flag, a cardless method that is not a Circles
        // method, and a card status. Example: with the flag on but no status on that method's
        // card, the else branch runs and removes the stored cardless wallets.
        if (isCardlessSmartPay && smartPayCardlessWallet != null && status != null) {
            walletDao.clearWalletsOfType(WalletType.CARDLESS_SMARTPAY, listOf(smartPayCardlessWallet.id.orEmpty()))
            walletDao.saveWallet(smartPayCardlessWallet.toCardlessSmartpayWallet(status))
            // The fleet sync timestamp is written after the cardless save, and in the else branch
            // only when no card SmartPay wallet is found.
            preferenceManager.putLong("KEY_FLEET_LAST_SYNC_TIMESTAMP", System.currentTimeMillis())
        } else {
            refreshCardlessWallets()

            val smartpayWallets = paymentMethods
                .filter { it.isSmartpay() && !it.isCirclesMethod }
                .filter { it.card?.status != null }
                .map { method -> method.toSmartpayWallet(method.card!!.status!!) }

            if (smartpayWallets.isEmpty()) {
                preferenceManager.putLong("KEY_FLEET_LAST_SYNC_TIMESTAMP", System.currentTimeMillis())
                return@ioDispatcher
            }

            // Every wallet is saved before any maintenance flag is set, and both passes run in one
            // transaction.
            database.withTransaction {
                smartpayWallets.forEach { walletDao.saveWallet(it) }
                smartpayWallets.forEach { walletDao.setMaintenance(it.id, it.isMaintenance) }
            }
        }
    }

    private suspend fun fetchWallet(walletId: String): Either<DomainError, ReadWalletSuccess> =
        paymentMethodService.getBalance(walletId)

    /**
     * Only sub wallets with an active card are saved; inactive ones are left as stored. Name, icon
     * and description come from remote config and are all null when that value is null.
     */
    private suspend fun syncSubWallets(
        paymentMethods: List<PaymentMethodDto>,
    ) = dispatchersProvider.ioDispatcher {
        val subWalletSettings: SubWalletSettings? =
            featureManager.getValue(
                FeatureFlag.PaymentMethodSubwalletsFlag,
                SubWalletSettings(),
                SubWalletSettings::class.java
            )

        database.withTransaction {
            paymentMethods
                .filter { it.isSubWallet() && it.isCardActive() }
                .forEach { paymentMethod ->
                    walletDao.saveWallet(
                        paymentMethod.toSubWallet(subWalletSettings?.name, subWalletSettings?.walletIcon, subWalletSettings?.description?.toMultilingualText())
                    )
                }
        }
    }

    /** Network calls */
    suspend fun getEWalletPaymentDetail(paymentId: String): Either<DomainError, EWalletScanQRResponse> =
        withContext(dispatchersProvider.mainDispatcher) {
            eWalletsService.getEWalletPaymentDetail(paymentId)
        }

    /** Fetches the payment methods from the network and keeps them in the payment methods state */
    suspend fun getPaymentMethods(): Either<DomainError, List<PaymentMethodDto>> =
        withContext(dispatchersProvider.backgroundDispatcher) {
            // Unlike the no-argument syncPaymentMethods, this only updates the state flow and
            // writes no wallet rows.
            walletService2.getPaymentMethods().also {
                if (it is Either.Value) {
                    paymentMethodsState.value = it.value
                }
            }
        }

    /**
     * On success the transaction id becomes the pending id and is appended to the pending list; a
     * failure stores nothing.
     */
    suspend fun topupBankAccount(
        input: BankAccountTopupInput,
        source: TopupSource,
    ): Either<DomainError, BankAccountTopupSuccess> =
        withContext(dispatchersProvider.mainDispatcher) {
            val either =
                walletsService.topupViaBankAccount(input)
            if (either is Either.Value) {
                preferenceManager.putAsString("KEY_PENDING_TRANSACTION_ID", either.value.paymentTransactionId)
                val list = preferenceManager.getStringList("KEY_LIST_PENDING_TRANSACTION", ArrayList())
                // Example: a stored list holding t1 plus a new t2 gives t1, t2. The same id added
                // twice is kept twice.
                list.add(either.value.paymentTransactionId)
                preferenceManager.putStringList("KEY_LIST_PENDING_TRANSACTION", list)
            }
            either
        }

    suspend fun topupWallet(input: CreateWalletTopupInput): Either<DomainError, CreateWalletTopupResponse> =
        withContext(dispatchersProvider.mainDispatcher) {
            // V2 when isTopup20Enabled, otherwise V1. copy leaves the caller's input object
            // unchanged.
            val version = if (isTopup20Enabled()) TopupVersion.V2 else TopupVersion.V1
            val metaWithVersion = input.meta.copy(topupVersion = version)
            val modifiedInput = input.copy(meta = metaWithVersion)
            val either =
                walletsService.topupViaCreditCard(modifiedInput)
            if (either is Either.Value) {
                preferenceManager.putAsString("KEY_PENDING_TRANSACTION_ID", either.value.data?.referenceId.orEmpty())
                val list = preferenceManager.getStringList("KEY_LIST_PENDING_TRANSACTION", ArrayList())
                list.add(either.value.data?.referenceId.orEmpty())
                preferenceManager.putStringList("KEY_LIST_PENDING_TRANSACTION", list)
                // Unlike the other top-ups, the reference id is also emitted on referenceEvents,
                // which observeMessages exposes through referenceIds.
                referenceEvents.emit(either.value.data?.referenceId.orEmpty())
            }
            either
        }

    /**
     * Delegates to the no-argument fetchWallet, which reads the wallet from the network and stores
     * it on success.
     */
    override suspend fun getWallet(): Either<DomainError, Wallet> = fetchWallet()

    /**
     * Finds the main wallet among the wallets stored in the local database
     */
    suspend fun findMainWallet(): Wallet? =
        withContext(dispatchersProvider.mainDispatcher) {
            // Reads only the local database; returns null when no SETEL wallet is stored.
            walletDao.getAllWallets().find { it.isSetel }
        }

    suspend fun topupShopeePay(input: ShopeePayTopupInput): Either<DomainError, CreateTopupResponse> =
        withContext(dispatchersProvider.mainDispatcher) {
            val either =
                walletsService.topupViaShopeePay(input)
            if (either is Either.Value) {
                // ShopeePay results carry the transaction id, which is recorded the same way as in
                // the other top-ups.
                val id = either.value.transaction.id
                preferenceManager.putAsString("KEY_PENDING_TRANSACTION_ID", id)
                val list = preferenceManager.getStringList("KEY_LIST_PENDING_TRANSACTION", ArrayList())
                list.add(id)
                preferenceManager.putStringList("KEY_LIST_PENDING_TRANSACTION", list)
            }
            either
        }

    suspend fun getSubWalletBalances(): Either<DomainError, SubWalletBalancesResponse> =
        withContext(dispatchersProvider.mainDispatcher) {
            val either = walletsService.getBalances()
            if (either is Either.Value) {
                // Balances are cached only on success; an error keeps the previous value in
                // subWalletBalances.
                subWalletBalances.value = either.value
            }
            either
        }

    suspend fun topupGrabPay(input: GrabPayTopupInput): Either<DomainError, GrabPayTopupSuccess> =
        withContext(dispatchersProvider.mainDispatcher) {
            val either =
                walletsService.topupViaGrabPay(input)
            if (either is Either.Value) {
                // A success without a reference id stores nothing in preferences.
                either.value.referenceId?.let {
                    preferenceManager.putAsString("KEY_PENDING_TRANSACTION_ID", it)
                    val list = preferenceManager.getStringList("KEY_LIST_PENDING_TRANSACTION", ArrayList())
                    list.add(it)
                    preferenceManager.putStringList("KEY_LIST_PENDING_TRANSACTION", list)
                }
            }
            either
        }

    /**
     * Replays the last added card wallet to late collectors. With DROP_LATEST, emit never
     * suspends, so saveCreditCard is not held up by slow collectors.
     */
    private val walletUpdateEvents = MutableSharedFlow<Wallet?>(replay = 1, onBufferOverflow = DROP_LATEST)
    /**
     * Same replay-one, drop-latest policy as walletUpdateEvents: a late collector sees the last
     * reference, and emitters never suspend.
     */
    private val referenceEvents = MutableSharedFlow<String>(replay = 1, onBufferOverflow = DROP_LATEST)

    suspend fun autoTopUp(input: AutoTopUpInput): Either<DomainError, AutoTopUpResponse> = withContext(dispatchersProvider.mainDispatcher) {
        // apply returns the service result itself; a success is also copied into autoTopUpState.
        walletsService.updateAutoTopup(input).apply {
            (this as? Either.Value)?.value?.let {
                autoTopUpState.value = it
            }
        }
    }

    private suspend fun fetchBankTopupMethods(): Either<DomainError, List<BankTopupMethod>> = withContext(dispatchersProvider.mainDispatcher) {
        walletsService.getTopupSupportedBanks()
    }

    /**
     * Turns stored payment methods into wallet rows and saves each one. An empty result skips the
     * transaction, and existing wallet rows are never removed here.
     */
    internal fun saveWallets(paymentMethods: ArrayList<PaymentMethod>) {
        val wallets = paymentMethods.toWalletList()
        if (wallets.isNotEmpty()) {
            runInTransaction {
                wallets.forEach { walletDao.saveWallet(it) }
            }
        }
    }

    /**
     * Both deleteCard and the card list fetches choose their endpoints by this check.
     */
    private fun isBindCard20Enabled(): Boolean {
        return featureManager.isEnabled(FeatureFlag.PaymentBindCard20Flag, true)
    }

    /**
     * isLocalUpdate from updateLastUsedPaymentMethod arrives here as saveToDatabase.
     */
    private suspend fun lastUsedPaymentMethod(lastUsed: LastUsedPaymentMethod, saveToDatabase: Boolean): Either<DomainError, LastUsedPaymentMethodResponse> =
        withContext(dispatchersProvider.mainDispatcher) {
            // The local copy is written before the network call and is not rolled back if that
            // call fails, so the db can hold a choice the server never received.
            if (saveToDatabase) {
                db.withTransaction {
                    screenConfigDao.upsertAll(listOf(lastUsed))
                }
            }

            // A Setel Share entry sends meta holding true; any other entry sends null meta, so the
            // server only receives the flag when it is set.
            val setelShareMeta = if (lastUsed.isSetelShare) MetaLastUsedPaymentMethod(lastUsed.isSetelShare) else null
            walletService2.updateLastUsedPaymentMethod(
                ScreenData(
                    lastUsed.paymentMethodId,
                    setelShareMeta,
                    lastUsed.screen
                )
            )
        }

    private fun isTopup20Enabled() = featureManager.isEnabled(FeatureFlag.WalletTopupTopup20On, false)

    /**
     * Persist wallet changes in a Room transaction.
     */
    private suspend fun saveWalletInTransaction(wallet: Wallet) {
        // Writes a single wallet in its own transaction; fetchWallet and storeWallet both use it.
        db.withTransaction {
            walletDao.saveWallet(wallet)
        }
    }

    private suspend fun fetchCreditCardsFromApi(): Either<DomainError, List<CreditCardSuccessDto>> =
        withContext(dispatchersProvider.mainDispatcher) {
            // Uses the same bind card switch as fetchCreditCards, so both fetch paths read from
            // the same endpoint.
            val response = if (isBindCard20Enabled()) creditCardService.getSchemeCards() else creditCardService.indexCreditCards()
            // Only a successful, non-null card list is saved; errors pass through to the caller
            // without touching the db.
            response.apply {
                (this as? Either.Value)?.value?.let { cards ->
                    runInTransaction {
                        saveCreditCards(this@WalletRepositoryImpl, cards)
                    }
                }
            }
        }

    override suspend fun validateGiftCard(
        input: ValidateGiftCardInput
    ): Either<DomainError, GiftCardRestrictionResponse>  = withContext(dispatchersProvider.backgroundDispatcher) {
        walletsService.validateGiftCard(input)
    }

    private suspend fun duitNowPayment(
        paymentIntentId: String,
        input: DuitNowPaymentInput
    ): Either<DomainError, DuitNowSessionResponse> = withContext(dispatchersProvider.mainDispatcher) {
        duitNowService.payWithDuitNow(
            paymentIntentId = paymentIntentId,
            input = input
        )
    }

    private suspend fun payWithScanQr(
        qrCode: String,
        input: PayWithScanQRCodeInput
    ): Either<DomainError, PayWithScanQRCodeResponse> = withContext(dispatchersProvider.mainDispatcher) {
        walletService2.payWithScanQRCode(qrCode, input)
    }

    private val paymentMethodDtos: StateFlow<List<PaymentMethodDto>> = MutableStateFlow(emptyList())

    override suspend fun preparePurchase(
        method: String,
        merchantId: String
    ): Either<DomainError, PreparePurchaseResponse> = withContext(dispatchersProvider.ioDispatcher) {
        // Passes method and merchantId unchanged to preparePurchase on the io dispatcher.
        duitNowService.preparePurchase(method, merchantId)
    }

    suspend fun getCheckoutReceipt(id: String): Either<DomainError, CheckoutReceiptOrderResponse> =
        withContext(dispatchersProvider.ioDispatcher) {
            eWalletsService.fetchCheckoutReceipt(id)
        }

    suspend fun getOptReceipt(id: String): Either<DomainError, OPTReceiptResponse> =
        withContext(dispatchersProvider.ioDispatcher) {
            eWalletsService.fetchOptReceipt(id)
        }

    suspend fun getPosReceipt(id: String): Either<DomainError, POSReceiptResponse> =
        withContext(dispatchersProvider.ioDispatcher) {
            eWalletsService.fetchPosReceipt(id)
        }

    override suspend fun addGiftCard(input: AddGiftCardInput): Either<DomainError, AddGiftCardResponse> =
        withContext(dispatchersProvider.backgroundDispatcher) {
            walletsService.addGiftCard(input)
        }

    suspend fun payWithScanQrCode(
        qrCode: String,
        type: TransactionDto.TypeEnum
    ): Either<DomainError, PayWithScanQRCodeResponse> = withContext(dispatchersProvider.ioDispatcher) {
        // Reads the scan QR history for this code on the io dispatcher; no payment is made here.
        duitNowService.readPayWithScanQRHistory(qrCode, type)
    }

    // Signs the request with a SHA-256 hash of the HTTP method, access token and JSON body.
    private fun SubmitAddCardRequest.attachSignature(
        accessToken: String,
        httpMethod: String,
        isDefault: Boolean = false
    ): SubmitAddCardRequest {
        // Fields go in this order: cardId, encryptedCardDetails, encryptedSessionKey, isDefault,
        // userId, since toMap keeps insertion order. A null cardId or session key is left out,
        // while null card details or a null user id become empty strings.
        val signatureBody = listOfNotNull(
            cardId?.let { "cardId" to it },
            "encryptedCardDetails" to (encryptedCardDetails ?: ""),
            encryptedSessionKey?.let { "encryptedSessionKey" to it },
            "isDefault" to isDefault,
            "userId" to (userId ?: "")
        ).toMap()
        // HTML escaping is off, so characters such as = or & appear in the JSON as written rather
        // than as escape sequences, and the hash covers that exact text.
        val json = GsonBuilder().disableHtmlEscaping().create().toJson(signatureBody)
        // Example: method POST, token T and JSON J give the text POST;T;J, and its SHA-256 hash
        // replaces the request's signature field. isDefault keeps its default false at both call
        // sites.
        val signature = "$httpMethod;$accessToken;$json"
        val signatureHash = signature.hash(HashAlgorithm.SHA256)
        return copy(signature = signatureHash)
    }

    override suspend fun fetchWallet(): Either<DomainError, Wallet> = withContext(dispatchersProvider.ioDispatcher) {
        // Maps the read result to the SETEL wallet and stores it only on success; an error leaves
        // the stored wallet as it was.
        val result = walletsService.readWallet().map { success -> success.toSetelWallet() }
        if (result is Either.Value) {
            saveWalletInTransaction(result.value)
        }
        result
    }

    suspend fun fetchWalletLimit(): Either<DomainError, BigDecimal> = withContext(dispatchersProvider.ioDispatcher) {
        // Scale 0 with DOWN truncates toward zero: a limit of 1999.75 gives 1999.
        val result = walletsService.getWalletLimit().map { success ->
            BigDecimal(success.limit.toString()).setScale(0, RoundingMode.DOWN)
        }
        // The cached limit is only overwritten on success; an error leaves the last known value in
        // balance.
        if (result is Either.Value) {
            balance.value = result.value
        }
        result
    }

    suspend fun sendWalletRequest(value: String): Either<DomainError, Response<Unit>> =
        withContext(dispatchersProvider.ioDispatcher) {
            walletsService.cancelTopup(value)
        }

    suspend fun updateLocalPaymentMethod(id: String, value: String) {
        withContext(dispatchersProvider.backgroundDispatcher) {
            // Nothing to store unless both values are present
            if (id.isEmpty() || value.isEmpty()) return@withContext
            database.withTransaction {
                // Takes one snapshot of observeAll and replaces the token of the method with this
                // id; when no method matches, nothing changes.
                paymentMethodDao.observeAll().first().firstOrNull { it.id == id }?.let { paymentMethodDao.updateSuspend(it.copy(token = value)) }
            }
        }
    }

    suspend fun submitWalletUpdate(
        walletId: String,
        field: String,
        value: String,
        token: String
    ): Either<DomainError, EmptyResponse> {
        return withContext(dispatchersProvider.backgroundDispatcher) {
            // changeWalletPin receives token before value, the reverse of this method's parameter
            // order.
            walletsService.changeWalletPin(walletId, field, token, value)
        }
    }

    suspend fun resendOrderReceipt(
        id: String
    ): Either<DomainError, ResendReceiptStatusSuccessDto> {
        return withContext(dispatchersProvider.backgroundDispatcher) {
            receiptService.resendCheckoutOrder(id)
        }
    }

    override suspend fun checkWalletStatus(): Either<DomainError, CheckWalletStatusSuccess> {
        return withContext(dispatchersProvider.backgroundDispatcher) {
            walletsService.checkWalletStatus()
        }
    }

    override suspend fun resendTopupReceipt(
        id: String
    ): Either<DomainError, ResendReceiptStatusSuccessDto> {
        return withContext(dispatchersProvider.backgroundDispatcher) {
            walletsService.resendTopupReceipt(id)
        }
    }

    override suspend fun confirmDuitNowTransfer(
        proxyType: ProxyType,
        paymentIntentId: String,
        input: DuitNowTransferConfirmationInput
    ): Either<DomainError, DuitNowSessionResponse> {
        return withContext(dispatchersProvider.backgroundDispatcher) {
            // BANK_OR_EWALLET confirms a transfer session; any other proxy type confirms a
            // pay-to-account session.
            if (proxyType == ProxyType.BANK_OR_EWALLET) {
                duitNowService.confirmDuitNowTransferSession(paymentIntentId, input)
            } else {
                duitNowService.confirmDuitNowPayToAccountSession(paymentIntentId, input)
            }
        }
    }

    suspend fun resendStoreReceipt(
        id: String
    ): Either<DomainError, ResendReceiptStatusSuccessDto> {
        return withContext(dispatchersProvider.backgroundDispatcher) {
            receiptService.resendStoreOrder(id)
        }
    }

    suspend fun saveCard(
        id: String,
        request: SubmitAddCardRequest
    ): Either<DomainError, AddCardResponse> {
        return withContext(dispatchersProvider.backgroundDispatcher) {
            // The request is signed with PUT before being sent under this id.
            creditCardService.addCard(id, request.attachSignature(tokenManager.accessToken, "PUT"))
        }
    }

    suspend fun resendPurchaseReceipt(
        id: String
    ): Either<DomainError, ResendReceiptStatusSuccessDto> {
        return withContext(dispatchersProvider.backgroundDispatcher) {
            receiptService.resendDealOrderReceipt(id)
        }
    }

    suspend fun addCard(
        card: CreditCard,
        source: AddCreditCardSource
    ): Either<DomainError, CreditCardSuccessDto> = withContext(dispatchersProvider.backgroundDispatcher) {
        // The card is saved locally only after the service returns it. runInTransaction wraps
        // saveCreditCard so its writes commit together, and an error result writes nothing.
        creditCardService.createCreditCard(card).also { either ->
            if (either is Either.Value) {
                val creditCardSuccessDto = either.value
                runInTransaction {
                    saveCreditCard(creditCardSuccessDto, source)
                }
            }
        }
    }

    /**
     * Stored from the constructor parameter so the scope getter can return it.
     */
    private val coroutineScope: CoroutineScope = coroutineScope

    /**
     * The withTransaction calls written against database use this getter; it returns the same db
     * the rest of the class uses.
     */
    override val database: ZapDatabase
        get() = db

    private val subWalletBalancesFlow: StateFlow<SubWalletBalancesResponse> = subWalletBalances.asStateFlow()

    /**
     * Sends the pin through createWalletAsync on the io dispatcher.
     */
    override suspend fun verifyPin(pin: String): Either<DomainError, Unit> = withContext(dispatchersProvider.ioDispatcher) { walletsService.createWalletAsync(pin) }

    override suspend fun createDuitNowSession(code: DuitNowSessionInput): Either<DomainError, DuitNowSessionResponse> = withContext(dispatchersProvider.mainDispatcher) { duitNowService.createDuitNowSession(code) }

    /**
     * Removes every wallet of the type and, if one of them was active, makes the SETEL wallet
     * active. It runs no transaction of its own.
     */
    suspend fun switchWalletType(type: WalletType) = deleteWalletsByType(type)

    override suspend fun storeWallet(wallet: Wallet) = saveWalletInTransaction(wallet)

    override fun observeWalletUpdates(): SharedFlow<Wallet?> = walletUpdates

    override fun clearAll() {
        // Only forgets the in-memory payment method list; stored wallets, balances and the other
        // state flows are untouched. reset and clearCachedData both end up here.
        paymentMethodsState.value = null
    }

    override fun reset() = clearAll()

    override suspend fun shouldShowScreen(screenName: ScreenName): Boolean = isScreenVisited(screenName)

    override suspend fun readWallet(id: String): Either<DomainError, ReadWalletSuccess> = fetchWallet(id)

    override suspend fun readExpiryTransaction(): Either<DomainError, ExpiryTransactionSuccessDto> = fetchExpiryTransactions()

    /**
     * distinctUntilChanged drops consecutive emissions whose lists are equal.
     */
    override fun observePaymentMethods(): Flow<List<PaymentMethod>> = paymentMethodDao.observeAll().let { flow ->
        flow.distinctUntilChanged()
    }

    override suspend fun persistWallet(wallet: Wallet) = saveSetelWallet(wallet)

    /**
     * filterNotNull holds back emissions while no active wallet is stored, so collectors receive
     * nothing until one is chosen.
     */
    override fun observeWallet(): Flow<Wallet?> = walletDao.observeActiveWallet().filterNotNull().distinctUntilChanged()

    /**
     * Read-only view of _balance, which starts at zero.
     */
    override fun observeBalance(): StateFlow<BigDecimal> = balanceFlow

    override suspend fun fetchSubWalletBalances(): Either<DomainError, SubWalletBalancesResponse> = getSubWalletBalances()

    /**
     * Emits the stored wallet list, skipping consecutive equal lists; walletEvents combines it
     * with the outage flags.
     */
    override fun observeWalletList(): Flow<List<Wallet>> = walletDao.observeWallets().let { flow ->
        flow.distinctUntilChanged()
    }

    override suspend fun getActiveWallet(): Wallet? = walletDao.getActiveWallet()

    /**
     * toList returns a new List, so removeCachedCard can rebuild the schedule without changing
     * what the preference manager returned.
     */
    override fun getTopupPlans(): List<RevalidateCardPromptSchedule> = prefManager.getRevalidateCardPromptSchedule().toList()

    /**
     * isLocalUpdate is passed on as saveToDatabase: true writes the entry locally before the
     * server call.
     */
    override suspend fun updateLastUsedPaymentMethod(lastUsedPaymentMethod: LastUsedPaymentMethod, isLocalUpdate: Boolean): Either<DomainError, LastUsedPaymentMethodResponse> = lastUsedPaymentMethod(lastUsedPaymentMethod, isLocalUpdate)

    override suspend fun getLastTopupMethod(): Either<DomainError, LastTopupMethodResponse> = fetchLastTopupMethod()

    override suspend fun clearCachedData() = clearAll()

    override suspend fun cancelTopup(referenceId: String): Either<DomainError, Response<Unit>> = withContext(dispatchersProvider.mainDispatcher) { walletsService.cancelTopup(referenceId) }

    override suspend fun createCard(
        sessionId: String,
        submitAddCardRequest: SubmitAddCardRequest
    ): Either<DomainError, AddCardResponse> = saveCard(sessionId, submitAddCardRequest)

    override suspend fun createDuitNowPayToAccountSession(input: DuitNowPayToAccountSessionInput): Either<DomainError, DuitNowSessionResponse> = withContext(dispatchersProvider.mainDispatcher) { duitNowService.createDuitNowPayToAccountSession(input) }

    override suspend fun createDuitNowTransferSession(code: DuitNowTransferSessionInput): Either<DomainError, DuitNowSessionResponse> = withContext(dispatchersProvider.mainDispatcher) { duitNowService.createDuitNowTransferSession(code) }

    override suspend fun fetchWithdrawableBalance(): Either<DomainError, BigDecimal> = withContext(dispatchersProvider.ioDispatcher) { walletsService.getIncomingBalance() }

    override suspend fun deleteCreditCard(cardId: String): Either<DomainError, Boolean> = deleteCard(cardId)

    /**
     * Calls updateCreditCard on io; no local default flag is changed here.
     */
    override suspend fun setDefaultCard(cardId: String): Either<DomainError, CreditCardSuccessDto> =
        withContext(dispatchersProvider.ioDispatcher) { creditCardService.updateCreditCard(cardId) }

    override suspend fun downloadDuitNowTransferPDFReceipt(
        userId: String,
        referenceId: String,
        transactionType: TransactionDto.TypeEnum?,
        transactionSubType: TransactionDto.SubtypeEnum?
    ): Either<DomainError, ResponseBody?> = withContext(dispatchersProvider.mainDispatcher) {
        receiptService.downloadDuitNowTransferReceipt(
            userId,
            referenceId,
            transactionType,
            transactionSubType
        )
    }

    override suspend fun downloadQRPaymentReceipt(referenceId: String): Either<DomainError, ResponseBody> = withContext(dispatchersProvider.mainDispatcher) { receiptService.downloadQrPaymentReceipt(referenceId) }

    override suspend fun getConvenienceFee(topupAmount: BigDecimal): Either<DomainError, ConvenienceFee> = fetchConvenienceFee(topupAmount)

    /**
     * Suspending readers such as getDefaultWallet wait on this same query until a default wallet
     * exists.
     */
    override fun observeDefaultWallet(): Flow<Wallet?> = walletDao.observeDefaultWallet().filterNotNull().distinctUntilChanged()

    override fun observePaymentState(): Flow<WalletOutageState> = walletEvents

    override suspend fun getAddCardEncryptPublicKey(): Either<DomainError, AddCardEncryptResponse> = fetchAddCardEncryption()

    override suspend fun getAutoTopup(): Either<DomainError, AutoTopUpResponse> = fetchAutoTopUp()

    override suspend fun getPaymentDetail(merchantId: String?): Either<DomainError, EWalletScanQRResponse> = withContext(dispatchersProvider.mainDispatcher) { eWalletsService.getEWalletPaymentDetail(merchantId) }

    override suspend fun getTopupSupportedBanks(): Either<DomainError, List<BankTopupMethod>> = fetchBankTopupMethods()

    override suspend fun createTopup(createTopupInput: CreateTopupInput): Either<DomainError, CreateTopupResponse> = withContext(dispatchersProvider.mainDispatcher) {
        walletsService.topup(createTopupInput)
    }

    private suspend fun resendReceiptImpl(id: String): Either<DomainError, ResendReceiptStatusSuccessDto> = withContext(dispatchersProvider.mainDispatcher) {
        receiptService.resendFuelReceipt(id)
    }

    private suspend fun getResendReceiptStatusImpl(id: String): Either<DomainError, ResendReceiptStatusSuccessDto> = withContext(dispatchersProvider.mainDispatcher) {
        receiptService.resendFuelReceipt(id)
    }

    /**
     * Reads the same active wallet as getActiveWallet.
     */
    override suspend fun getSelectedWallet(): Wallet? = walletDao.getActiveWallet()

    /**
     * Sends the pin through createWallet on the io dispatcher.
     */
    override suspend fun changePin(pin: String): Either<DomainError, Unit> = withContext(dispatchersProvider.ioDispatcher) { walletsService.createWallet(pin) }

    override suspend fun readCheckoutOrder(referenceId: String): Either<DomainError, CheckoutReceiptOrderResponse> = getCheckoutReceipt(referenceId)

    override suspend fun deleteCardWallet(id: String, shouldResetActiveWallet: Boolean) {
        // Example: id 42 deletes wallet card_42, and with shouldResetActiveWallet the SETEL wallet
        // is made active. The two calls are not wrapped in a transaction.
        walletDao.deleteWalletById("card_$id")
        if (shouldResetActiveWallet) walletDao.setSetelWalletActive()
    }

    override suspend fun fetchSavedCreditCards(): Either<DomainError, List<CreditCardSuccessDto>> = fetchCreditCards()

    override suspend fun topupViaBankAccount(input: BankAccountTopupInput, source: TopupSource): Either<DomainError, BankAccountTopupSuccess> = topupBankAccount(input, source)

    override suspend fun fetchWalletSummary(): Either<DomainError, Ipay88Config> = fetchMobileAppConfig()

    override suspend fun readExpiryWallet(): Either<DomainError, ExpiryWalletDto> = fetchExpiryWallet()

    /**
     * Read-only view of subWalletBalances, updated by getSubWalletBalances and
     * fetchSubWalletBalances.
     */
    override fun observeSubWalletBalances(): StateFlow<SubWalletBalancesResponse> = subWalletBalancesFlow

    /**
     * Backs observeBalance; declared after _balance, so _balance is already set when this
     * initializer runs.
     */
    private val balanceFlow: StateFlow<BigDecimal> = _balance.asStateFlow()

    override fun observePaymentMethodDtos(): StateFlow<List<PaymentMethodDto>> = paymentMethods

    override fun observeSelectedPaymentMethod(): Flow<PaymentMethod?> = paymentMethodDao.observePaymentMethod().distinctUntilChanged()

    /**
     * Replays the last top-up reference id emitted by topupWallet to each new collector.
     */
    override fun observeMessages(): SharedFlow<String?> = referenceIds

    /**
     * The scope given to the constructor; syncSubWallet and clearFleetWallets launch their work in
     * it.
     */
    override val scope: CoroutineScope
        get() = coroutineScope

    override val dispatchers: DispatcherProvider
        get() = dispatchersProvider

    /**
     * Read-only view of walletUpdateEvents, returned by observeWalletUpdates.
     */
    private val walletUpdates: SharedFlow<Wallet?> = walletUpdateEvents.asSharedFlow()

    private val paymentMethods: StateFlow<List<PaymentMethodDto>> = MutableStateFlow(emptyList())
    private val autoTopUpFlow: StateFlow<AutoTopUpResponse?> = MutableStateFlow(null)

    override suspend fun payWithDuitNow(
        paymentIntentId: String,
        input: DuitNowPaymentInput,
    ): Either<DomainError, DuitNowSessionResponse> = duitNowPayment(paymentIntentId, input)

    override suspend fun payWithScanQRCode(
        pinToken: String?,
        payWithScanQRCodeInput: PayWithScanQRCodeInput,
    ): Either<DomainError, PayWithScanQRCodeResponse> = withContext(dispatchersProvider.mainDispatcher) { paymentMethodService.payWithScanQRCode(pinToken, payWithScanQRCodeInput) }

    override suspend fun addCreditCard(
        creditCard: CreditCard,
        source: AddCreditCardSource,
    ): Either<DomainError, CreditCardSuccessDto> = addCard(creditCard, source)

    override suspend fun readOPTOrder(
        referenceId: String,
    ): Either<DomainError, OPTReceiptResponse> = getOptReceipt(referenceId)

    override suspend fun readPOSOrder(
        referenceId: String,
    ): Either<DomainError, POSReceiptResponse> = getPosReceipt(referenceId)

    override suspend fun readPayWithScanQRHistory(
        referenceId: String,
        type: TransactionDto.TypeEnum?,
    ): Either<DomainError, PayWithScanQRCodeResponse> = withContext(dispatchersProvider.mainDispatcher) { duitNowService.readPayWithScanQRHistory(referenceId, type) }

    override suspend fun resendAutoAssistance(
        referenceId: String,
    ): Either<DomainError, ResendReceiptStatusSuccessDto> = withContext(dispatchersProvider.mainDispatcher) { receiptService.resendAutoAssistance(referenceId) }

    override suspend fun resendAutoTopupOrder(
        referenceId: String,
    ): Either<DomainError, ResendReceiptStatusSuccessDto> = withContext(dispatchersProvider.mainDispatcher) { receiptService.resendAutoTopupOrder(referenceId) }

    override suspend fun resendBillsReloadsReceipt(
        referenceId: String,
    ): Either<DomainError, ResendReceiptStatusSuccessDto> = withContext(dispatchersProvider.mainDispatcher) { receiptService.resendBillsReloadsReceipt(referenceId) }

    override suspend fun resendCheckoutOrder(
        referenceId: String,
    ): Either<DomainError, ResendReceiptStatusSuccessDto> = withContext(dispatchersProvider.mainDispatcher) { receiptService.resendCheckoutOrder(referenceId) }

    override suspend fun resendDealOrderReceipt(
        referenceId: String,
    ): Either<DomainError, ResendReceiptStatusSuccessDto> = withContext(dispatchersProvider.mainDispatcher) { receiptService.resendDealOrderReceipt(referenceId) }

    override suspend fun resendDuitNowTransfer(
        referenceId: String,
        type: TransactionDto.TypeEnum?,
        subType: TransactionDto.SubtypeEnum?,
    ): Either<DomainError, ResendEWalletReceiptSuccessDto> = withContext(dispatchersProvider.mainDispatcher) { receiptService.resendDuitNowTransferReceipt(referenceId, type, subType) }

    override suspend fun resendEVChargingOrder(
        referenceId: String,
    ): Either<DomainError, ResendReceiptStatusSuccessDto> = withContext(dispatchersProvider.mainDispatcher) { receiptService.resendEvChargingOrder(referenceId) }

    override suspend fun resendInsurance(
        referenceId: String,
    ): Either<DomainError, ResendReceiptStatusSuccessDto> = withContext(dispatchersProvider.mainDispatcher) { receiptService.resendInsuranceReceipt(referenceId) }

    override suspend fun resendOPTOrder(
        referenceId: String,
    ): Either<DomainError, ResendReceiptStatusSuccessDto> = withContext(dispatchersProvider.mainDispatcher) { receiptService.resendOptOrder(referenceId) }

    override suspend fun resendPOSOrder(
        referenceId: String,
    ): Either<DomainError, ResendReceiptStatusSuccessDto> = withContext(dispatchersProvider.mainDispatcher) { receiptService.resendPosOrder(referenceId) }

    override suspend fun resendParkingOrder(
        referenceId: String,
    ): Either<DomainError, ResendReceiptStatusSuccessDto> = withContext(dispatchersProvider.mainDispatcher) { receiptService.resendParkingOrder(referenceId) }

    override suspend fun resendPosCdsOrder(
        referenceId: String,
    ): Either<DomainError, ResendReceiptStatusSuccessDto> = withContext(dispatchersProvider.mainDispatcher) { receiptService.resendPosCdsOrder(referenceId) }

    override suspend fun resendQRParkingOrder(
        referenceId: String,
    ): Either<DomainError, ResendReceiptStatusSuccessDto> = withContext(dispatchersProvider.mainDispatcher) { receiptService.resendQrParkingOrder(referenceId) }

    override suspend fun resendQRPaymentReceipt(
        referenceId: String,
    ): Either<DomainError, ResendEWalletReceiptSuccessDto> = withContext(dispatchersProvider.mainDispatcher) { receiptService.resendQrPaymentReceipt(referenceId) }

    override suspend fun resendStoreOrder(
        orderId: String,
    ): Either<DomainError, ResendReceiptStatusSuccessDto> = withContext(dispatchersProvider.mainDispatcher) { receiptService.resendStoreOrder(orderId) }

    override suspend fun resendStreetParkingOrder(
        referenceId: String,
    ): Either<DomainError, ResendReceiptStatusSuccessDto> = withContext(dispatchersProvider.mainDispatcher) { receiptService.resendStreetParkingOrder(referenceId) }

    override suspend fun resendTollOrder(
        referenceId: String,
    ): Either<DomainError, ResendReceiptStatusSuccessDto> = withContext(dispatchersProvider.mainDispatcher) { receiptService.resendTollOrder(referenceId) }

    override suspend fun replaceWalletId(oldId: String, newId: String) {
        // Passes this repository to renamePaymentMethods, which receives the old and new ids
        // unchanged.
        renamePaymentMethods(this, oldId, newId)
    }

    /**
     * A null id is passed on unchanged, and then resets every last-used entry.
     */
    override suspend fun resetLastUsedPaymentMethod(paymentMethodId: String?) {
        // For a non-null id, only the entries holding that id move to the SETEL wallet, and the
        // FUEL entry is then sent to the server.
        clearTransactions(paymentMethodId)
    }

    override suspend fun clearWalletSession() {
        // Runs clearWallets, whose two calls commit in one transaction.
        clearWallets()
    }

    override suspend fun submitAddCardRequest(
        submitAddCardRequest: SubmitAddCardRequest,
    ): Either<DomainError, SubmitAddCardResponse> = submitAddCard(submitAddCardRequest)

    override suspend fun downloadReceipt(
        userId: String,
        referenceId: String,
        type: String,
    ): Either<DomainError, ResponseBody?> = getSignedReceipt(userId, referenceId, type)

    override suspend fun fetchPaymentMethods(): Either<DomainError, List<PaymentMethodDto>> {
        return getPaymentMethods()
    }

    override suspend fun topupViaCreditCard(
        input: CreateWalletTopupInput,
    ): Either<DomainError, CreateWalletTopupResponse> = topupWallet(input)

    override suspend fun topupViaGrabPay(
        grabPayTopupInput: GrabPayTopupInput,
    ): Either<DomainError, GrabPayTopupSuccess> = topupGrabPay(grabPayTopupInput)

    override suspend fun topupViaShopeePay(
        createTopupInput: ShopeePayTopupInput,
    ): Either<DomainError, CreateTopupResponse> = topupShopeePay(createTopupInput)

    override suspend fun fetchDuitNowInstitutions(
        requireWebLoginUrl: Boolean,
    ): Either<DomainError, List<DuitNowInstitutionDto>> = withContext(dispatchersProvider.backgroundDispatcher) {
        duitNowService.fetchDuitNowInstitutions(requireWebLoginUrl)
    }

    override suspend fun updateAutoTopup(
        input: AutoTopUpInput,
    ): Either<DomainError, AutoTopUpResponse> = autoTopUp(input)

    override suspend fun syncWallets(
        serverList: ArrayList<Wallet?>,
        type: WalletType,
    ) {
        // Only removes wallets missing from the server list; it adds and updates nothing.
        removeDeletedWallets(serverList, type)
    }

    // Drops any pending prompt for this card and schedules a new one two weeks from today.
    override fun removeCachedCard(cardId: String) {
        // Filtering out this card first keeps at most one entry per card from this method.
        // Example: called on a Monday, the next prompt falls at the start of the Monday two weeks
        // later, in the device's time zone.
        val updatedSchedule = getTopupPlans()
            .filter { it.cardId != cardId }
            .toMutableList()
        updatedSchedule.add(
            RevalidateCardPromptSchedule(
                cardId = cardId,
                nextPromptTimestamp = LocalDate.now()
                    .plusWeeks(2L)
                    .atStartOfDay(ZoneId.systemDefault())
                    .toInstant()
                    .toEpochMilli()
            )
        )

        prefManager.setRevalidateCardPromptSchedule(updatedSchedule)
        // Records the current time as the last prompt time, apart from the scheduled next prompt.
        prefManager.setLastRevalidateCardPromptTimestamp(System.currentTimeMillis())
    }

    override fun observeAutoTopup(): StateFlow<AutoTopUpResponse?> {
        return autoTopUpFlow
    }

    override fun observeWalletById(
        walletId: String,
    ): Flow<Wallet?> = walletDao.observeWalletById(walletId).distinctUntilChanged()

    override suspend fun resetPin(
        phoneToken: String?,
        emailToken: String?,
        otpToken: String,
        newPin: String,
    ): Either<DomainError, EmptyResponse> = withContext(dispatchersProvider.mainDispatcher) { walletsService.changeWalletPin(phoneToken, emailToken, otpToken, newPin) }

    override suspend fun getDefaultWallet(): Wallet {
        // Suspends until a default wallet is stored, since filterNotNull skips nulls; if none is
        // ever stored, the caller waits indefinitely.
        return walletDao.observeDefaultWallet().filterNotNull().first()
    }

    // Deletes every stored wallet, resets the active wallet if one was removed,
    // and clears the fleet sync timestamp so the next sync starts fresh.
    open fun clearFleetWallets() {
        // Launched in scope and not awaited, so the method returns before any wallet is deleted.
        // The deletes run one by one, without a transaction.
        scope.launch(dispatchersProvider.backgroundDispatcher) {
            var hadActiveWallet = false
            walletDao.getAllWallets().forEach { wallet ->
                if (wallet.isActive) {
                    hadActiveWallet = true
                }
                walletDao.deleteWalletById(wallet.id)
            }
            if (hadActiveWallet) {
                walletDao.setSetelWalletActive()
            }
            preferenceManager.removeKey("KEY_FLEET_LAST_SYNC_TIMESTAMP")
        }
    }

    override suspend fun refreshWallets(screenName: ScreenName?) {
        // Runs the full network sync first, so the reselection below sees the freshly written
        // wallet rows.
        syncPaymentMethods()
        // For a given screen, reselects that screen's last used wallet through isScreenVisited;
        // its Boolean result is dropped.
        screenName?.let { isScreenVisited(it) }
    }

    /**
     * Reads the stored Setel Share wallet straight from the DAO; no network call is made.
     */
    override suspend fun getSetelShareWallet(): Wallet? = walletDao.getSetelShareWallet()
}
