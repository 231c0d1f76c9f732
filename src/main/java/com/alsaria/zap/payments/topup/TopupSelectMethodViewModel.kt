package com.alsaria.zap.payments.topup

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.repo.AccountRepository
import repository.MaintenanceRepository
import com.alsaria.zap.repo.TopupOutageItem
import com.alsaria.zap.repo.TopupState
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

    private val selectedMethodFlow: MutableStateFlow<TopupPaymentMethod?> = MutableStateFlow(null)
    private val selectedMethod: StateFlow<TopupPaymentMethod?> = selectedMethodFlow.asStateFlow()

    private val refreshEvent: MutableSharedFlow<Unit> = MutableSharedFlow()
    val refreshFlow: SharedFlow<Unit> = refreshEvent.asSharedFlow()

    private val topupStateFlow: MutableStateFlow<TopupState?> = MutableStateFlow(null)
    private val topupState: StateFlow<TopupState?> = topupStateFlow.asStateFlow()

    /**
     * The flag value is filtered for null, so no pair is produced until the message value is
     * present.
     */
    private val limitMessageFlow: Flow<Pair<Boolean, MultilingualText>> =
        combine(
            featureManager.observeFlag(FeatureFlag.TOPUP_LIMIT_MESSAGE_ENABLED),
            featureManager.observeValue(
                FeatureFlag.TOPUP_LIMIT_MESSAGE,
                MultilingualText(),
                MultilingualText::class.java
            ).filterNotNull(),
        ) { message1, message2 ->
            Pair(message1, message2)
        }

    private val individualMethods: MutableStateFlow<List<TopupPaymentMethod>> = MutableStateFlow(emptyList())
    private val otherMethods: MutableStateFlow<List<TopupPaymentMethod>> = MutableStateFlow(emptyList())

    private val individualTopupOutages = listOf(
        TopupOutageItem(FeatureFlag.TOPUP_METHOD_1),
        TopupOutageItem(FeatureFlag.TOPUP_METHOD_2),
        TopupOutageItem(FeatureFlag.TOPUP_METHOD_3),
        TopupOutageItem(FeatureFlag.TOPUP_METHOD_4),
        TopupOutageItem(FeatureFlag.TOPUP_METHOD_5),
        TopupOutageItem(FeatureFlag.TOPUP_METHOD_6),
        TopupOutageItem(FeatureFlag.TOPUP_METHOD_7),
        TopupOutageItem(FeatureFlag.TOPUP_METHOD_8),
        TopupOutageItem(FeatureFlag.TOPUP_METHOD_9),
        TopupOutageItem(FeatureFlag.TOPUP_METHOD_10),
        TopupOutageItem(FeatureFlag.TOPUP_METHOD_11),
        TopupOutageItem(FeatureFlag.TOPUP_METHOD_12),
        TopupOutageItem(FeatureFlag.TOPUP_METHOD_13),
        TopupOutageItem(FeatureFlag.TOPUP_METHOD_14),
        TopupOutageItem(FeatureFlag.TOPUP_METHOD_15),
        TopupOutageItem(FeatureFlag.TOPUP_METHOD_16),
        TopupOutageItem(FeatureFlag.TOPUP_METHOD_17),
        TopupOutageItem(FeatureFlag.TOPUP_METHOD_18),
        TopupOutageItem(FeatureFlag.TOPUP_METHOD_19),
        TopupOutageItem(FeatureFlag.TOPUP_METHOD_20),
        TopupOutageItem(FeatureFlag.TOPUP_METHOD_21),
        TopupOutageItem(FeatureFlag.TOPUP_METHOD_22),
        TopupOutageItem(FeatureFlag.TOPUP_METHOD_23),
        TopupOutageItem(FeatureFlag.TOPUP_METHOD_24)
    )

    private val individualTopupFlow: Flow<Array<TopupOutageItem>> =
        run {
            val innerFlows =
                individualTopupOutages.map { topupOutage ->
                    featureManager.observeFlag(topupOutage.flag).map {
                        // Every emission mutates and returns the same TopupOutageItem instances,
                        // so the arrays handed downstream share state with later emissions.
                        topupOutage.setEnabled(it)
                        topupOutage
                    }
                }
            // combine over the list waits until every one of the 24 flags has emitted once.
            // Nothing reaches the collector below before then.
            val combinedFlow = combine(innerFlows) { it }

            flow {
                // collect, not collectLatest: a flag change that arrives during getSchedule waits
                // for the fetch to finish, so emissions keep their order.
                combinedFlow.collect { outages ->
                    // schedules are only requested for the enabled flags, but applied to every item
                    val enabledIds = outages.filter { it.isEnabled }.map { it.flag.id }
                    // When no flag is enabled, no schedule is fetched and each item keeps the
                    // outage it was last given.
                    if (enabledIds.isNotEmpty()) {
                        val schedule = maintenanceRepo.getSchedule(enabledIds)
                        // On a failed fetch the items keep their previous outages rather than
                        // being cleared.
                        if (schedule is Either.Value) {
                            outages.forEach { outageItem ->
                                outageItem.setOutage(
                                    schedule.value.getOutageSetting(outageItem.flag.id).firstOrNull()
                                )
                            }
                        }
                    }

                    emit(outages)
                }
            }
        }

    init {
        viewModelScope.launch {
            // Preselects the last method used. A failed lookup, or a card no longer on the
            // account, leaves nothing selected.
            when (val lastTopup = walletRepo.getLastTopupMethod()) {
                is Either.Failure -> Unit
                is Either.Value -> {
                    when (lastTopup.value.method) {
                        LastTopupMethodResponse.Method.CARD -> {
                            // Only the first value of cardsFlow is read. Cards that arrive later
                            // do not trigger a preselection.
                            val cards = accountRepo.cardsFlow().firstOrNull()

                            cards?.find { it.cardId == lastTopup.value.detail?.card?.cardId }?.let {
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

        viewModelScope.launch {
            // collectLatest drops a state computation that is still running when any of the three
            // sources changes.
            combine(
                individualTopupFlow,
                individualMethods,
                otherMethods
            ) { data1, data2, data3 ->
                Triple(data1, data2, data3)
            }.collectLatest { data ->
                val disabledOutages =
                    data.first.filter { it.isEnabled }.toMutableList()
                val topupMethods = disabledOutages.map { it.methodId }.toMutableList()

                // Outages are named by each item's methodId but tested against flag ids, so an
                // entry's methodId must equal its flag id for these checks to match.
                val showAll = topupMethods.contains(FeatureFlag.TOPUP_METHOD_20.id)
                val canTopupCard =
                    topupMethods.contains(FeatureFlag.TOPUP_METHOD_21.id) &&
                        data.second.any { it is TopupPaymentMethod.Card }
                // A card outage only counts when the user has at least one card. Otherwise its
                // item is dropped from the banner and its id from the list.
                if (!canTopupCard) {
                    disabledOutages.removeAll { it.isCard }
                    topupMethods.remove(FeatureFlag.TOPUP_METHOD_21.id)
                }
                // Boost, GrabPay and ShopeePay are checked against otherMethods, not
                // individualMethods. An outage on one of them is ignored until that method is
                // offered.
                val canTopupBoost =
                    topupMethods.contains(FeatureFlag.TOPUP_METHOD_22.id) &&
                        data.third.any { it is TopupPaymentMethod.Boost }
                if (!canTopupBoost) {
                    disabledOutages.removeAll { it.isBoost }
                    topupMethods.remove(FeatureFlag.TOPUP_METHOD_22.id)
                }
                val canTopupGrabPay =
                    topupMethods.contains(FeatureFlag.TOPUP_METHOD_23.id) &&
                        data.third.any { it is TopupPaymentMethod.GrabPay }
                if (!canTopupGrabPay) {
                    disabledOutages.removeAll { it.isGrabPay }
                    topupMethods.remove(FeatureFlag.TOPUP_METHOD_23.id)
                }
                val canTopupShopeePay =
                    topupMethods.contains(FeatureFlag.TOPUP_METHOD_24.id) &&
                        data.third.any { it is TopupPaymentMethod.ShopeePay }
                if (!canTopupShopeePay) {
                    disabledOutages.removeAll { it.isShopeePay }
                    topupMethods.remove(FeatureFlag.TOPUP_METHOD_24.id)
                }

                val bannerMessage = disabledOutages.getBannerMessage()

                topupStateFlow.emit(
                    TopupState(
                        topupMethods,
                        bannerMessage.first,
                        bannerMessage.second,
                        showAll,
                        canTopupCard,
                        canTopupBoost,
                        canTopupGrabPay,
                        canTopupShopeePay
                    )
                )
            }
        }
    }

    fun getSelectedMethodFlow(): StateFlow<TopupPaymentMethod?> {return selectedMethod}
    fun getTopupState(): StateFlow<TopupState?> {return topupState}
    fun getLimitMessageFlow(): Flow<Pair<Boolean, MultilingualText>> {return limitMessageFlow}

    fun isCardTopupEnabled() = featureManager.isFlagEnabled(FeatureFlag.OneTapFuelEnabledFlag)

    fun selectCard(cardId: String) {
        viewModelScope.launch {
            setLoading(true)
            // Listeners are refreshed, and the card is saved locally, only after the server
            // accepts the new default card.
            when (val response = accountRepo.setDefaultCard(cardId)) {
                is Either.Failure -> handleError(response.error)
                is Either.Value -> {
                    refreshEvent.emit(Unit)
                    walletRepo.saveDefaultCard(cardId)
                    accountRepo.refreshPaymentMethods()
                }
            }
            // Runs after both success and failure, so loading is always cleared once the call
            // returns.
            setLoading(false)
        }
    }

    /**
     * One active outage uses its own window. None, or several, use the widest window across the
     * items, but only when every item is offline. An unparseable or missing end gives ("", "").
     */
    private fun List<TopupOutageItem>.getBannerMessage(): Pair<String, String> = (
        if (this.none { it.isActive }) {
            offlineOnlineRange()
        } else if (this.count { it.isActive } != 1) {
            this.filter { it.isActive }.offlineOnlineRange()
        } else {
            // a single outage is active
            this.firstOrNull { it.isActive }?.outage.let { outage ->
                Pair(
                    outage?.offlineAt?.let { DateUtils2.parseTimestamp(it) },
                    outage?.onlineAt?.let { DateUtils2.parseTimestamp(it) }
                )
            }
        }
        ).let deal@{ (offlineAt, onlineAt) ->
        if (offlineAt == null || onlineAt == null) return@deal Pair("", "")

        // Same-day windows use the short form, for example 10:00 to 14:00 on one date. Windows
        // within one month drop the year; any others show it in full.
        if (DateUtils2.isSameDay(offlineAt, onlineAt)) {
            return@deal Pair(
                DateUtils2.formatDate(offlineAt),
                DateUtils2.formatDate(onlineAt)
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
     * Gives the earliest offline and latest online time across the list. For example, outages of
     * 1–3 and 2–5 give 1–5. An empty list gives (null, null), because all is true on an empty
     * list.
     */
    private fun List<TopupOutageItem>.offlineOnlineRange(): Pair<Date?, Date?> =
        if (all { it.isOffline }) {
            val offline = mapNotNull { it.outage?.offlineAt?.let { DateUtils2.parseTimestamp(it) } }
            val online = mapNotNull { it.outage?.onlineAt?.let { DateUtils2.parseTimestamp(it) } }
            Pair(
                offline.minOrNull(),
                online.maxOrNull()
            )
        } else {
            Pair(null, null)
        }

    fun selectMethod(topupPaymentMethod: TopupPaymentMethod) {
        selectedMethodFlow.value = topupPaymentMethod
    }

    /**
     * emit on a MutableStateFlow does not suspend. Equal lists are merged, so resending the same
     * list does not recompute the state.
     */
    fun emitCreditCards(creditCards: List<TopupPaymentMethod>) {
        viewModelScope.launch {
            individualMethods.emit(creditCards)
        }
    }

    fun emitOtherMethods(otherTopupMethods: List<TopupPaymentMethod>) {
        viewModelScope.launch {
            otherMethods.emit(otherTopupMethods)
        }
    }
}
