package com.alsaria.zap.repo

import androidx.room.withTransaction
import com.alsaria.zap.db.PaymentMethodDao
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.model.CreditCard
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.network.services.CreditCardService
import com.alsaria.zap.network.services.PaymentMethodService
import com.alsaria.zap.network.services.PaymentsApiRepository
import com.alsaria.zap.payments.AddCreditCardSource
import app.dispatch.DispatcherProvider
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext
import my.setel.client.model.EmptyResponse
import my.setel.client.model.orders.ResendReceiptStatusSuccessDto
import my.setel.client.model.payments.AddCardResponse
import my.setel.client.model.payments.CheckWalletStatusSuccess
import my.setel.client.model.payments.CreditCardSuccessDto
import my.setel.client.model.payments.DuitNowSessionResponse
import my.setel.client.model.payments.DuitNowTransferConfirmationInput
import my.setel.client.model.payments.ProxyType
import my.setel.client.model.payments.SubmitAddCardRequest

/**
 * Every call is moved onto the default dispatcher, so callers may invoke these from the main
 * thread; remote failures come back as DomainError values inside Either rather than being handled
 * here.
 */
@Singleton
open class WalletRepositoryImpl @Inject constructor(
    val dispatchers: DispatcherProvider,
    private val walletService: PaymentsApiRepository,
    private val paymentMethodService: PaymentMethodService,
    private val preferenceManager: PreferenceManager,
    private val paymentMethodDao: PaymentMethodDao,
    private val cardApi: CreditCardService
) : TransactionalRepository(), WalletRepository {

    /**
     * Empty id or value is a silent no-op rather than an error, so callers get no signal that
     * nothing was written.
     */
    override suspend fun updateLocalPaymentMethod(id: String, value: String) {
        withContext(dispatchers.defaultDispatcher) {
            // Nothing to store unless both values are present
            if (id.isEmpty() || value.isEmpty()) return@withContext
            // The update runs in a Room transaction, so readers never see a half-applied change.
            database.withTransaction {
                paymentMethodDao.update(id, value)
            }
        }
    }

    override suspend fun submitWalletUpdate(
        walletId: String,
        field: String,
        value: String,
        token: String
    ): Either<DomainError, EmptyResponse> {
        return withContext(dispatchers.defaultDispatcher) {
            walletService.submitWalletUpdate(walletId, field, value, token)
        }
    }

    override suspend fun resendOrderReceipt(
        id: String
    ): Either<DomainError, ResendReceiptStatusSuccessDto> {
        return withContext(dispatchers.defaultDispatcher) {
            receiptRepository.resendOrderReceipt(id)
        }
    }

    override suspend fun checkWalletStatus(): Either<DomainError, CheckWalletStatusSuccess> {
        return withContext(dispatchers.defaultDispatcher) {
            walletService.checkWalletStatus()
        }
    }

    override suspend fun resendTopupReceipt(
        id: String
    ): Either<DomainError, ResendReceiptStatusSuccessDto> {
        return withContext(dispatchers.defaultDispatcher) {
            receiptRepository.resendTopupReceipt(id)
        }
    }

    override suspend fun confirmDuitNowTransfer(
        proxyType: ProxyType,
        paymentIntentId: String,
        input: DuitNowTransferConfirmationInput
    ): Either<DomainError, DuitNowSessionResponse> {
        return withContext(dispatchers.defaultDispatcher) {
            // Only BANK_OR_EWALLET goes to the bank-or-e-wallet confirmation; every other proxy
            // type falls through to the proxy confirmation.
            if (proxyType == ProxyType.BANK_OR_EWALLET) {
                duitNowService.confirmBankOrEwalletTransfer(paymentIntentId, input)
            } else {
                duitNowService.confirmProxyTransfer(paymentIntentId, input)
            }
        }
    }

    override suspend fun resendStoreReceipt(
        id: String
    ): Either<DomainError, ResendReceiptStatusSuccessDto> {
        return withContext(dispatchers.defaultDispatcher) {
            receiptRepository.resendStoreReceipt(id)
        }
    }

    override suspend fun saveCard(
        id: String,
        request: SubmitAddCardRequest
    ): Either<DomainError, AddCardResponse> {
        return withContext(dispatchers.defaultDispatcher) {
            // The request is signed with the signing key and the "PUT" method before sending; the
            // method string should match the HTTP method the add-card call is made with.
            cardApi.addCard(id, request.withSignature(configManager.getSigningKey(), "PUT"))
        }
    }

    override suspend fun resendPurchaseReceipt(
        id: String
    ): Either<DomainError, ResendReceiptStatusSuccessDto> {
        return withContext(dispatchers.defaultDispatcher) {
            receiptRepository.resendPurchaseReceipt(id)
        }
    }

    override suspend fun addCard(
        card: CreditCard,
        source: AddCreditCardSource
    ): Either<DomainError, CreditCardSuccessDto> = withContext(dispatchers.defaultDispatcher) {
        // The card is stored locally only after the server accepts it; an error result is returned
        // unchanged and nothing is inserted, so local data never holds a card the server rejected.
        cardApi.createCreditCard(card).also { either ->
            if (either is Either.Value) {
                val creditCardSuccessDto = either.value
                // The insert runs inside a transaction, so a partial write of the card row cannot
                // be left behind if insertion fails.
                runInTransaction {
                    paymentMethodDao.insertCreditCard(creditCardSuccessDto, source)
                }
            }
        }
    }
}
