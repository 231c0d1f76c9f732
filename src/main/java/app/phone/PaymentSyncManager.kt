package app.phone

import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import my.setel.client.model.payments.Error
import my.setel.client.model.payments.TransactionDto
import my.setel.client.model.payments.TransactionDto.PaymentErrorMeta
import my.setel.client.model.payments.TransactionDto.StatusEnum
import app.remote.fetch.PubsubEntityCache
import repository.TransactionsRepository
import app.subscription.SseSubscriber
import java.math.BigDecimal

/**
 * Tracks pending payment transactions through a server-sent-event subscription and the
 * transactions repository, and reports each one that reaches a final status to a PaymentListener.
 */
class PaymentSyncManager @Inject constructor(
  private val accountRepo: AccountRepository,
  private val paymentTransactionRepo: TransactionsRepository,
  private val pubsubClient: PubsubEntityCache,
  private val walletRepo: WalletRepository
) {
  /**
   * Replaced on every sync that finds tracked ids; stopAndReset unsubscribes it and sets it to
   * null.
   */
  private var subscription: SseSubscriber<*>? = null
  /**
   * start cancels both jobs before relaunching them, so each scope runs only one collector of each
   * kind.
   */
  private var pendingJob: Job? = null
  private var updatesJob: Job? = null

  interface PaymentListener {
    fun onTransactionUpdated(
      amount: BigDecimal?,
      status: StatusEnum,
      wallet: Wallet?,
      errorMeta: PaymentErrorMeta?
    )

    fun onError(error: DomainError)
  }

  /**
   * Closes any open subscription first. A new one is opened for the current account only when
   * search history holds ids; otherwise the method returns with no subscription running.
   */
  private suspend fun syncPendingTransactions() {
    withContext(Dispatchers.Default) {
      subscription?.unsubscribe()

      val recentSearches = paymentTransactionRepo.getSearchHistory()
      if (recentSearches.isEmpty()) return@withContext

      paymentTransactionRepo.refreshTransactions()
      val accountState = accountRepo.observeAccountState()
      subscription = pubsubClient.getEntity(
        SseSubscriber.SubscriptionEvent.Activation(accountState.accountId)
      )
    }
  }

  /**
   * Blocks the calling thread until the subscription is closed and both jobs are cancelled.
   */
  fun stopAndReset() = runBlocking(Dispatchers.Default) {
    subscription?.unsubscribe()
    subscription = null
    pendingJob?.cancel()
    updatesJob?.cancel()
  }

  fun start(scope: CoroutineScope, listener: PaymentListener) {
    pendingJob?.cancel()
    pendingJob = scope.launch {
      syncPendingTransactions()
      paymentTransactionRepo.getPendingTransaction().filterNotNull().collectLatest { response ->
        val incomingIds = response.list.map { tx -> tx.id }
        if (incomingIds.isEmpty()) stopAndReset()

        // Example: history [a, b] and incoming [b, c] give newIds [c], so the else branch stores c
        // and subscribes again.
        val newIds = incomingIds.filter {
          !paymentTransactionRepo.getSearchHistory().contains(it)
        }
        // Example: history [a, b] and incoming [b] give no new ids, and a is treated as finished.
        if (newIds.isEmpty()) {
          // Tracked ids that are no longer reported as pending
          val updatedTxnIds = paymentTransactionRepo.getSearchHistory()
            .filter { !incomingIds.contains(it) }

          if (updatedTxnIds.isNotEmpty()) {
            updatedTxnIds.forEach { id ->
              paymentTransactionRepo.removeTransaction(id)
              // Launched on the outer scope, so collectLatest cancelling this block on a newer
              // emission does not stop a detail fetch already under way.
              scope.launch {
                val result = paymentTransactionRepo.getTransactionDetail(id)
                // A failed detail lookup is dropped without calling the listener.
                if (result !is Either.Value) return@launch
                val transaction = result.value
                // The wallet is refreshed first, so the first value observed should reflect the
                // payment.
                walletRepo.fetchWallet()
                val wallet = walletRepo.observeWallet().first()
                // Only final statuses are saved and reported. Any other status returns without
                // either.
                when (transaction.status) {
                  StatusEnum.SUCCESS,
                  StatusEnum.FAILED,
                  StatusEnum.ERROR,
                  StatusEnum.CANCELLED -> {
                    // Cancellations made by the user are not saved or reported.
                    when (transaction.error?.code) {
                      Error.CodeEnum.CANCEL_LOGIN,
                      Error.CodeEnum.CANCEL_TRANSACTION -> return@launch
                      else -> Unit
                    }
                    paymentTransactionRepo.updateTransaction(transaction)
                  }
                  else -> return@launch
                }
                // The copy adds card, source and method fields to the error meta. When the
                // transaction has no errorMeta, null is passed.
                listener.onTransactionUpdated(
                  transaction.amount,
                  transaction.status,
                  wallet,
                  transaction.errorMeta?.copy(
                    creditCardId = transaction.creditCardTransaction?.creditCardId,
                    source = transaction.meta?.source,
                    paymentMethod = transaction.paymentMethod,
                    paymentSubmethod = transaction.paymentSubmethod,
                    subtype = transaction.subtype
                  )
                )
              }
            }
          }
        } else {
          paymentTransactionRepo.replaceRecentSearches(newIds)
          syncPendingTransactions()
        }
      }
    }

    updatesJob?.cancel()
    // Each error event reaches the listener and then stops all tracking.
    updatesJob = scope.launch {
      paymentTransactionRepo.getErrorEvents().collectLatest {
        listener.onError(it)
        stopAndReset()
      }
    }
  }
}
