/*
 * Keeps the fuel purchase in progress as one MutableStateFlow of CurrentFuelOrder. Simple setters
 * change it field by field. Order calls (getOrder, createOrder, retryFuelOrder) turn server
 * results into a FuelPurchaseState and apply it through updateFuelOrderStatus. Cancelling spans
 * several calls: pendingStatus keeps the state seen before a server cancel, and while a cancelling
 * state is shown, only a cancel result can replace it. Remote calls run inside withContext on the
 * main or background dispatcher and return the data source's Either unchanged. Fuel prices are
 * cached in the database once per day, and the last chosen amounts are kept in shared preferences.
 */
package com.alsaria.zap.data.repo

import app.dispatch.DispatcherProvider
import app.featureflags.FeatureFlag
import app.model2.CurrentFuelOrder
import app.remote.api.FuelPurchaseRepository
import com.alsaria.zap.network.services.ExternalOrdersService
import com.alsaria.zap.data.datasource.FuelOrderDataSource
import com.alsaria.zap.data.datasource.FuelPriceDataSource
import com.alsaria.zap.db.ExternalClaimDetailsDao
import com.alsaria.zap.db.ZapDatabase
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.fuel.purchase.FuelPurchaseState
import com.alsaria.zap.fuel.purchase.FuelType
import com.alsaria.zap.fuel.purchase.getErrorStringIds
import com.alsaria.zap.fuel.purchase.toFuelType
import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import com.alsaria.zap.fuel.purchase.select.fuelamount.AmountSelectionMethod
import com.alsaria.zap.fuel.purchase.select.fuelamount.CustomFuelAmountProfile
import com.alsaria.zap.fuelsubsidy.FuelSubsidyPaymentBreakdownData
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.launchdarkly.OneTapFuelVariableConfig
import com.alsaria.zap.model.toFuelPriceList
import com.alsaria.zap.model.toFuelSubsidyPaymentBreakdownData
import com.alsaria.zap.model.toReadOrderFuel
import com.alsaria.zap.model.toReceiptPresentationModel
import com.alsaria.zap.network.services.ReceiptService
import com.alsaria.zap.utils.DateUtils2
import com.alsaria.zap.utils.toArrayList
import java.math.BigDecimal
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import my.setel.client.model.fleet.SmartpayErrorTypeEnum
import my.setel.client.model.fuel_pricing.GetCurrentFuelPricesResponseDto
import my.setel.client.model.fuelsubsidy.FuelSubsidyInfo
import my.setel.client.model.orders.CancelOrderSuccess
import my.setel.client.model.orders.CreateOrderFuelInput
import my.setel.client.model.orders.CreateOrderFuelSuccess
import my.setel.client.model.orders.ReadOrderSuccess
import my.setel.client.model.orders.ResendReceiptStatusSuccessDto
import my.setel.client.model.orders.RetryFuelOrderInputDto
import my.setel.client.model.orders.UserFuelOptions
import okhttp3.ResponseBody
import prefs.AppSharedPreference

/**
 * Singleton, so every screen that injects the repository reads and writes the same order state,
 * the same pendingStatus and the same one-tap timestamp.
 */
