/*
 * Reads, rates and marks delivered an in-car shop order by coordinating the shop repository with
 * station, wallet, feedback and analytics sources. Each network action runs in viewModelScope
 * between setLoading(true) and setLoading(false), and sends Either failures either to handleError
 * or to a false event. The current order comes from the repository's orderFlow. Actions that
 * change the order push a new value through publishOrder so that observers refresh. setRating
 * should run before submitFeedback, because the stored rating is sent along with the feedback.
 */
package com.alsaria.zap.shopincar.orderdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.featureflags.FeatureFlag
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.StoreEvent
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.repo.StationRepo
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.shopincar.receipt.ShopInCarReceiptDto
import com.alsaria.zap.utils.isCancelSuccess
import base.BaseViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.setel.client.model.feedbacks.FeedbackTopicEnum
import my.setel.client.model.orders.EInvoiceInstructionSetting
import my.setel.client.model.store_orders.OrderDto
import my.setel.client.model.stores.StoreItem
import repository.FeedbackRepository

class OrderDetailsViewModel @Inject constructor(
    private val shopInCarRepo: ShopInCarRepo,
    private val stationRepo: StationRepo,
    private val feedbacksRepo: FeedbackRepository,
    private val walletRepo: WalletRepository,
    private val analyticManager: AnalyticManager,
    private val featureManager: FeatureManager,
) : BaseViewModel() {
    private val receiptState = MutableLiveData<ShopInCarReceiptDto?>(null)
    /**
     * Carries true only when the fetched order passes isCancelSuccess, and false for any other
     * order or for a failed fetch.
     */
    private val mutableEvents = MutableSharedFlow<Boolean>()
    val events: SharedFlow<Boolean> = mutableEvents.asSharedFlow()

    /**
     * Stays at -1 until setRating runs, and submitFeedback sends whatever value is held here.
     */
    private var rating: Int = -1

    private val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    private val mutableLowRating = MutableStateFlow(false)
    val lowRating: StateFlow<Boolean> = mutableLowRating.asStateFlow()

    /**
     * Hands out the backing MutableLiveData itself, so callers can write to it as well as observe
     * it.
     */
    val receipt: MutableLiveData<ShopInCarReceiptDto?> get() = receiptState

    /**
     * Yields null whenever hasPendingItem is false, even if pendingItem still holds a value.
     */
    fun getStoreItem(): StoreItem? = if (shopInCarRepo.hasPendingItem) shopInCarRepo.pendingItem else null

    val orderState: StateFlow<OrderDto?>
        get() = shopInCarRepo.orderFlow

    /**
     * Truncates to whole seconds since the repository's last sync, so 90,500 ms gives 90.
     */
    private fun elapsedSeconds(): Long {
        val now = System.currentTimeMillis()
        return TimeUnit.MILLISECONDS.toSeconds(now - shopInCarRepo.lastSyncTime)
    }

    fun loadOrder(orderId: String) {
        viewModelScope.launch {
            setLoading(true)

            val res = shopInCarRepo.fetchOrder(orderId)
            // Runs after every fetch, whether it succeeded or failed.
            walletRepo.clearCachedData()

            when (res) {
                is Either.Value -> {
                    if (res.value.isCancelSuccess()) {
                        // On cancellation the stored order and the published flow are both
                        // cleared, so orderState observers receive null.
                        shopInCarRepo.isQuickAddPending = true
                        shopInCarRepo.order = null
                        shopInCarRepo.publishOrder(null)
                        mutableEvents.emit(true)
                    } else {
                        mutableEvents.emit(false)
                    }
                }
                is Either.Failure -> {
                    mutableEvents.emit(false)
                }
            }

            setLoading(false)
        }
    }

    fun loadReceipt(order: OrderDto) {
        viewModelScope.launch {
            // Looks up the station only when the order has a station id, otherwise the receipt
            // gets a null station.
            val station = order.stationId?.let { stationRepo.getStation(it) }
            receipt.value = ShopInCarReceiptDto(order, station, null)
        }
    }

    fun isDeliverToMe(): Boolean {
        val flag = featureManager.getValue(
            FeatureFlag.RetailFuelOrderEinvoicingInstruction,
            EInvoiceInstructionSetting(),
        )

        // A null flag, or a deliver2me that is false or null, gives false.
        return flag?.deliver2me == true
    }

    fun submitFeedback(orderId: String, feedback: String) {
        viewModelScope.launch {
            setLoading(true)

            when (val res = feedbacksRepo.submitFeedback(FeedbackTopicEnum.DELIVER2ME, feedback, rating, orderId)) {
                is Either.Value -> {
                    mutableLoading.emit(true)
                    // Marks the locally held order instead of refetching it, and publishes nothing
                    // if the repository holds no order.
                    shopInCarRepo.order?.let {
                        shopInCarRepo.publishOrder(it.copy(hasFeedback = true))
                    }
                }
                is Either.Failure -> handleError(res.error)
            }

            setLoading(false)
        }
    }

    fun trackOrderView(order: OrderDto) {
        // Without an order id, neither the analytics event nor the delivered request happens.
        val orderId = order.orderId ?: return

        // Tracked before the delivered request and regardless of its outcome.
        analyticManager.trackEventModel(
            StoreEvent.MarkOrderAsReceivedEvent(
                orderId,
                elapsedSeconds(),
                order.stationId.orEmpty(),
                order.stationName.orEmpty(),
            ),
        )
        viewModelScope.launch {
            setLoading(true)

            // On success the order returned by the server replaces the published one.
            when (val res = shopInCarRepo.markOrderDelivered(orderId)) {
                is Either.Value -> shopInCarRepo.publishOrder(res.value)
                is Either.Failure -> handleError(res.error)
            }

            setLoading(false)
        }
    }

    fun setRating(rating: Int) {
        this.rating = rating
        // A rating of 7 sets lowRating to true, and 8 or above sets it to false.
        mutableLowRating.value = rating < 8
    }
}
