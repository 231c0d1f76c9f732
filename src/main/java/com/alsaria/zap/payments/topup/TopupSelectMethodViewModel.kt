/*
 * Drives the screen for choosing a top-up method: it preselects the method used last, tracks the
 * current choice, and works out which methods are hit by outages and which maintenance window to
 * show. Per-method outage flags are observed together and given maintenance schedules from the
 * repository. They are then combined with the card and other method lists that the screen pushes
 * in through emitCreditCards and emitOtherMethods. Each combination yields a TopupOutageState,
 * which stays null until every outage flag has emitted once. Setting a default card or deleting
 * one calls the wallet repository and shows loading around the call; on success it fires
 * refreshFlow and reloads cards.
 */
package com.alsaria.zap.payments.topup

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.repo.AccountRepository
import repository.MaintenanceRepository
import repository.IndividualTopupOutage
import repository.TopupOutageState
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.DateUtils2
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import my.setel.client.model.payments.LastTopupMethodResponse
import base.BaseViewModel
import java.util.Date
import javax.inject.Inject

class TopupSelectMethodViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val walletRepo: WalletRepository,
    private val featureManager: FeatureManager,
    private val maintenanceRepo: MaintenanceRepository,
) : BaseViewModel() {

    /**
     * Holds the chosen method, null until init restores the last-used one or the screen calls
     * selectMethod. StateFlow drops a value equal to the current one, so re-selecting an equal
     * method emits nothing.
     */
    private val selectedMethodFlow: MutableStateFlow<TopupPaymentMethod?> = MutableStateFlow(null)
    private val selectedMethod: StateFlow<TopupPaymentMethod?> = selectedMethodFlow.asStateFlow()

    /**
     * Has no replay or buffer, so a refresh emitted while nothing collects refreshFlow is dropped
     * rather than queued.
     */
    private val refreshEvent: MutableSharedFlow<Unit> = MutableSharedFlow()
    val refreshFlow: SharedFlow<Unit> = refreshEvent.asSharedFlow()

    /**
     * Null means the outage pipeline in init has not produced a state yet.
     */
    private val topupStateFlow: MutableStateFlow<TopupOutageState?> = MutableStateFlow(null)
    private val topupState: StateFlow<TopupOutageState?> = topupStateFlow.asStateFlow()

    /**
     * combine emits only after both sources have emitted once, and filterNotNull holds it back
     * while the message value is null; afterwards each change to either the switch or the text
     * yields a new pair.
     */
    private val limitMessageFlow: Flow<Pair<Boolean, MultilingualText>> =
        combine(
            featureManager.observeBoolean(FeatureFlag.TOPUP_LIMIT_MESSAGE_ENABLED),
            featureManager.observeValue(
                FeatureFlag.TOPUP_LIMIT_MESSAGE,
                MultilingualText(),
                MultilingualText::class.java
            ).filterNotNull(),
        ) { isEnabled, message ->
            Pair(isEnabled, message)
        }

    /**
     * Both lists start empty, so the outage pipeline can run before the screen supplies any list;
     * in that case every card and wallet outage is pruned from the state.
     */
    private val individualMethods: MutableStateFlow<List<TopupPaymentMethod>> = MutableStateFlow(emptyList())
    private val otherMethods: MutableStateFlow<List<TopupPaymentMethod>> = MutableStateFlow(emptyList())

    /**
     * The order here is the order of the arrays emitted by individualTopupFlow, and these same
     * objects are written by it.
     */
    private val individualTopupOutages = listOf(
        IndividualTopupOutage(FeatureFlag.APP_TOPUP_MAYBANK_OUTAGE),
        IndividualTopupOutage(FeatureFlag.APP_TOPUP_CIMBBANK_OUTAGE),
        IndividualTopupOutage(FeatureFlag.APP_TOPUP_AMBANK_OUTAGE),
        IndividualTopupOutage(FeatureFlag.TopupRhbBankOutage),
        IndividualTopupOutage(FeatureFlag.APP_TOPUP_HONGLEONGBANK_OUTAGE),
        IndividualTopupOutage(FeatureFlag.APP_TOPUP_AFFINBANKBERHAD_OUTAGE),
        IndividualTopupOutage(FeatureFlag.APP_TOPUP_ALLIANCEBANK_OUTAGE),
        IndividualTopupOutage(FeatureFlag.APP_TOPUP_BANKISLAM_OUTAGE),
        IndividualTopupOutage(FeatureFlag.APP_TOPUP_BANKMUAMALAT_OUTAGE),
        IndividualTopupOutage(FeatureFlag.APP_TOPUP_BANKRAKYAT_OUTAGE),
        IndividualTopupOutage(FeatureFlag.APP_TOPUP_BANKSIMPANANNASIONAL_OUTAGE),
        IndividualTopupOutage(FeatureFlag.APP_TOPUP_HSBCBANK_OUTAGE),
        IndividualTopupOutage(FeatureFlag.APP_TOPUP_KUWAITFINANCEHOUSE_OUTAGE),
        IndividualTopupOutage(FeatureFlag.TopupOcbcBankOutage),
        IndividualTopupOutage(FeatureFlag.TopupPublicBankOutage),
        IndividualTopupOutage(FeatureFlag.TopupStandardCharteredBankOutage),
        IndividualTopupOutage(FeatureFlag.TopupUobOutage),
        IndividualTopupOutage(FeatureFlag.APP_TOPUP_ARGOBANK_OUTAGE),
        IndividualTopupOutage(FeatureFlag.APP_TOPUP_BANK_OF_CHINA_OUTAGE),
        IndividualTopupOutage(FeatureFlag.TopupOnlineBankingOutage),
        IndividualTopupOutage(FeatureFlag.APP_TOPUP_CARDTERUS_OUTAGE),
        IndividualTopupOutage(FeatureFlag.APP_MAINTENANCE_WALLET_TOPUP_BOOST),
        IndividualTopupOutage(FeatureFlag.APP_MAINTENANCE_WALLET_TOPUP_GRABPAY),
        IndividualTopupOutage(FeatureFlag.APP_MAINTENANCE_WALLET_TOPUP_TOPUP_SHOPEE)
    )

    private val individualTopupFlow: Flow<Array<IndividualTopupOutage>> =
        run {
            // Each inner flow writes the latest flag value into its entry's isOutage before
            // passing the entry on.
            val innerFlows =
                individualTopupOutages.map { topupOutage ->
                    featureManager.observeBoolean(topupOutage.featureFlag).map {
                        // Every emission mutates and returns the same IndividualTopupOutage instances,
                        // so the arrays handed downstream share state with later emissions.
                        topupOutage.isOutage = it
                        topupOutage
                    }
                }
            // combine over the list waits until every flag flow has emitted once, then re-emits
            // the full array whenever any single flag changes.
            val combinedFlow = combine(innerFlows) { it }

            flow {
                combinedFlow.collect { outages ->
                    // schedules are only requested for the enabled flags, but applied to every item
                    val enabledIds = outages.filter { it.isOutage }.map { it.featureFlag.key }
                    // With no flag on, no fetch is made and each entry keeps whatever
                    // scheduleOutage it already had.
                    if (enabledIds.isNotEmpty()) {
                        val schedule = maintenanceRepo.fetchMaintenanceSchedule(enabledIds)
                        // Schedules are replaced only on a successful fetch. Only the first
                        // setting per key is kept, and a key absent from the response sets that
                        // entry's schedule to null.
                        if (schedule is Either.Value) {
                            outages.forEach { outageItem ->
                                outageItem.scheduleOutage =
                                    schedule.value?.getOutageSetting(outageItem.featureFlag.key)?.firstOrNull()
                            }
                        }
                    }

                    emit(outages)
                }
            }
        }

    init {
        viewModelScope.launch {
            // Restores the last-used method once, at construction; a failure or a method not
            // handled below leaves the selection untouched.
            when (val lastTopup = walletRepo.getLastTopupMethod()) {
                is Either.Failure -> Unit
                is Either.Value -> {
                    when (lastTopup.value.method) {
                        LastTopupMethodResponse.Method.CARD -> {
                            // Takes only the first emission of the payment-method list; if no card
                            // there has the saved cardId, nothing is selected.
                            val cards = walletRepo.observePaymentMethods().firstOrNull()

                            cards?.find { it.id == lastTopup.value.detail?.card?.cardId }?.let {
                                selectMethod(TopupPaymentMethod.Card(it))
                            }
                        }
                        LastTopupMethodResponse.Method.ONLINE_BANKING -> {
                            selectMethod(TopupPaymentMethod.Bank())
                        }
                        LastTopupMethodResponse.Method.WALLET_BOOST -> {
                            selectMethod(TopupPaymentMethod.Boost())
                        }
                        LastTopupMethodResponse.Method.WALLET_GRAB -> {
                            selectMethod(TopupPaymentMethod.GrabPay())
                        }
                        LastTopupMethodResponse.Method.WALLET_SHOPEE -> {
                            selectMethod(TopupPaymentMethod.ShopeePay())
                        }
                        else -> { /* no op */ }
                    }
                }
            }
        }

        // Recomputes the outage state whenever the outage array or either method list changes;
        // collectLatest cancels an unfinished pass when newer data arrives.
        viewModelScope.launch {
            combine(
                individualTopupFlow,
                individualMethods,
                otherMethods
            ) { outages, individual, others ->
                Triple(outages, individual, others)
            }.collectLatest { data ->
                val disabledOutages =
                    data.first.filter { it.isOutage }.toMutableList()
                // These values are checked against flag keys below, and the keys of methods the
                // user lacks are removed.
                val topupMethods = disabledOutages.map { it.featureFlagState }.toMutableList()

                // Read before the per-method pruning, and the online banking key is never removed,
                // so this depends only on that flag.
                val showAll = topupMethods.contains(FeatureFlag.TopupOnlineBankingOutage.key)
                // Each canTopup value is true only when its flag is on and the matching method is
                // in the list. Example: the Boost flag is on but otherMethods has no Boost entry,
                // so canTopupBoost is false and Boost leaves both disabledOutages and
                // topupMethods, and cannot affect the banner.
                val canTopupCard =
                    topupMethods.contains(FeatureFlag.APP_TOPUP_CARDTERUS_OUTAGE.key) &&
                        data.second.any { it is TopupPaymentMethod.Card }
                if (!canTopupCard) {
                    disabledOutages.removeAll { it.isCardterusOutage }
                    topupMethods.remove(FeatureFlag.APP_TOPUP_CARDTERUS_OUTAGE.key)
                }
                val canTopupBoost =
                    topupMethods.contains(FeatureFlag.APP_MAINTENANCE_WALLET_TOPUP_BOOST.key) &&
                        data.third.any { it is TopupPaymentMethod.Boost }
                if (!canTopupBoost) {
                    disabledOutages.removeAll { it.isBoostOutage }
                    topupMethods.remove(FeatureFlag.APP_MAINTENANCE_WALLET_TOPUP_BOOST.key)
                }
                val canTopupGrabPay =
                    topupMethods.contains(FeatureFlag.APP_MAINTENANCE_WALLET_TOPUP_GRABPAY.key) &&
                        data.third.any { it is TopupPaymentMethod.GrabPay }
                if (!canTopupGrabPay) {
                    disabledOutages.removeAll { it.isGrabpayOutage }
                    topupMethods.remove(FeatureFlag.APP_MAINTENANCE_WALLET_TOPUP_GRABPAY.key)
                }
                val canTopupShopeePay =
                    topupMethods.contains(FeatureFlag.APP_MAINTENANCE_WALLET_TOPUP_TOPUP_SHOPEE.key) &&
                        data.third.any { it is TopupPaymentMethod.ShopeePay }
                if (!canTopupShopeePay) {
                    disabledOutages.removeAll { it.isShopeepayOutage }
                    topupMethods.remove(FeatureFlag.APP_MAINTENANCE_WALLET_TOPUP_TOPUP_SHOPEE.key)
                }

                // Built from the pruned list, so outages of methods the user lacks never set the
                // window shown.
                val bannerMessage = disabledOutages.getBannerMessage()

                topupStateFlow.emit(
                    TopupOutageState(
                        topupMethods,
                        bannerMessage.first,
                        bannerMessage.second,
                        showAll,
                        canTopupCard,
                        canTopupBoost,
                        canTopupGrabPay,
                        canTopupShopeePay,
                        disabledOutages
                    )
                )
            }
        }
    }

    fun getSelectedMethodFlow(): StateFlow<TopupPaymentMethod?> {return selectedMethod}
    fun getTopupState(): StateFlow<TopupOutageState?> {return topupState}
    fun getLimitMessageFlow(): Flow<Pair<Boolean, MultilingualText>> {return limitMessageFlow}

    fun isCardTopupEnabled() = featureManager.isEnabled(FeatureFlag.OneTapFuelEnabledFlag)

    /**
     * Loading is cleared on both outcomes; a failure goes to handleError and emits no refresh.
     */
    fun selectCard(cardId: String) {
        viewModelScope.launch {
            setLoading(true)
            // Listeners are refreshed, and the cards fetched again, only after the server
            // accepts the new default card.
            when (val response = walletRepo.setDefaultCard(cardId)) {
                is Either.Failure -> handleError(response.error)
                is Either.Value -> {
                    refreshEvent.emit(Unit)
                    walletRepo.fetchCreditCards()
                }
            }
            setLoading(false)
        }
    }

    /**
     * Picks the dates as follows. With no entry in an outage state it uses the range of the whole
     * list, with several it uses the range of those in outage, and with exactly one it uses that
     * entry's own times. A missing date at either end gives a pair of empty strings. Example: an
     * empty list reaches offlineOnlineRange, whose all() is true on empty input, but min and max
     * are both null, so the result is ("", "").
     */
    private fun List<IndividualTopupOutage>.getBannerMessage(): Pair<String, String> = (
        if (this.none { it.isInAnyOutageState }) {
            offlineOnlineRange()
        } else if (this.count { it.isInAnyOutageState } != 1) {
            this.filter { it.isInAnyOutageState }.offlineOnlineRange()
        } else {
            // a single outage is active
            this.firstOrNull { it.isInAnyOutageState }?.scheduleOutage.let { outage ->
                Pair(
                    outage?.offlineAt?.let { DateUtils2.parseTimestamp(it) },
                    outage?.onlineAt?.let { DateUtils2.parseTimestamp(it) }
                )
            }
        }
        ).let deal@{ (offlineAt, onlineAt) ->
        if (offlineAt == null || onlineAt == null) return@deal Pair("", "")

        // Same-day windows show the date and time of both ends without the year. Windows
        // within one month drop the year; any others show it in full.
        if (DateUtils2.isSameDay(offlineAt, onlineAt)) {
            return@deal Pair(
                DateUtils2.formatDateTime(offlineAt, hideYear = true),
                DateUtils2.formatDateTime(onlineAt, hideYear = true)
            )
        } else {
            if (DateUtils2.isSameMonth(offlineAt, onlineAt)) {
                return@deal Pair(
                    DateUtils2.formatDateTime(offlineAt, hideYear = true),
                    DateUtils2.formatDateTime(onlineAt, hideYear = true)
                )
            } else {
                return@deal Pair(
                    DateUtils2.formatDateTime(offlineAt),
                    DateUtils2.formatDateTime(onlineAt)
                )
            }
        }
    }

    /**
     * Gives the earliest offline and latest online time, but only when every entry has a scheduled
     * outage; otherwise both are null. Example: windows 10:00–12:00 and 11:00–14:00 give 10:00 to
     * 14:00, so the two ends may come from different entries. A timestamp that parses to null is
     * skipped.
     */
    private fun List<IndividualTopupOutage>.offlineOnlineRange(): Pair<Date?, Date?> =
        if (all { it.hasScheduledOutage }) {
            val offline = mapNotNull { it.scheduleOutage?.offlineAt?.let { DateUtils2.parseTimestamp(it) } }
            val online = mapNotNull { it.scheduleOutage?.onlineAt?.let { DateUtils2.parseTimestamp(it) } }
            Pair(
                offline.minOrNull(),
                online.maxOrNull()
            )
        } else {
            Pair(null, null)
        }

    /**
     * This reads the add-card block flag, as the top-up view model's check does.
     */
    fun isTopupFeatureEnabled(): Boolean = featureManager.getBoolean(FeatureFlag.PaymentAddcardBlockFlag)

    /**
     * Only after the server deletion succeeds are listeners refreshed, the card's wallet entry
     * removed and cards refetched, in that order; setLoading(false) runs on both outcomes.
     */
    fun deleteCreditCard(cardId: String) {
        viewModelScope.launch {
            setLoading(true)
            walletRepo.deleteCreditCard(cardId)
                .onValue {
                    refreshEvent.emit(Unit)
                    walletRepo.deleteCardWallet(cardId)
                    walletRepo.fetchCreditCards()
                }.onFailure { handleError(it) }
            setLoading(false)
        }
    }

    /**
     * Sets the StateFlow value directly, which is allowed from any thread; init also calls this
     * once the last-used method is resolved.
     */
    fun selectMethod(topupPaymentMethod: TopupPaymentMethod) {
        selectedMethodFlow.value = topupPaymentMethod
    }

    /**
     * Replacing the list reruns the outage pipeline in init, which takes canTopupCard from whether
     * any Card is present.
     */
    fun emitCreditCards(creditCards: List<TopupPaymentMethod>) {
        viewModelScope.launch {
            individualMethods.emit(creditCards)
        }
    }

    /**
     * The Boost, GrabPay and ShopeePay outage checks read this list, so a method left out here has
     * its outage pruned.
     */
    fun emitOtherMethods(otherTopupMethods: List<TopupPaymentMethod>) {
        viewModelScope.launch {
            otherMethods.emit(otherTopupMethods)
        }
    }
}