@Singleton
class FuelRepoImpl @Inject constructor(
    private val ordersService: FuelOrderDataSource,
    private val fuelPricingService: FuelPriceDataSource,
    private val receiptService: ReceiptService,
    private val externalOrdersService: ExternalOrdersService,
    private val externalClaimsDao: ExternalClaimDetailsDao,
    private val appSharedPreference: AppSharedPreference,
    private val appCoroutineScope: CoroutineScope,
    private val dispatchersProvider: DispatcherProvider,
    private val featureManager: FeatureManager,
    private val preferenceManager: PreferenceManager,
    private val database: ZapDatabase,
) : FuelPurchaseRepository {

    /**
     * Set in getOrder to the status shown just before a server cancel was first seen, and cleared
     * only when createOrder starts a new order. While it is set, later server-cancel responses in
     * the same order do not capture a new status.
     */
    private var pendingStatus: FuelPurchaseState? = null

    /**
     * Set by trackOneTapFuelTimestamp and read once by isSubsidyApplied, which resets it to null.
     */
    private var lastRequestTime: Long? = null

    /**
     * Pass-through call that leaves the order state unchanged.
     */
    override suspend fun getReadOrders(): Either<DomainError, List<ReadOrderSuccess>> {
        return withContext(dispatchersProvider.mainDispatcher) {
            ordersService.getActiveFuelOrders()
        }
    }

    /**
     * A cold flow: each collector observes the DAO separately, null emissions are dropped, and
     * each price list is mapped to fuel types.
     */
    override val fuelTypesFlow: Flow<List<FuelType>> = FuelTypeFlow(database.getObservableListDao().observeAll().filterNotNull())

    /**
     * At start-up the saved fuel type is restored only if it is still purchasable; otherwise the
     * order starts with no fuel type.
     */
    private val mutableUiState: MutableStateFlow<CurrentFuelOrder> = MutableStateFlow(
        CurrentFuelOrder(fuelType = preferenceManager.getObject("KEY_SELECTED_FUEL_TYPE", FuelType::class.java)?.takeIf { it.isPurchasable() })
    )

    private val uiState = mutableUiState.asStateFlow()

    /**
     * Starts empty and is filled only by a successful getFuelPrices call for a station.
     */
    private val fuelTypesState = MutableStateFlow(listOf<FuelType>())

    override val fuelAmountFlow: StateFlow<CurrentFuelOrder>
        get() = uiState

    /**
     * Saved under the same key that the initializer and clear read back, so the choice survives a
     * new repository instance.
     */
    override fun setFuelType(fuelType: FuelType?) {
        mutableUiState.update { it.copy(fuelType = fuelType) }
        preferenceManager.putObject("KEY_SELECTED_FUEL_TYPE", fuelType)
    }

    override fun setPersonalised(isPersonalised: Boolean) {
        mutableUiState.update { it.copy(isPersonalised = isPersonalised) }
    }

    override fun setOrderId(orderId: String?) {
        mutableUiState.update { it.copy(orderId = orderId) }
    }

    /**
     * A snapshot of the current state, not something to observe; use fuelAmountFlow to get
     * updates.
     */
    override val fuelAmount: CurrentFuelOrder
        get() = mutableUiState.value

    /**
     * Loads the order, then turns it into a status using the previous status and pendingStatus. On
     * failure it sets ErrorReadOrder with the error, and in both cases it returns the response
     * unchanged.
     */
    override suspend fun getOrder(orderId: String): Either<DomainError, ReadOrderSuccess> =
        withContext(dispatchersProvider.backgroundDispatcher) {
            val response = ordersService.getOrder(
                orderId = orderId,
                byTimeout = false,
            )

            when (response) {
                is Either.Failure -> {
                    updateFuelOrderStatus(FuelPurchaseState.ErrorReadOrder, null, response.error)
                }
                is Either.Value -> {
                    val data: ReadOrderSuccess = response.value
                    // Read before any update, so each transition below compares against the status
                    // as it was before this response.
                    val previousState: FuelPurchaseState? = mutableUiState.value.status

                    val isCheckSubsidyError = data.isCheckSubsidyError()
                    // The breakdown is built only for subsidised orders; for any other order it is
                    // reset to null.
                    val fuelSubsidyPaymentBreakdownData: FuelSubsidyPaymentBreakdownData? = if (data.isSubsidisedOrder == true) {
                        data.toFuelSubsidyPaymentBreakdownData(isCheckSubsidyError, fuelAmount.currentWallet)
                    } else null
                    // Stored before updateFuelOrderStatus is called, because that method copies
                    // the state's breakdown and subsidy info onto the new status object.
                    mutableUiState.update {
                        it.copy(
                            subsidyInfo = data.subsidyInfo,
                            fuelSubsidyPaymentBreakdownData = fuelSubsidyPaymentBreakdownData,
                        )
                    }
                    // Detects the first sign of a server cancel. Example: the status is
                    // FuelStarted and the server reports a non-EMPTY cancelStatus, so
                    // pendingStatus becomes FuelStarted and the status becomes CancellingByServer.
                    if (data.cancelStatus != ReadOrderSuccess.CancelStatusEnum.EMPTY &&
                        previousState != FuelPurchaseState.CancellingByServer &&
                        pendingStatus == null
                    ) {
                        pendingStatus = previousState
                        updateFuelOrderStatus(FuelPurchaseState.CancellingByServer, data, null)
                    } else if (previousState == FuelPurchaseState.CancellingEarlyByUser) {
                        if (data.orderStatus == ReadOrderSuccess.OrderStatusEnum.ERROR) {
                            updateFuelOrderStatus(FuelPurchaseState.ErrorFuelling(errorMeta = null), data, null)
                        } else {
                            updateFuelOrderStatus(data.cancelStatusToFuelProgressStatus(isCancelEarly = true), data, null)
                        }
                    } else if (previousState == FuelPurchaseState.CancellingByServer) {
                        updateFuelOrderStatus(data.cancelStatusToFuelProgressStatus(isCancelEarly = false, statusBeforeCancel = pendingStatus), data, null)
                    } else {
                        // No cancel in play, so the status follows orderStatus.
                        updateFuelOrderStatus(data.toFuelProgressStatus(), data, null)
                    }
                }
            }

            response
        }

    override fun setPumpNumber(pumpNumber: String?) {
        mutableUiState.update { it.copy(pumpNumber = pumpNumber) }
    }

    /**
     * Comes from the current status, not from the field that setFuelTypeRequired writes.
     */
    override val isFuelTypeRequired: Boolean
        get() = mutableUiState.value.status.isPurchaseInProgress

    override fun setWallet(wallet: Wallet) {
        mutableUiState.update { it.copy(currentWallet = wallet) }
    }

    /**
     * Updates fuel amount options list FILO
     */
    override fun selectFuelAmount(userId: String, amountType: FuelAmountType, amount: BigDecimal) {
        // Example with stored amounts [20, 50, 100] for this user and type. Selecting 50 gives
        // [50, 20, 100]. Selecting 30 gives [30, 20, 50, 100], which is trimmed to [30, 20, 50].
        val fuelAmountOptionsAll = appSharedPreference.getCustomFuelAmountProfile()

        val fuelAmountOptions = fuelAmountOptionsAll
            .filter { it.userId == userId && it.amountType == amountType }
            .toArrayList()

        // compareTo ignores scale, so a stored 10.00 matches a selected 10, which equals would not
        // match.
        val found = fuelAmountOptions.firstOrNull { it.amount.compareTo(amount) == 0 }
        found?.apply {
            fuelAmountOptions.remove(this)
            fuelAmountOptions.add(index = 0, element = this)
        } ?: run {
            fuelAmountOptions.add(index = 0, element = CustomFuelAmountProfile(userId, amountType, amount))
        }

        // Keeps only the DEFAULT_SIZE most recent amounts for this user and type.
        if (fuelAmountOptions.size > DEFAULT_SIZE) {
            fuelAmountOptions.subList(DEFAULT_SIZE, fuelAmountOptions.size).clear()
        }

        // Entries for other users or amount types are kept as they are. This group is appended
        // after them, so its own order (most recent first) is preserved.
        val otherFuelAmountOptions = fuelAmountOptionsAll
            .filter { it.userId != userId || it.amountType != amountType }
            .toArrayList()

        otherFuelAmountOptions.addAll(fuelAmountOptions)

        appSharedPreference.setCustomFuelAmountProfile(otherFuelAmountOptions)
    }

    override suspend fun syncFuelPrices(
        isPublic: Boolean,
        isForceSync: Boolean,
    ) {
        // A stored 0 means never synced, so it counts the same as having no timestamp.
        val syncTime = appSharedPreference.getLastSyncFuelPricesTimestamp().takeIf { it != 0L }
        val isSameDay = syncTime?.let { DateUtils2.isSameDay(Date(it), Date()) } ?: false
        // A sync from earlier the same day is skipped unless isForceSync is true.
        if (isSameDay && !isForceSync) {
            return
        }

        withContext(dispatchersProvider.mainDispatcher) {
            val response = fuelPricingService.getCurrentFuelPrices(
                isPublic = isPublic,
            )
            when (response) {
                is Either.Failure -> {
                    // ignore
                }
                is Either.Value -> {
                    val value = response.value
                    // The timestamp is saved only after the insert, so a cached day always has
                    // prices in the database.
                    database.getObservableListDao().insertAllSuspend(value.toFuelPriceList())
                    appSharedPreference.setLastSyncFuelPricesTimestamp(System.currentTimeMillis())
                }
            }
        }
    }

    override suspend fun cancelOrder(orderId: String, isCancelEarly: Boolean): Either<DomainError, CancelOrderSuccess> =
        withContext(dispatchersProvider.mainDispatcher) {
            ordersService.cancelOrder(
                orderId = orderId,
                isCancelEarly = isCancelEarly,
            )
        }

    /**
     * Returns null without any network call for guests or when no order has been created yet.
     */
    override suspend fun cancelOrder(isGuest: Boolean): Either<DomainError, CancelOrderSuccess>? {
        val order = uiState.value
        val orderId = order.orderId
        if (isGuest || orderId == null) return null
        // As for a cancel from the purchase screen: early unless the fuel is ready.
        return cancelOrder(orderId, isCancelEarly = order.status !is FuelPurchaseState.FuelReady)
    }

    override fun setSubsidyTotalAmount(subsidyTotalAmount: BigDecimal?) {
        mutableUiState.update { it.copy(subsidyTotalAmount = subsidyTotalAmount) }
    }

    /**
     * Unlike getOrder, this does not touch the order state; callers only get the result.
     */
    override suspend fun refreshOrder(orderId: String): Either<DomainError, ReadOrderSuccess> =
        withContext(dispatchersProvider.mainDispatcher) {
            ordersService.refreshOrder(
                orderId = orderId,
                byTimeout = false,
            )
        }

    /**
     * Returned in stored order, which selectFuelAmount keeps as most recent first.
     */
    override fun getFuelAmountOptions(userId: String, amountType: FuelAmountType): ArrayList<CustomFuelAmountProfile> =
        appSharedPreference
            .getCustomFuelAmountProfile()
            .filter { it.userId == userId && it.amountType == amountType }
            .toArrayList()

    /**
     * On success the status becomes OrderPlaced with the returned order. On failure the error code
     * selects the status. The result is returned unchanged.
     */
    override suspend fun retryFuelOrder(
        orderId: String,
        retryOrderInput: RetryFuelOrderInputDto,
        isSubsidy: Boolean?,
    ): Either<DomainError, ReadOrderSuccess> = withContext(dispatchersProvider.backgroundDispatcher) {
        val result = ordersService.retryFuelOrder(
            orderId = orderId,
            retryFuelOrderInputDto = retryOrderInput,
            isSubsidy = isSubsidy,
        )

        when (result) {
            is Either.Value -> {
                updateFuelOrderStatus(FuelPurchaseState.OrderPlaced, result.value, null)
            }
            is Either.Failure -> {
                // The code mapping here differs from createOrder's: for example "5000003" maps to
                // InvalidPin here but to PlaceOrderError there. Any other code becomes
                // PlaceOrderRetryError.
                val status = when (result.error.errorCode) {
                    "0200400" -> FuelPurchaseState.BadRequest
                    "0203001", "5000003" -> FuelPurchaseState.InvalidPin
                    else -> FuelPurchaseState.PlaceOrderRetryError
                }
                updateFuelOrderStatus(status, null, result.error)
            }
        }
        result
    }

    override fun setFullTank(isFullTank: Boolean) {
        mutableUiState.update { it.copy(isFullTank = isFullTank) }
    }

    override fun setFuelAmountType(fuelAmountType: FuelAmountType) {
        mutableUiState.update { it.copy(fuelAmountType = fuelAmountType) }
    }

    override fun setOneTapFuel(isOneTapFuel: Boolean) {
        mutableUiState.update { it.copy(isOneTapFuel = isOneTapFuel) }
    }

    override suspend fun getFuelReceipt(orderId: String): Either<DomainError, ResponseBody> = withContext(dispatchersProvider.mainDispatcher) {
        ordersService.getOrderReceipt(
            orderId = orderId,
        )
    }

    /**
     * Resets every field to a new order but keeps the saved fuel type if it is still purchasable.
     * pendingStatus and lastRequestTime are not reset here.
     */
    override fun clear() {
        mutableUiState.update {
            CurrentFuelOrder(
                fuelType = preferenceManager.getObject("KEY_SELECTED_FUEL_TYPE", FuelType::class.java)?.takeIf { it.isPurchasable() },
            )
        }
    }

    override suspend fun getUserFuelOptions(): Either<DomainError, UserFuelOptions> = withContext(dispatchersProvider.mainDispatcher) {
        ordersService.getUserFuelOptions()
    }

    /**
     * Sends the order, records its id, and sets the status to placed or to an error chosen from
     * the error code.
     */
    override suspend fun createOrder(
        orderPayload: CreateOrderFuelInput,
        idempotencyKey: String,
    ): Either<DomainError, CreateOrderFuelSuccess> = withContext(dispatchersProvider.backgroundDispatcher) {
        // The one-tap flag is read before the network call, so the error choice below uses the
        // flag as it was when the order was sent.
        val isOneTapFuel = fuelAmount.isOneTapFuel
        // Cleared first so that a server cancel on the new order can record its own status before
        // cancelling.
        pendingStatus = null

        val result = ordersService.createFuelOrder(orderPayload, idempotencyKey)
        when (result) {
            is Either.Value -> {
                // The id is set before the status update, so observers that see OrderPlaced can
                // already read orderId.
                setOrderId(result.value.orderId)
                // A subsidy was requested but no subsidy info was sent, so the order moves on to
                // the subsidy check state.
                if (orderPayload.isSubsidy == true && orderPayload.subsidyInfo == null) {
                    updateFuelOrderStatus(FuelPurchaseState.OrderPlacedWithSubsidy, result.value.toReadOrderFuel(), null)
                } else {
                    updateFuelOrderStatus(FuelPurchaseState.OrderPlaced, result.value.toReadOrderFuel(), null)
                }
            }
            is Either.Failure -> {
                // Listed codes map to fixed states. Any other code becomes PlaceOrderErrorPinless
                // for one-tap orders and PlaceOrderError otherwise.
                val status = when (result.error.errorCode) {
                    "0200400" -> FuelPurchaseState.BadRequest
                    "0203001" -> FuelPurchaseState.InvalidPin
                    "0215004" -> FuelPurchaseState.PumpNotAvailable
                    "5000003", "0215010", "5000004", "5000005" -> FuelPurchaseState.PlaceOrderError(result.error)
                    else -> if (isOneTapFuel) FuelPurchaseState.PlaceOrderErrorPinless else FuelPurchaseState.PlaceOrderError(result.error)
                }
                updateFuelOrderStatus(status, null, result.error)
            }
        }
        result
    }

    override fun setWalletBalance(balance: BigDecimal?) {
        mutableUiState.update { it.copy(subsidyBalance = balance) }
    }

    override fun setPartialSubsidy(isPartialSubsidy: Boolean?) {
        mutableUiState.update { it.copy(isPartialSubsidy = isPartialSubsidy) }
    }

    override val fuelTypes: StateFlow<List<FuelType>> = fuelTypesState.asStateFlow()

    /**
     * Reading this has a side effect: it clears lastRequestTime, so a second read returns false.
     * toMinutes truncates, so with the default limit of 5, a timestamp 4m59s ago gives 4 (true)
     * and one 5m ago gives 5 (false).
     */
    override val isSubsidyApplied: Boolean
        get() = if (lastRequestTime == null) {
            false
        } else {
            val timeDiff = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - lastRequestTime!!)
            lastRequestTime = null
            timeDiff < featureManager.getInt(FeatureFlag.APP_RETAIL_FUEL_ORDER_ONE_TAP_SLIDER_TIMER, 5)
        }

    /**
     * The first update always applies. It stores the body and error, keeps any existing pump
     * number, and takes isPFCC from the body (false when there is no body). This happens even when
     * the status change below is refused.
     */
    override fun updateFuelOrderStatus(status: FuelPurchaseState, body: ReadOrderSuccess?, domainError: DomainError?) {
        mutableUiState.update {
            it.copy(
                pumpNumber = it.pumpNumber ?: body?.pumpId,
                responseBody = body,
                domainError = domainError,
                isPFCC = body?.isPFCC == true,
            )
        }

        // While cancelling, only a cancel result may replace the current status
        if (mutableUiState.value.status.isCancelling) {
            // A zero-completion error is also accepted while cancelling, but only when it is
            // marked as a cancel success.
            val isCancelSuccess = if (status is FuelPurchaseState.ZeroCompletionError) status.isCancelSuccess else false
            if (!status.isCancelResult && !isCancelSuccess) {
                return
            }
        }

        // The subsidy breakdown and info are written onto the passed status instance itself, using
        // the state as it stands after the updates above.
        mutableUiState.update { it.copy(status = status.apply {
            subsidyBreakdown = it.fuelSubsidyPaymentBreakdownData
            subsidyInfo = it.subsidyInfo})
        }
    }

    override fun setSelectAmountMethod(selectAmountMethod: AmountSelectionMethod?) {
        mutableUiState.update { it.copy(selectAmountMethod = selectAmountMethod) }
    }

    /**
     * On success the station's prices are published to fuelTypes. Unlike syncFuelPrices, nothing
     * is written to the database. On failure the previous list stays.
     */
    override suspend fun getFuelPrices(stationId: String): Either<DomainError, GetCurrentFuelPricesResponseDto> =
        withContext(dispatchersProvider.backgroundDispatcher) {
            val response = fuelPricingService.getCurrentFuelPrices(
                isPublic = false,
                stationId = stationId,
            )

            if (response is Either.Value) {
                fuelTypesState.emit(response.value.toFuelPriceList().map { it.toFuelType() })
            }

            response
        }

    override fun setFuelTypeRequired(isFuelTypeRequired: Boolean) {
        mutableUiState.update { it.copy(isFuelTypeRequired = isFuelTypeRequired) }
    }

    override suspend fun resendFuelReceipt(orderId: String): Either<DomainError, ResendReceiptStatusSuccessDto> = withContext(
        dispatchersProvider.mainDispatcher
    ) {
        receiptService.resendFuelReceipt(orderId)
    }

    /**
     * Passing null turns off the one-tap timer check, so isSubsidyApplied returns false.
     */
    override fun trackOneTapFuelTimestamp(timestamp: Long?) {
        lastRequestTime = timestamp
    }

    override fun setSubsidyInfo(subsidyInfo: FuelSubsidyInfo?) {
        mutableUiState.update { it.copy(subsidyInfo = subsidyInfo) }
    }

    override fun setTotalAmountWithoutSubsidy(totalAmountWithoutSubsidy: BigDecimal?) {
        mutableUiState.update {
            it.copy(totalAmountWithoutSubsidy = totalAmountWithoutSubsidy)
        }
    }

    /**
     * Uses a default config both when the flag has no value and when the lookup returns null.
     */
    override val oneTapFuelConfig: OneTapFuelVariableConfig
        get() = featureManager
            .getValue(
                featureFlag = FeatureFlag.APP_RETAIL_FUEL_ORDER_ONE_TAP_REFUEL_ENABLED,
                fallback = OneTapFuelVariableConfig(),
                clazz = OneTapFuelVariableConfig::class.java,
            )
            ?: OneTapFuelVariableConfig()

    override fun setSubsidyPaymentBreakdown(fuelSubsidyPaymentBreakdownData: FuelSubsidyPaymentBreakdownData?) {
        mutableUiState.update {
            it.copy(
                fuelSubsidyPaymentBreakdownData = fuelSubsidyPaymentBreakdownData,
            )
        }
    }

    override fun setFuelAmount(fuelAmount: BigDecimal?) {
        mutableUiState.update { it.copy(fuelAmount = fuelAmount) }
    }

    companion object {

        /**
         * How many recent custom amounts are kept for each user and amount type.
         */
        private const val DEFAULT_SIZE = 3

        /**
         * Reads cancelEarlyStatus for early user cancels and cancelStatus otherwise, then maps the
         * value to a state for the matching flow.
         */
        fun ReadOrderSuccess.cancelStatusToFuelProgressStatus(
            isCancelEarly: Boolean = false,
            statusBeforeCancel: FuelPurchaseState? = null,
        ): FuelPurchaseState = when (if (isCancelEarly) cancelEarlyStatus else cancelStatus) {
            ReadOrderSuccess.CancelStatusEnum.SUCCESS -> if (isCancelEarly) {
                FuelPurchaseState.CancelSuccess
            } else {
                FuelPurchaseState.CancelSuccess
            }
            ReadOrderSuccess.CancelStatusEnum.PROCESSING -> if (isCancelEarly) {
                FuelPurchaseState.CancellingEarlyByUser
            } else {
                FuelPurchaseState.CancellingByServer
            }
            // On the server path statusBeforeCancel must not be null here, or the !! throws.
            ReadOrderSuccess.CancelStatusEnum.ERROR_WARNING -> if (isCancelEarly) {
                FuelPurchaseState.CancelEarlyByUserFail
            } else {
                FuelPurchaseState.CancelByServerFail(statusBeforeCancel!!)
            }
            ReadOrderSuccess.CancelStatusEnum.ERROR_EXIT -> if (isCancelEarly) {
                FuelPurchaseState.CancelEarlyError
            } else {
                FuelPurchaseState.CancelHoldAmountError
            }
            else -> FuelPurchaseState.Empty
        }

        /**
         * For SMARTPAY orders the error type is found by matching errorMessage to an enum name
         * (null if nothing matches). It counts as a switched profile when the order's circle has
         * an id and an owner other than the order's user. Other providers get zero resource ids
         * and only errorMeta.
         */
        private fun ReadOrderSuccess.toSmartpayStatus(): FuelPurchaseState.Cancelled = if (paymentProvider == WalletType.SMARTPAY.serverName) {
            val smartpayErrorType = SmartpayErrorTypeEnum.entries.find { it.name == errorMessage }
            val switchedProfile = circle?.id != null && circle?.ownerId != userId
            val pairs = smartpayErrorType.getErrorStringIds(isFamilyWalletMember = switchedProfile)
            FuelPurchaseState.Cancelled(
                titleResId = pairs.first,
                descriptionResId = pairs.second,
                paymentProvider = paymentProvider,
                cardBrand = paymentMetaData?.cardBrand,
                errorMessage = errorMessage,
                errorMeta = null,
            )
        } else {
            FuelPurchaseState.Cancelled(
                titleResId = 0,
                descriptionResId = 0,
                paymentProvider = null,
                cardBrand = null,
                errorMessage = null,
                errorMeta = errorMeta,
            )
        }

        /**
         * Maps orderStatus to a progress state. Statuses not listed give Empty.
         */
        fun ReadOrderSuccess.toFuelProgressStatus(): FuelPurchaseState = when (orderStatus) {
            ReadOrderSuccess.OrderStatusEnum.FUELRESERVEPUMPSTARTED, ReadOrderSuccess.OrderStatusEnum.FUELHOLDAMOUNTSTARTED -> FuelPurchaseState.ConnectingToPump(
                isCancellableEarly,
            )
            ReadOrderSuccess.OrderStatusEnum.CREATED -> FuelPurchaseState.ActivatingPump(
                isCancellableEarly,
            )
            ReadOrderSuccess.OrderStatusEnum.FUELFULFILLMENTREADY -> FuelPurchaseState.FuelReady
            ReadOrderSuccess.OrderStatusEnum.FUELFULFILLMENTSTARTED, ReadOrderSuccess.OrderStatusEnum.FUELAUTHORISEPUMPSUCCESS -> FuelPurchaseState.FuelStarted
            ReadOrderSuccess.OrderStatusEnum.FULFILLED, ReadOrderSuccess.OrderStatusEnum.CONFIRMED -> FuelPurchaseState.Complete(toReceiptPresentationModel())
            ReadOrderSuccess.OrderStatusEnum.ERROR -> {
                when {
                    // Checked before errorOrderStatus, so a zero-completion error wins over any
                    // specific error status.
                    errorMeta?.errorType == "ZERO_COMPLETION" -> FuelPurchaseState.ZeroCompletionError(errorMeta)
                    else -> {
                        when (errorOrderStatus) {
                            ReadOrderSuccess.OrderStatusEnum.FUELRESERVEPUMPERROR,
                            ReadOrderSuccess.OrderStatusEnum.FUELAUTHORISEPUMPERROR,
                            ReadOrderSuccess.OrderStatusEnum.FUELHOLDAMOUNTERROR,
                            ReadOrderSuccess.OrderStatusEnum.FUELFULFILLMENTREADYERROR,
                            -> FuelPurchaseState.ErrorFuelling(errorMeta)
                            // A fulfilment error is shown as a cancelled order, with the same
                            // provider-specific text as CANCELED.
                            ReadOrderSuccess.OrderStatusEnum.FUELFULFILLMENTERROR -> toSmartpayStatus()
                            // Carries the order's volume into the quota error.
                            ReadOrderSuccess.OrderStatusEnum.FUELCREATESUBSIDYERROR -> FuelPurchaseState.CheckSubsidyQuotaError(
                                oldVolumePurchase = this.volumeQuantity,
                            )
                            else -> FuelPurchaseState.ErrorFuelling(errorMeta)
                        }
                    }
                }
            }
            ReadOrderSuccess.OrderStatusEnum.CANCELED -> toSmartpayStatus()
            ReadOrderSuccess.OrderStatusEnum.FUELCREATESUBSIDYSTARTED,
            ReadOrderSuccess.OrderStatusEnum.FUELCREATESUBSIDYSUCCESS,
            -> FuelPurchaseState.CheckSubsidyQuota
            else -> FuelPurchaseState.Empty
        }
    }
}
