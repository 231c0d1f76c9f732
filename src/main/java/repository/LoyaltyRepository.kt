/*
 * Declares the loyalty card contract: suspend calls that read, activate, switch, disable and
 * search cards, fetch balances, transactions, redemption caps and wallet tokens, and redeem
 * points, plus flows for observing transactions, point earnings and the redemption cap. Each
 * Either-returning call yields either a DomainError or a response. The success type is nullable in
 * most of them, so a successful call can still carry no payload; activateCard, searchLoyaltyCards
 * and redeemPoints are the only ones whose success value is non-null.
 */
package repository

import app.model.LoyaltyTransaction
import com.alsaria.zap.domain.entity.membership.MesraPointEarning
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import my.setel.client.model.accounts.UpdateAccountInput
import my.setel.client.model.loyalty.CardBalanceResponse
import my.setel.client.model.loyalty.IndexMyTransactionsResponse
import my.setel.client.model.loyalty.MesraCardGoogleWalletJWTResponse
import my.setel.client.model.loyalty.ReadCardResponse
import my.setel.client.model.loyalty.RedeemPointsResponse
import my.setel.client.model.loyalty.RedemptionCapResponse
import my.setel.client.model.loyalty.SearchLoyaltyCardsResponse
import my.setel.client.model.loyalty.TransactionDto
import my.setel.client.model.membership.ReadMesraPointEarningDto

interface LoyaltyRepository {
    suspend fun readCard(cardNumber: String): Either<DomainError, ReadCardResponse?>

    suspend fun fetchTransactionByReference(
        referenceId: String
    ): Either<DomainError, TransactionDto?>

    suspend fun fetchGoogleWalletJwt(): Either<DomainError, MesraCardGoogleWalletJWTResponse?>

    suspend fun readLinkedCard(): Either<DomainError, ReadCardResponse?>

    suspend fun activateCard(): Either<DomainError, ReadCardResponse>

    suspend fun fetchCardBalance(): Either<DomainError, CardBalanceResponse?>

    suspend fun searchLoyaltyCards(
        type: UpdateAccountInput.IdentityTypeEnum,
        idNumber: String
    ): Either<DomainError, SearchLoyaltyCardsResponse>

    /**
     * Emits app-level LoyaltyTransaction models rather than the TransactionDto returned by the
     * fetch calls.
     */
    fun observeTransactions(): Flow<List<LoyaltyTransaction>>

    /**
     * The element type is nullable, so collectors must handle a null emission for this id.
     */
    fun observeTransaction(transactionId: String): Flow<LoyaltyTransaction?>

    suspend fun updateCardDisabled(isDisable: Boolean): Either<DomainError, Unit?>

    suspend fun fetchTransaction(
        transactionId: String
    ): Either<DomainError, TransactionDto?>

    /**
     * readBalance defaults to false when a caller omits it.
     */
    suspend fun readLoyaltyCard(
        readBalance: Boolean = false
    ): Either<DomainError, ReadCardResponse?>

    suspend fun fetchRedemptionCap(): Either<DomainError, RedemptionCapResponse?>

    /**
     * A SharedFlow, so unlike the redemption cap's StateFlow it is not required to hold a current
     * value for new collectors.
     */
    fun observePointEarnings(): SharedFlow<MesraPointEarning>

    suspend fun readDefaultCard(): Either<DomainError, ReadCardResponse?>

    /**
     * perPage is a BigDecimal, not an Int, and nextToken may be null.
     */
    suspend fun fetchTransactions(
        perPage: BigDecimal,
        nextToken: String?
    ): Either<DomainError, IndexMyTransactionsResponse?>

    suspend fun switchToPhysicalCard(cardNumber: String): Either<DomainError, ReadCardResponse?>

    suspend fun checkCardStatus(): Either<DomainError, Boolean?>

    /**
     * A StateFlow always exposes a current value; the nullable type lets that value be an absent
     * cap.
     */
    fun observeRedemptionCap(): StateFlow<RedemptionCapResponse?>

    suspend fun readCardByIdentity(
        cardNumber: String,
        idType: UpdateAccountInput.IdentityTypeEnum,
        idNumber: String
    ): Either<DomainError, ReadCardResponse?>

    /**
     * Returns no Either, so a failure here cannot surface as a DomainError result.
     */
    suspend fun savePointEarning(readMesraPointEarningDto: ReadMesraPointEarningDto)

    suspend fun redeemPoints(
        walletId: String,
        points: Int,
        isPayWithPoints: Boolean
    ): Either<DomainError, RedeemPointsResponse>
}
