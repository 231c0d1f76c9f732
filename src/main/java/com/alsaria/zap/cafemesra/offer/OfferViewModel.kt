/*
 * Drives the Cafe Mesra offer screen for the cart held in CafeMesraRepo. loadOffers fetches offers
 * for the user's wallet type and publishes Loading, Empty, Content or Error through state, and
 * selectOffer toggles which loaded offer is marked selected. applyOffer asks the repo for an order
 * quotation with one offer code, logs an ApplyOffer analytics event on success or failure, and
 * emits the quotation or a Unit failure on one-shot shared flows. Both network paths wait for the
 * first non-null wallet before calling the repo, and the offers list is shared between loadOffers
 * and selectOffer.
 */
package com.alsaria.zap.cafemesra.offer

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.CafeMesraEvent
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.repo.CafeMesraRepo
import com.alsaria.zap.repo.WalletRepository
import base.BaseViewModel
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import my.setel.client.model.store_orders.CafeMesraCreateOrderInputDto
import my.setel.client.model.store_orders.CafeMesraOrderQuotationDto
import my.setel.client.model.stores.StoreItem
import my.setel.client.model.stores.toCreateCartInputDto

class OfferViewModel @Inject constructor(
    private val cafeMesraRepo: CafeMesraRepo,
    private val walletRepo: WalletRepository,
    private val analyticManager: AnalyticManager,
) : BaseViewModel() {

    /**
     * Read on every access, so it reflects the repo's current cart; a null cart reads as empty.
     */
    val storeItems: List<StoreItem>
        get() = cafeMesraRepo.storeItems ?: emptyList()

    /**
     * Summed once at construction from the cart at that moment; for example, items priced 5.00 and
     * 3.50 for their quantities give 8.50, and an empty cart gives zero.
     */
    private val cartTotal: BigDecimal =
        storeItems.fold(BigDecimal.ZERO) { total, item -> total.add(item.getPriceOfQuantity()) }

    /**
     * Holds the mapped offers from the last successful non-empty fetch; selectOffer rewrites it.
     */
    private var offers: List<OfferListItem.Offer> = emptyList()

    private val mutableState = MutableStateFlow<OfferUiState>(OfferUiState.Loading)
    val state: StateFlow<OfferUiState> = mutableState.asStateFlow()

    /**
     * No replay: a quotation emitted while nothing collects is not delivered later.
     */
    private val mutableQuotationFlow = MutableSharedFlow<CafeMesraOrderQuotationDto>()
    val quotationEvents = mutableQuotationFlow.asSharedFlow()

    private val mutableFailureFlow = MutableSharedFlow<Unit>()
    val failureEvents = mutableFailureFlow.asSharedFlow()

    // Set to true when a stored offer exists but none of the fetched offers is selected
    private val mutableLoading = MutableStateFlow(false)
    val loading = mutableLoading.asStateFlow()

    fun applyOffer(offerCode: String) {
        viewModelScope.launch {
            setLoading(true)
            // Suspends until the wallet flow yields a non-null wallet, so the loading flag set
            // above stays on until then.
            val wallet = walletRepo.observeWallet().filterNotNull().first()
            val walletType = WalletType.getServerName(wallet.type)
            val createCart = storeItems.map { it.toCreateCartInputDto() }

            val input = CafeMesraCreateOrderInputDto(
                cart = createCart,
                paymentProvider = walletType,
                offerCodes = listOf(offerCode),
            )

            val response = cafeMesraRepo.createOrderQuotation(input)

            if (response is Either.Value) {
                response.value.apply {
                    analyticManager.trackEventModel(
                        CafeMesraEvent.ApplyOffer(
                            status = "success",
                            cartAmount = totalAmount ?: cartTotal,
                            orderValue = grandTotalAmount,
                            discountAmount = discountAmount,
                            offerCodes = offerCodes,
                            storeId = cafeMesraRepo.store?.storeId,
                            storeName = cafeMesraRepo.store?.name,
                        ),
                    )
                }
                mutableQuotationFlow.emit(response.value)
            }

            if (response is Either.Failure) {
                // With no quotation to read, cartTotal is reported as both cart amount and order
                // value, and the attempted code stands in for the applied codes.
                analyticManager.trackEventModel(
                    CafeMesraEvent.ApplyOffer(
                        status = "fail",
                        cartAmount = cartTotal,
                        orderValue = cartTotal,
                        offerCodes = listOf(offerCode),
                        storeId = cafeMesraRepo.store?.storeId,
                        storeName = cafeMesraRepo.store?.name,
                        errorCode = response.error.errorCode,
                        errorMessage = response.error.errorMessage,
                    ),
                )
                mutableFailureFlow.emit(Unit)
            }

            setLoading(false)
        }
    }

    fun loadOffers() {
        viewModelScope.launch {
            mutableState.emit(OfferUiState.Loading)

            val wallet = walletRepo.observeWallet().filterNotNull().first()
            val walletType = WalletType.getServerName(wallet.type)
            val response = cafeMesraRepo.fetchOffers(walletType)
            // The selection comes from the offer stored in the repo, not from the local offers
            // list.
            val selectedOffer = getSelectedOffer()

            if (response is Either.Value) {
                if (response.value.isEmpty()) {
                    mutableState.emit(OfferUiState.Empty)
                    if (selectedOffer != null) mutableLoading.emit(true)
                } else {
                    offers = response.value.map {
                        OfferMapper.map(
                            input = it,
                            isSelected = selectedOffer?.code == it.code && it.isEligible,
                        )
                    }

                    val hasSelected = offers.any { it.isSelected }
                    // Like the empty branch above, this only ever sets the flag to true.
                    if (hasSelected.not() && selectedOffer != null) mutableLoading.emit(true)
                    mutableState.emit(OfferUiState.Content(offers))
                }
            }

            if (response is Either.Failure) {
                mutableState.emit(OfferUiState.Error)
            }
        }
    }

    /**
     * Returns the repo's stored offer, which selectOffer does not change.
     */
    fun getSelectedOffer(): OfferListItem.Offer? {
        return cafeMesraRepo.offer
    }

    fun selectOffer(selectedOffer: OfferListItem.Offer) {
        offers = offers.map {
            // The offer with the matching id flips its selection and every other offer is cleared,
            // so tapping an already selected offer leaves none selected.
            it.copy(isSelected = it.id == selectedOffer.id && !it.isSelected)
        }
        // Assigned directly because this runs outside a coroutine, replacing whatever state was
        // shown, even Loading or Error.
        mutableState.value = OfferUiState.Content(offers)
    }
}
