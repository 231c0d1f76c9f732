package com.alsaria.zap.repo

import com.alsaria.zap.db.ScreenConfigDao
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.map
import com.alsaria.zap.network.services.CreditCardService
import com.alsaria.zap.utils.HashAlgorithm
import com.alsaria.zap.utils.hash
import app.dispatch.DispatcherProvider
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import mapper.toWallet
import my.setel.client.model.payments.AddGiftCardInput
import my.setel.client.model.payments.AddGiftCardResponse
import my.setel.client.model.payments.CheckoutReceiptOrderResponse
import my.setel.client.model.payments.OPTReceiptResponse
import my.setel.client.model.payments.POSReceiptResponse
import my.setel.client.model.payments.PayWithScanQRCodeResponse
import my.setel.client.model.payments.PaymentMethodDto
import my.setel.client.model.payments.PreparePurchaseResponse
import my.setel.client.model.payments.SubmitAddCardRequest
import my.setel.client.model.payments.TransactionDto
import retrofit2.Response
import com.google.gson.GsonBuilder

/**
 * Singleton so every caller shares the same cached wallet and limit state.
 */
@Singleton
internal open class WalletRepositoryImpl @Inject constructor(
    override val dispatchers: DispatcherProvider,
    private val preferenceManager: PreferenceManager,
    private val featureManager: FeatureManager,
    private val database: ScreenConfigDao,
    private val cardApi: CreditCardService
) : TransactionalRepository(), WalletRepository {

    private val paymentMethodDtos: StateFlow<List<PaymentMethodDto>>

    override suspend fun preparePurchase(
        first: String,
        second: String
    ): Either<DomainError, PreparePurchaseResponse> = withContext(dispatchers.io()) {
        purchaseService.preparePurchase(first, second)
    }

    override suspend fun getCheckoutReceipt(id: String): Either<DomainError, CheckoutReceiptOrderResponse> =
        withContext(dispatchers.io()) {
            receiptService.getCheckoutReceipt(id)
        }

    override suspend fun getOptReceipt(id: String): Either<DomainError, OPTReceiptResponse> =
        withContext(dispatchers.io()) {
            receiptService.getOptReceipt(id)
        }

    override suspend fun getPosReceipt(id: String): Either<DomainError, POSReceiptResponse> =
        withContext(dispatchers.io()) {
            receiptService.getPosReceipt(id)
        }

    /**
     * Unlike the other calls here, this runs on the default dispatcher rather than io.
     */
    override suspend fun addGiftCard(input: AddGiftCardInput): Either<DomainError, AddGiftCardResponse> =
        withContext(dispatchers.default()) {
            walletService.addGiftCard(input)
        }

    override suspend fun payWithScanQrCode(
        qrCode: String,
        type: TransactionDto.TypeEnum
    ): Either<DomainError, PayWithScanQRCodeResponse> = withContext(dispatchers.io()) {
        purchaseService.payWithScanQrCode(qrCode, type)
    }

    // Signs the request with a SHA-256 hash of the HTTP method, access token and JSON body.
    private fun SubmitAddCardRequest.attachSignature(
        accessToken: String,
        httpMethod: String,
        isDefault: Boolean = false
    ): SubmitAddCardRequest {
        // Optional keys (cardId, encryptedSessionKey) are dropped when null, while
        // encryptedCardDetails and userId are always present and fall back to an empty string, so
        // the signed JSON shape matches what is sent.
        val signatureBody = listOfNotNull(
            cardId?.let { "cardId" to it },
            "encryptedCardDetails" to (encryptedCardDetails ?: ""),
            encryptedSessionKey?.let { "encryptedSessionKey" to it },
            "isDefault" to isDefault,
            "userId" to (userId ?: "")
        ).toMap()
        val json = GsonBuilder().disableHtmlEscaping().create().toJson(signatureBody)
        // Fields are joined with ';' in the fixed order method, token, body; changing the order or
        // separator produces a different hash for the same request.
        val signature = "$httpMethod;$accessToken;$json"
        val signatureHash = signature.hash(HashAlgorithm.SHA256)
        // Returns a copy carrying only the new signature; the receiver itself is left unchanged.
        return copy(signature = signatureHash)
    }

    override suspend fun fetchWallet(): Either<DomainError, Wallet> = withContext(dispatchers.io()) {
        val result = walletService.readWallet().map { success -> success.toWallet() }
        // Only a successful read replaces the stored wallet; on error the previous wallet stays
        // and the error is still returned to the caller.
        if (result is Either.Value) {
            updateWallet(result.value)
        }
        result
    }

    override suspend fun fetchWalletLimit(): Either<DomainError, BigDecimal> = withContext(dispatchers.io()) {
        // The limit goes through toString() before BigDecimal so the decimal text is kept as
        // written, then is truncated to whole units, e.g. 1500.99 becomes 1500.
        val result = walletService.getWalletLimit().map { success ->
            BigDecimal(success.limit.toString()).setScale(0, RoundingMode.DOWN)
        }
        // The cached limit is only overwritten on success; an error leaves the last known value in
        // walletLimitFlow.
        if (result is Either.Value) {
            walletLimitFlow.value = result.value
        }
        result
    }

    override suspend fun sendWalletRequest(value: String): Either<DomainError, Response<Unit>> =
        withContext(dispatchers.io()) {
            walletService.sendWalletRequest(value)
        }

}
