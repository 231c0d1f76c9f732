package com.alsaria.zap.shopincar.checkout

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import java.math.BigDecimal
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import my.setel.client.model.blacklist.StateRestrictionResponse
import my.setel.client.model.stores.StoreItem
import my.setel.client.model.vehicle.Vehicle
import restriction.RestrictionEvent

class ShopInCarCheckoutViewModel(
    val cartItems: List<StoreItem>, private val walletRepository: WalletRepository, private val accountRepository: AccountRepository,

    private val syncCartUseCase: SyncCartUseCase

) : BaseViewModel() {

    /**
     * With no replay, an emit while nothing collects is dropped, so a screen must collect before
     * triggering the loads.
     */
    private val cartItemsEvents = MutableSharedFlow<List<StoreItem>>()
    val cartItemsFlow: Flow<List<StoreItem>> = cartItemsEvents
    private val primaryVehicleEvents = MutableSharedFlow<Vehicle?>()
    val primaryVehicle: Flow<Vehicle?> = primaryVehicleEvents
    private val restrictionWithAmountEvents = MutableSharedFlow<RestrictionEvent>()
    val restrictionWithAmount: Flow<RestrictionEvent> = restrictionWithAmountEvents
    private val busyEvents = MutableSharedFlow<Boolean>()
    val isBusy: Flow<Boolean> = busyEvents

    /**
     * Emits nothing until busyEvents has emitted at least once, because combine waits for a value
     * from both sources.
     */
    val walletsWithTopUpState: Flow<Pair<List<Wallet>, Boolean>> =
        combine(walletRepository.observeWallets(), busyEvents, ::Pair)

    private val incompleteProfileEvents = MutableSharedFlow<Unit>()
    val incompleteProfileEvent: Flow<Unit> = incompleteProfileEvents

    private val syncCartFailedEvents = MutableSharedFlow<Unit>()
    val syncCartFailedEvent: Flow<Unit> = syncCartFailedEvents

    var restrictionResponse: StateRestrictionResponse? = null

    /**
     * Reads the balance of the given wallet; a failed read resolves to zero.
     */
    suspend fun getWalletBalance(
        walletId: String,
        showLoading: Boolean = true,
        handleFailure: Boolean = true,
    ): BigDecimal = suspendCoroutine { continuation ->
        viewModelScope.launch {
            if (showLoading) {
                setLoading(true)
            }
            val result = walletRepository.readWallet(walletId)
            if (result is Either.Value) {
                continuation.resume(result.value.balance)
            }
            if (result is Either.Failure) {
                continuation.resume(BigDecimal.ZERO)
            }
            if (handleFailure && result is Either.Failure) {
                handleError(result.error)
            }
            if (showLoading) {
                setLoading(false)
            }
        }
    }

    fun getCartItems(doTriggerSync: Boolean = true) {
        viewModelScope.launch {
            // True emits the stored list without syncing. False only syncs, and nothing is sent to
            // cartItemsFlow.
            if (doTriggerSync) {
                cartItemsEvents.emit(cartItems)
            } else {
                syncCart(cartItems)
            }
        }
    }

    fun getPrimaryVehicle() {
        viewModelScope.launch {
            // This collect runs for as long as the vehicles flow stays active, so each call adds
            // another collector. A null is emitted when no vehicle is primary, and a null flag
            // counts as not primary.
            accountRepository.vehicles()
                .map { vehicles -> vehicles.firstOrNull { it.isPrimaryVehicle() == true } }
                .collect { primaryVehicleEvents.emit(it) }
        }
    }

    /**
     * Loads the restriction state and notifies whether the user is blocked from top-up.
     */
    fun getRestrictionState(showLoading: Boolean = true, handleFailure: Boolean = true) {
        viewModelScope.launch {
            if (showLoading) {
                setLoading(true)
            }
            val result = accountRepository.getRestrictionState()
            if (result is Either.Value) {
                restrictionResponse = result.value
                // Whether the user is blocked from top-up is published through the same busy
                // stream that walletsWithTopUpState combines.
                busyEvents.emit(result.value.isUserBlockedFromTopup)
            }
            if (handleFailure && result is Either.Failure) {
                handleError(result.error)
            }
            if (showLoading) {
                setLoading(false)
            }
        }
    }

    /**
     * Loads the restriction state and checks the given amount against it.
     *
     * When the restriction state can't be loaded, a load failure event is emitted.
     */
    fun getRestrictionStateWithAmount(
        amount: BigDecimal,
        showLoading: Boolean = true,
        handleFailure: Boolean = true,
    ) {
        viewModelScope.launch {
            if (showLoading) {
                setLoading(true)
            }
            val result = accountRepository.getRestrictionState()
            if (result is Either.Value) {
                restrictionResponse = result.value
                checkTransactionLimit(amount)
            }
            // The failure event is emitted even when handleFailure is false, so the screen always
            // learns the check did not run.
            if (result is Either.Failure) {
                restrictionWithAmountEvents.emit(RestrictionEvent.LoadRestrictionFailedEvent)
            }
            if (handleFailure && result is Either.Failure) {
                handleError(result.error)
            }
            if (showLoading) {
                setLoading(false)
            }
        }
    }

    private fun syncCart(cart: List<StoreItem>) {
        viewModelScope.launch {
            val result = syncCartUseCase.invoke(cart)

            // A successful sync emits nothing, and only the two problem outcomes are surfaced.
            when (result) {
                SyncCartUseCase.Result.IncompleteProfile -> incompleteProfileEvents.emit(Unit)
                SyncCartUseCase.Result.Failure -> syncCartFailedEvents.emit(Unit)
                else -> Unit
            }
        }
    }

    /**
     * Requires restrictionResponse to have been set first. An amount equal to the maximum is
     * allowed, for example 200 against a 200 limit passes and 200.01 does not.
     */
    private suspend fun checkTransactionLimit(amount: BigDecimal) {
        if (amount <= restrictionResponse!!.maximumAllowedTransactionAmount) {
            checkTopUpBusy()
        } else {
            restrictionWithAmountEvents.emit(RestrictionEvent.ExceedsTransactionalLimitEvent(restrictionResponse!!.maximumAllowedTransactionAmount))
        }
    }

    private suspend fun checkTopUpBusy() {
        // With no loaded response, nothing is emitted.
        restrictionResponse?.isUserBlockedFromTopup?.let {
            busyEvents.emit(it)
        }
    }

}
