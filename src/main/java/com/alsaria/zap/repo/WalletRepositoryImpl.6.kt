package com.alsaria.zap.repo

import androidx.room.withTransaction
import com.alsaria.zap.db.LoyaltyDao
import com.alsaria.zap.db.ScreenConfigDao
import com.alsaria.zap.db.WalletDao
import com.alsaria.zap.db.ZapDatabase
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.network.services.CreditCardService
import com.alsaria.zap.network.services.DuitNowService
import com.alsaria.zap.network.services.ExpiryWalletService
import com.alsaria.zap.network.services.PaymentsApiRepository
import com.alsaria.zap.network.services.ReceiptRepository
import app.dispatch.DispatcherProvider
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import my.setel.client.model.payments.AddCardEncryptResponse
import my.setel.client.model.payments.AutoTopUpResponse
import my.setel.client.model.payments.ConvenienceFee
import my.setel.client.model.payments.CreditCardSuccessDto
import my.setel.client.model.payments.PaymentMethodDto
import my.setel.client.model.payments.ScreenName
import my.setel.client.model.payments.SubmitAddCardRequest
import my.setel.client.model.payments.SubmitAddCardResponse
import repository.MaintenanceRepository
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WalletRepositoryImpl @Inject constructor(
    private val walletService: PaymentsApiRepository,
    private val cardService: ReceiptRepository,
    private val cardApi: CreditCardService,
    private val expiryWalletService: ExpiryWalletService,
    private val paymentApi: DuitNowService,
    private val walletDao: WalletDao,
    private val accountDao: LoyaltyDao,
    private val lastUsedDao: ScreenConfigDao,
    override val dispatchers: DispatcherProvider,
    private val preferenceManager: PreferenceManager,
    override val database: ZapDatabase,
    private val analyticsTracker: MaintenanceRepository,
    private val featureManager: FeatureManager
) : TransactionalRepository(), WalletRepository {

    private val paymentMethods = MutableStateFlow(emptyList<PaymentMethodDto>())

    /**
     * Read-only view of the list, so outside code cannot write to it.
     */
    private val paymentMethodsState: StateFlow<List<PaymentMethodDto>> = paymentMethods.asStateFlow()

    private val allWalletsFilter = IndividualWalletOutage()

    private suspend fun updatePaymentMethods(paymentMethods: List<PaymentMethodDto>) {
        // Payment method updates run on the background dispatcher, never on the caller's thread.
        withContext(dispatchers.backgroundDispatcher) {
            updatePaymentMethodsBlock(paymentMethods, this@WalletRepositoryImpl)
        }
    }

    private suspend fun fetchAddCardEncryption(): Either<DomainError, AddCardEncryptResponse> =
        withContext(dispatchers.backgroundDispatcher) {
            cardApi.getAddCardEncryptKey()
        }

    private suspend fun submitAddCard(request: SubmitAddCardRequest): Either<DomainError, SubmitAddCardResponse> =
        withContext(dispatchers.backgroundDispatcher) {
            // The request is signed with the HTTP method before it is sent.
            cardApi.submitAddCard(request.signed(signatureManager.getSignatureKey(), "POST"))
        }

    private suspend fun fetchAutoTopUp(): Either<DomainError, AutoTopUpResponse> =
        withContext(dispatchers.backgroundDispatcher) {
            val result = walletService.getAutoTopUp()
            // The cached auto top-up state changes only on success, so an error keeps the last
            // known value. The result is returned either way.
            if (result is Either.Value) {
                autoTopUpState.value = result.value
            }
            result
        }

    private suspend fun fetchCreditCards(): Either<DomainError, List<CreditCardSuccessDto>> =
        withContext(dispatchers.backgroundDispatcher) {
            // The new card list flag decides which card list endpoint is called. Both return the
            // same result type.
            if (isNewCardListEnabled) {
                cardApi.getCreditCardsV2()
            } else {
                cardApi.getCreditCards()
            }
        }

    private suspend fun fetchConvenienceFee(amount: BigDecimal): Either<DomainError, ConvenienceFee> =
        withContext(dispatchers.backgroundDispatcher) {
            walletService.getConvenienceFee(amount)
        }

    private suspend fun syncPaymentMethods(paymentMethodList: List<PaymentMethodDto>) {
        withContext(dispatchers.backgroundDispatcher) {
            if (featureManager.isEnabled(FeatureFlag.EnableVirtualGiftCardFlag)) {
                // The gift card wallet is synced inside one transaction, so a failure rolls back
                // every write it made.
                database.withTransaction(
                    SyncGiftCardWallet(
                        apiPaymentMethods = paymentMethodList,
                        repo = this@WalletRepositoryImpl
                    )
                )
            } else {
                // With the gift card flag off, local wallet data is cleared rather than left in an
                // outdated state.
                clearWalletData()
            }
        }
    }

    private suspend fun getWallet(): Wallet? = walletDao.getWallet()

    private suspend fun syncLastUsedPaymentMethod(paymentMethodList: List<PaymentMethodDto>) {
        withContext(dispatchers.backgroundDispatcher) {
            // The flag defaults to true, so this sync runs on every call until it is explicitly
            // turned off below.
            if (!preferenceManager.getBoolean(
                    "KEY_SYNC_LAST_USED_PAYMENT_METHOD_V2",
                    true
                )
            ) return@withContext

            val paymentMethodResponse = paymentMethodService.getLastUsedPaymentMethod()
            when (paymentMethodResponse) {
                is Either.Value -> {
                    // The last-used entries from the server are saved in one transaction, so a
                    // failure part way leaves none of them written.
                    database.withTransaction(
                        SaveLastUsedPaymentMethods(
                            repo = this@WalletRepositoryImpl,
                            lastUsedPaymentMethodResponse = paymentMethodResponse.value
                        )
                    )
                }

                else -> return@withContext
            }
            // Once the fuel screen has a recorded visit, the V2 sync is switched off for good and
            // the stored selection is left as is.
            if (isScreenVisited(screenName = ScreenName.FUEL)) {
                preferenceManager.putBoolean(
                    "KEY_SYNC_LAST_USED_PAYMENT_METHOD_V2",
                    false
                )
            } else {
                val lastUsedPaymentMethod = lastUsedDao.findByScreen(screenName = ScreenName.FUEL)
                // A stored selection without an id has nothing to check against the current list,
                // so it is kept.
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
                    val isMatch = paymentMethodIds.contains(selectedPaymentMethodId)
                    // The stored method is no longer among the user's payment methods, so the fuel
                    // screen must not keep offering it.
                    if (!isMatch) {
                        resetLastUsedPaymentMethod(paymentMethodId = selectedPaymentMethodId)
                    }
                }
            }
            preferenceManager.putBoolean("KEY_SYNC_LAST_USED_PAYMENT_METHOD", false)
        }
    }
}
