/*
 * Drives an in-car shop order screen: it checks an order's state, builds a receipt, marks the
 * order delivered and submits rated feedback. Results reach the UI through a LiveData for the
 * receipt, a shared flow of check results, state flows for submission and reason-required, and the
 * repository's order flow. The repository's stored order is shared by the check and feedback
 * paths, and the rating stored by setRating is read later by submitFeedback, so setRating should
 * run first.
 */
package com.alsaria.zap.shopincar.orderdetails

import com.alsaria.zap.analytics.AnalyticManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.featureflags.FeatureFlag
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.analytics.events.StoreEvent
import repository.FeedbackRepository
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.repo.StationRepo
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.shopincar.receipt.ShopInCarReceiptDto
import com.alsaria.zap.utils.isCancelSuccess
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

class ShopInCarOrderCollectionViewModel @Inject constructor(
    private val shopInCarRepo: ShopInCarRepo,
    private val stationRepo: StationRepo,
    private val feedbacksRepo: FeedbackRepository,
    private val walletRepo: WalletRepository,
    private val analyticManager: AnalyticManager,
    private val featureManager: FeatureManager,
) : BaseViewModel() {

    /**
     * Stays null until showReceipt finishes its station lookup and posts a receipt.
     */
    val receiptState = MutableLiveData<ShopInCarReceiptDto?>(null)
    /**
     * Created without replay or buffer, so a result emitted while nothing collects is dropped
     * rather than kept for a later collector.
     */
    private val orderCheckEvents = MutableSharedFlow<Boolean>()
    val orderCheckFlow: SharedFlow<Boolean> = orderCheckEvents.asSharedFlow()
    /**
     * Stays -1 until setRating runs, and submitFeedback sends this value as the rating.
     */
    private var rating: Int = -1

    /**
     * Becomes true only after a successful submit; nothing in this class resets it.
     */
    private val submittedState = MutableStateFlow(false)
    val submitted = submittedState.asStateFlow()

    private val reasonRequiredState = MutableStateFlow(false)
    val reasonRequired = reasonRequiredState.asStateFlow()

    /**
     * Time since the repository's last store sync, truncated to whole seconds, for example 12,900
     * ms gives 12.
     */
    private fun getElapsedSeconds(): Long {
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - shopInCarRepo.lastSyncTime)
    }

    fun checkOrder(orderId: String) {
        viewModelScope.launch {
            setLoading(true)
            // Cancels the order (the repository's fetchOrder sends the cancel request).
            val res = shopInCarRepo.fetchOrder(orderId)
            // The wallet is refreshed after every order fetch, whatever its result.
            walletRepo.fetchWallet()
            // Only a successful cancel clears the stored order and emits true; any other state or
            // an error emits false, so the collector hears exactly one result per call.
            res.onValue { order ->
                if (order.isCancelSuccess()) {
                    shopInCarRepo.setQuickAddPending(true)
                    // Publishing null clears the shown order once it is confirmed cancelled.
                    shopInCarRepo.publishOrder(null)
                    shopInCarRepo.order = null
                    orderCheckEvents.emit(true)
                } else {
                    orderCheckEvents.emit(false)
                }
            }
            res.onFailure {
                orderCheckEvents.emit(false)
            }
            setLoading(false)
        }
    }

    fun showReceipt(order: OrderDto) {
        viewModelScope.launch {
            // A missing stationId skips the lookup and the receipt gets a null station.
            val station = order.stationId?.let { stationRepo.getStation(it) }
            // viewModelScope runs on the main dispatcher, so the synchronous setValue is allowed
            // here.
            receiptState.setValue(
                ShopInCarReceiptDto(
                    orderDetails = order,
                    station = station,
                    null
                )
            )
        }
    }

    fun getStoreItem(): StoreItem? {
        // The pending item is returned only while the repository's flag says one is pending.
        return if (shopInCarRepo.hasPendingItem) shopInCarRepo.pendingItem else null
    }

    fun getOrderFlow(): StateFlow<OrderDto?> = shopInCarRepo.orderFlow

    fun submitFeedback(orderId: String, feedback: String) {
        viewModelScope.launch {
            setLoading(true)
            val res = feedbacksRepo.submitFeedback(
                topic = FeedbackTopicEnum.DELIVER2ME,
                feedback = feedback,
                npsRating = rating,
                referenceId = orderId
            )
            // The local copy is marked hasProvidedFeedback so observers of the order flow see it
            // without a refetch.
            res.onValue {
                submittedState.emit(true)
                // Nothing is published when the repository has no stored order, as after a
                // successful checkOrder sets it to null.
                shopInCarRepo.order?.let { order ->
                    shopInCarRepo.publishOrder(order.copy(hasProvidedFeedback = true))
                }
            }
            // On failure submitted stays false, so the user can retry.
            res.onFailure { handleError(it) }
            setLoading(false)
        }
    }

    fun trackOrderView(order: OrderDto) {
        // A null orderId skips both the analytics event and the delivered call.
        order.orderId?.let { orderId ->
            val event = StoreEvent.MarkOrderAsReceived(
                orderId = orderId,
                sessionTimeInSeconds = getElapsedSeconds(),
                stationId = order.stationId.orEmpty(),
                storeName = order.stationName.orEmpty()
            )
            // The event is tracked before the delivered request and is not undone if that request
            // fails.
            analyticManager.trackEventModel(event)
            viewModelScope.launch {
                setLoading(true)
                val res = shopInCarRepo.markOrderDelivered(orderId)
                res.onValue {
                    // The order the server returns from the delivered call replaces the published
                    // one.
                    shopInCarRepo.publishOrder(it)
                }
                res.onFailure { handleError(it) }
                setLoading(false)
            }
        }
    }

    /**
     * Whether the e-invoice instruction shows on in-car orders; false when the flag value is null
     * or deliver2me is unset.
     */
    fun isDeliverToMe(): Boolean =
        featureManager.getValue(
            FeatureFlag.RetailFuelOrderEinvoicingInstruction,
            EInvoiceInstructionSetting(),
            EInvoiceInstructionSetting::class.java,
        )?.deliver2me == true

    /**
     * The rating is kept for the next submitFeedback call. Ratings below 8 require a reason; for
     * example, 7 sets reasonRequired to true and 8 sets it to false.
     */
    fun setRating(rating: Int) {
        this.rating = rating
        reasonRequiredState.value = rating < 8
    }
}
