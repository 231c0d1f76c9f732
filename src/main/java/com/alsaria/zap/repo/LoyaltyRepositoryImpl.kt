/*
 * Wraps the remote loyalty service and mirrors successful card, balance and transaction results
 * into the local database through the DAOs, so anything observing the DAO flows sees the update.
 * The redemption cap and point earnings are not written to the database and live in in-memory
 * flows instead. Most suspend methods switch to the provider's main dispatcher, call the service,
 * and on Either.Value write the result inside runInTransaction. Failures are returned unchanged,
 * except that an error code of "404" wipes the cached card and balances. Callers get the service's
 * Either back as is, apart from checkCardStatus, which maps its value to true.
 */
package com.alsaria.zap.repo

import android.text.TextUtils
import app.dispatch.DispatcherProvider
import app.membership.toMesraPointEarning
import app.model.LoyaltyTransaction
import com.alsaria.zap.db.LoyaltyDao
import com.alsaria.zap.db.TransactionDao2
import com.alsaria.zap.db.ZapDatabase
import com.alsaria.zap.domain.entity.membership.MesraPointEarning
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.LoyaltyPoints
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.map
import com.alsaria.zap.model.toLoyaltyPoints
import com.alsaria.zap.model.toLoyaltyTransactionList
import com.alsaria.zap.model.toLoyaltyTransactionModel
import com.alsaria.zap.network.services.LoyaltyRepository as LoyaltyService
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import my.setel.client.model.accounts.UpdateAccountInput
import my.setel.client.model.loyalty.CardBalanceResponse
import my.setel.client.model.loyalty.ReadCardResponse
import my.setel.client.model.loyalty.RedemptionCapResponse
import my.setel.client.model.loyalty.SearchLoyaltyCardsResponse
import my.setel.client.model.loyalty.TransactionDto
import my.setel.client.model.membership.ReadMesraPointEarningDto
import repository.LoyaltyRepository

/**
 * As a singleton, the in-memory redemption cap and earnings flow are shared by every caller for
 * the life of this instance.
 */
@Singleton
class LoyaltyRepositoryImpl @Inject constructor(
    override val scope: CoroutineScope,
    private val dispatchersProvider: DispatcherProvider,
    private val loyaltyService: LoyaltyService,
    private val loyaltyTransactionDao: TransactionDao2,
    private val accountDao: LoyaltyDao,
    override val database: ZapDatabase,
) : TransactionalRepository(), LoyaltyRepository {

    /**
     * Overrides the base class's dispatchers property with the injected provider.
     */
    override val dispatchers: DispatcherProvider
        get() = dispatchersProvider


    /**
     * Holds null until fetchRedemptionCap first succeeds; a failed fetch keeps whatever value was
     * there before.
     */
    private val mutableRedemptionCap = MutableStateFlow<RedemptionCapResponse?>(null)
    private val redemptionCap = mutableRedemptionCap.asStateFlow()
    override fun observeRedemptionCap() = redemptionCap
    /**
     * Reads straight from the DAO, so the fetch methods below refresh what is emitted here by
     * upserting or deleting rows.
     */
    override fun observeTransactions(): Flow<List<LoyaltyTransaction>> = loyaltyTransactionDao.observeAll()

    override fun observeTransaction(transactionId: String): Flow<LoyaltyTransaction?> = loyaltyTransactionDao.observeTransaction(transactionId)

    /**
     * Created with no replay and no extra buffer, so an earning emitted while nobody collects is
     * dropped, and emit suspends until every current collector has received it.
     */
    private val mutableMesraPointEarnings = MutableSharedFlow<MesraPointEarning>()
    private val mesraPointEarnings = mutableMesraPointEarnings.asSharedFlow()
    override fun observePointEarnings() = mesraPointEarnings

    /**
     * Sets all five card strings and all five balances to null and both card flags to false. It
     * runs when the service answers with a "404" code or when checkCardStatus succeeds.
     */
    private fun clearLoyaltyCache() {
        runInTransaction {
            accountDao.updateLoyaltyCard(
                null,
                null,
                null,
                null,
                null,
                false,
                false,
            )
            accountDao.updateLoyaltyBalances(
                null,
                null,
                null,
                null,
                null,
            )
        }
    }

    fun cacheLoyaltyPoints(loyaltyPoints: LoyaltyPoints) {
        runInTransaction {
            accountDao.updateLoyaltyBalances(
                loyaltyPoints.loyaltyTotalBalance,
                loyaltyPoints.loyaltyRedeemableBalance,
                loyaltyPoints.loyaltyExpiringPoints,
                loyaltyPoints.loyaltyExpiringDate,
                loyaltyPoints.loyaltyBalanceInRM,
            )
        }
    }

    /**
     * The "== true" checks turn a null flag into false, so a response without isPhysicalCard
     * stores false rather than null.
     */
    fun cacheCard(readCardResponse: ReadCardResponse) {
        runInTransaction {
            accountDao.updateLoyaltyCard(
                readCardResponse.cardNumber,
                readCardResponse.status,
                readCardResponse.freezeReason,
                readCardResponse.vendorCardType,
                readCardResponse.failedActivationReason,
                readCardResponse.isPhysicalCard == true,
                readCardResponse.isDisablePhysicalRedemption == true,
            )
        }
    }

    /**
     * Only the physical-redemption flag is written; the other cached card fields keep their
     * values.
     */
    fun cacheFrozenState(disabled: Boolean) {
        runInTransaction {
            accountDao.updatePhysicalRedemption(disabled)
        }
    }

    /**
     * The cache is overwritten only on success; on failure the previously cached card stays in
     * place.
     */
    override suspend fun readCard(cardNumber: String): Either<DomainError, ReadCardResponse> =
        withContext(dispatchers.mainDispatcher) {
            loyaltyService.createCardByNumber(cardNumber).also { result ->
                if (result is Either.Value) {
                    cacheCard(result.value)
                }
            }
        }

    override suspend fun fetchTransaction(transactionId: String): Either<DomainError, TransactionDto?> =
        withContext(dispatchers.mainDispatcher) {
            loyaltyService.readTransaction(transactionId).also { resource ->
                if (resource is Either.Value) {
                    // The fetched transaction replaces its cached row, which the detail screen
                    // observes.
                    runInTransaction {
                        loyaltyTransactionDao.upsert(resource.value.toLoyaltyTransactionModel())
                    }
                }
            }
        }

    override suspend fun fetchGoogleWalletJwt() = withContext(dispatchers.mainDispatcher) {
        loyaltyService.getGoogleWalletJwt()
    }

    override suspend fun readLinkedCard() = withContext(dispatchers.mainDispatcher) {
        loyaltyService.readCard().also { result ->
            if (result is Either.Value) cacheCard(result.value)
        }
    }

    override suspend fun activateCard() = withContext(dispatchers.mainDispatcher) {
        loyaltyService.activateCard().also { result ->
            if (result is Either.Value) cacheCard(result.value)
        }
    }

    /**
     * The balance response goes through toLoyaltyPoints before caching. Because errorCode is
     * compared as a string, only exactly "404" clears the cache; any other failure leaves it as it
     * was.
     */
    override suspend fun fetchCardBalance(): Either<DomainError, CardBalanceResponse> =
        withContext(dispatchers.mainDispatcher) {
            loyaltyService.readCardBalance().also { result ->
                if (result is Either.Value) {
                    cacheLoyaltyPoints(result.value.toLoyaltyPoints())
                }
                if (result is Either.Failure && result.error.errorCode == "404") {
                    clearLoyaltyCache()
                }
            }
        }

    /**
     * Makes no dispatcher switch and writes no cache, so the call runs in the caller's context and
     * nothing is stored.
     */
    override suspend fun searchLoyaltyCards(
        type: UpdateAccountInput.IdentityTypeEnum,
        idNumber: String
    ): Either<DomainError, SearchLoyaltyCardsResponse> = loyaltyService.searchLoyaltyCards(type, idNumber)

    override suspend fun fetchTransactionByReference(referenceId: String): Either<DomainError, TransactionDto?> =
        withContext(dispatchers.mainDispatcher) {
            loyaltyService.readTransactionByReference(referenceId).also { resource ->
                if (resource is Either.Value) {
                    runInTransaction {
                        // The row built from the response is upserted.
                        loyaltyTransactionDao.upsert(resource.value.toLoyaltyTransactionModel())
                    }
                }
            }
        }

    /**
     * The cached flag takes the requested isDisable value, not a value read from the response.
     */
    override suspend fun updateCardDisabled(isDisable: Boolean) =
        withContext(dispatchers.mainDispatcher) {
            loyaltyService.disablePhysicalRedemption(isDisable).also { result ->
                if (result is Either.Value) {
                    cacheFrozenState(isDisable)
                }
            }
        }

    override suspend fun fetchTransactions(
        perPage: BigDecimal,
        nextToken: String?,
    ) = withContext(dispatchers.mainDispatcher) {
        loyaltyService.indexTransactions(perPage, nextToken).also { result ->
            if (result is Either.Value) {
                val response = result.value
                runInTransaction {
                    // A null or empty nextToken means the first page was fetched, so the whole
                    // table is wiped and replaced inside one transaction; a later page only
                    // upserts, leaving other rows in place.
                    if (TextUtils.isEmpty(nextToken)) loyaltyTransactionDao.deleteAll()
                    // The spread operator passes the converted list as varargs. Example: a call
                    // with nextToken null deletes every row and stores page one; a following call
                    // with the returned token only upserts page two's rows alongside them.
                    loyaltyTransactionDao.upsert(*response.toLoyaltyTransactionList())
                }
            }
        }
    }

    /**
     * Like searchLoyaltyCards, this makes no dispatcher switch and caches nothing.
     */
    override suspend fun switchToPhysicalCard(cardNumber: String): Either<DomainError, ReadCardResponse> =
        loyaltyService.switchToPhysicalCardByNumber(cardNumber)

    /**
     * Calls deleteCard and clears the card and balance cache on success. map { true } replaces any
     * successful value with true, while a Failure passes through unchanged.
     */
    override suspend fun checkCardStatus() = withContext(dispatchers.mainDispatcher) {
        loyaltyService.deleteCard().also { result ->
            if (result is Either.Value) clearLoyaltyCache()
        }.map { true }
    }

    /**
     * Only a successful response updates the state flow observed through observeRedemptionCap.
     */
    override suspend fun fetchRedemptionCap() = withContext(dispatchers.mainDispatcher) {
        loyaltyService.redeemCap().also {
            if (it is Either.Value) {
                mutableRedemptionCap.value = it.value
            }
        }
    }


    /**
     * The Int count is widened to a Long before conversion, so 150 points becomes a BigDecimal of
     * 150 with scale 0.
     */
    override suspend fun redeemPoints(walletId: String, points: Int, isPayWithPoints: Boolean) =
        withContext(dispatchers.mainDispatcher) {
            loyaltyService.redeemPoints(walletId, BigDecimal.valueOf(points.toLong()), isPayWithPoints)
        }

    /**
     * Differs from readLinkedCard and readLoyaltyCard only in the service call used; each caches
     * the card on success.
     */
    override suspend fun readDefaultCard() = withContext(dispatchers.mainDispatcher) {
        loyaltyService.issueCard().also { result ->
            if (result is Either.Value) cacheCard(result.value)
        }
    }

    /**
     * The balance fetch runs only after a successful card read with readBalance set. Its returned
     * Either is discarded, but fetchCardBalance still caches the balance or clears the cache on
     * its own. A "404" on the card read clears both the card and the balances.
     */
    override suspend fun readLoyaltyCard(readBalance: Boolean) = withContext(dispatchers.mainDispatcher) {
        loyaltyService.readCard().also { result ->
            if (result is Either.Value) {
                cacheCard(result.value)
                if (readBalance) {
                    fetchCardBalance()
                }
            }
            if (result is Either.Failure && result.error.errorCode == "404") {
                clearLoyaltyCache()
            }
        }
    }

    /**
     * Passes the identity details to switchToPhysicalCard and returns the result without caching
     * anything.
     */
    override suspend fun readCardByIdentity(
        cardNumber: String,
        idType: UpdateAccountInput.IdentityTypeEnum,
        idNumber: String
    ) = withContext(dispatchers.mainDispatcher) {
        loyaltyService.switchToPhysicalCard(cardNumber, idType, idNumber)
    }

    /**
     * Converts the DTO and emits it; collectors of observePointEarnings get it only if they are
     * subscribed at that moment.
     */
    override suspend fun savePointEarning(readMesraPointEarningDto: ReadMesraPointEarningDto) {
        mutableMesraPointEarnings.emit(readMesraPointEarningDto.toMesraPointEarning())
    }
}
