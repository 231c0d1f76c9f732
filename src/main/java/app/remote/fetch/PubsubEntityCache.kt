/*
 * Keeps at most one SSE subscriber for each kind of SubscriptionEvent, builds each one from the
 * injected repositories and services, and subscribes it before returning it to the caller. A
 * caller passes an event to getEntity. The first event of a class builds a subscriber through
 * createEntity, and later events of that class go through updateEntity, which swaps in a new
 * subscriber only when the event's identifying value differs from the stored one. entityMap is the
 * only shared state. The clear methods unsubscribe entries but leave them in the map, so a later
 * getEntity for that class reuses the stored subscriber and subscribes it again.
 */
package app.remote.fetch

import app.remote.api.AutoAssistanceRepository
import app.remote.api.FuelPurchaseRepository
import app.subscription.AutoAssistanceEntity
import app.subscription.BalanceEntity
import app.subscription.CreatingWalletEntity
import app.subscription.DuitNowSessionSubscription
import app.subscription.EvChargingSubscription
import app.subscription.LoyaltyPointsSubscription
import app.subscription.MaintenanceStateSubscription
import app.subscription.OnlineBankingSubscription
import app.subscription.ParkingEventSubscription
import app.subscription.ParkingPaymentSubscription
import app.subscription.ParkingStatusSubscription
import app.subscription.PaymentEventSubscription
import app.subscription.PendingTopupSubscription
import app.subscription.ManualChargeSuccessSubscription
import app.subscription.ReadOrderSubscription
import app.subscription.SseSubscriber
import app.subscription.StoreOrderSubscription
import app.subscription.SseSubscriber.SubscriptionEvent
import app.subscription.TrustedDeviceSubscription
import app.subscription.VerificationSubscription
import app.di.ApplicationConfig
import com.alsaria.zap.manager.DebugModeChecker
import com.alsaria.zap.manager.SessionManager
import com.alsaria.zap.network.services.MaintenanceService
import com.alsaria.zap.network.services.PubSubService
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.ParkingRepo
import com.alsaria.zap.repo.StreetParkingRepo
import com.alsaria.zap.repo.WalletRepository
import repository.EvChargingSessionStore
import repository.LoyaltyRepository
import repository.MaintenanceRepository
import repository.StoreOrderRepo
import repository.TransactionsRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.reflect.KClass

@Singleton
class PubsubEntityCache @Inject constructor(
    private val accountRepo: AccountRepository,
    private val loyaltyRepo: LoyaltyRepository,
    private val fuelRepo: FuelPurchaseRepository,
    private val maintenanceService: MaintenanceService,
    private val maintenanceRepo: MaintenanceRepository,
    private val debugModeManager: DebugModeChecker,
    private val paymentTransactionRepo: TransactionsRepository,
    private val tokenManager: SessionManager,
    private val pubSubService: PubSubService,
    private val parkingRepo: ParkingRepo,
    private val evChargingRepo: EvChargingSessionStore,
    private val autoAssistanceRepo: AutoAssistanceRepository,
    private val streetParkingRepo: StreetParkingRepo,
    private val storeOrderRepo: StoreOrderRepo,
    private val walletRepo: WalletRepository,
    private val netConfig: ApplicationConfig,
) {

    /**
     * Keyed by the runtime class of the event, not the event instance, so two events of the same
     * class with different ids share one slot; the star-projected value type lets subscribers with
     * different payload types sit in one map.
     */
    private val entityMap = mutableMapOf<KClass<out SubscriptionEvent>, SseSubscriber<*>>()

    fun getEntity(type: SubscriptionEvent): SseSubscriber<*> {
        // A missing key means no event of this class has been seen yet; an existing key is kept
        // even after it has been cleared, because clearing only unsubscribes.
        if (entityMap[type::class] == null) {
            // The new subscriber is stored before subscribe() is called below, so the map holds it
            // even if subscribing fails.
            entityMap[type::class] = createEntity(type)
        } else {
            // May replace the stored subscriber, so the entry is read again below instead of being
            // cached in a local before this call.
            updateEntity(type)
        }

        // The non-null assertion holds because both branches above leave an entry under this key.
        val entity = entityMap[type::class]!!
        // subscribe() runs on every call, also when the stored subscriber was reused unchanged, so
        // repeated calls with the same event subscribe the same object again.
        entity.subscribe()
        return entity
    }

    fun clearEntity(type: SubscriptionEvent) {
        // With no stored entry this does nothing; with one, the subscriber is unsubscribed but
        // stays in the map for reuse by getEntity.
        entityMap[type::class]?.unsubscribe()
    }

    fun clearEntityByClass(type: KClass<out SubscriptionEvent>) {
        // Same as clearEntity but keyed by class, which lets clearAll work from map keys without
        // event instances.
        entityMap[type]?.unsubscribe()
    }

    fun clearAll() {
        // Safe to iterate directly because clearEntityByClass only unsubscribes and never adds or
        // removes map entries during the loop.
        entityMap.forEach {
            clearEntityByClass(it.key)
        }
    }

    private fun createEntity(type: SubscriptionEvent): SseSubscriber<*> {
        // This when is the return value and has no else branch, so each SubscriptionEvent subtype
        // needs a branch here; adding a subtype requires adding its mapping.
        return when (type) {
            is SubscriptionEvent.Activation -> {
                PendingTopupSubscription(type.userId, paymentTransactionRepo, pubSubService)
            }
            is SubscriptionEvent.Cancellation -> {
                ParkingPaymentSubscription(type.userId, pubSubService, streetParkingRepo)
            }
            is SubscriptionEvent.Deposit -> {
                LoyaltyPointsSubscription(type.userId, loyaltyRepo, pubSubService)
            }
            is SubscriptionEvent.LinkOpened -> TrustedDeviceSubscription(type.url, accountRepo)
            is SubscriptionEvent.Login -> {
                AutoAssistanceEntity(type.userId, pubSubService, autoAssistanceRepo)
            }
            // Matched by equality rather than `is`, so Maintenance is a single object with no
            // fields, and its subscriber is built from services alone, with no user id.
            SubscriptionEvent.Maintenance -> {
                MaintenanceStateSubscription(maintenanceService, maintenanceRepo, debugModeManager)
            }
            is SubscriptionEvent.OrderPlaced -> {
                // Receives both ids, but updateEntity compares only orderId when deciding whether
                // to rebuild it.
                ReadOrderSubscription(type.userId, type.orderId, pubSubService, fuelRepo)
            }
            is SubscriptionEvent.OtacAuth -> {
                StoreOrderSubscription(type.userId, type.otac, pubSubService, storeOrderRepo)
            }
            is SubscriptionEvent.Payment -> {
                ParkingStatusSubscription(type.userId, pubSubService, streetParkingRepo)
            }
            is SubscriptionEvent.PasswordReset -> {
                DuitNowSessionSubscription(type.userId, paymentTransactionRepo, pubSubService)
            }
            is SubscriptionEvent.Refund -> {
                ParkingEventSubscription(type.userId, pubSubService, parkingRepo)
            }
            is SubscriptionEvent.Registration -> CreatingWalletEntity(
                type.userId,
                accountRepo,
                pubSubService
            )

            is SubscriptionEvent.SessionRefresh -> {
                // Receives both ids, but updateEntity compares only sessionId when deciding
                // whether to rebuild it.
                EvChargingSubscription(type.userId, type.sessionId, pubSubService, evChargingRepo)
            }
            is SubscriptionEvent.Transfer -> {
                PaymentEventSubscription(type.userId, paymentTransactionRepo, pubSubService)
            }
            is SubscriptionEvent.Logout -> {
                BalanceEntity(type.userId, pubSubService, walletRepo)
            }
            is SubscriptionEvent.Verification -> {
                ManualChargeSuccessSubscription(type.userId, paymentTransactionRepo, pubSubService)
            }
            is SubscriptionEvent.Withdrawal -> {
                OnlineBankingSubscription(type.userId, paymentTransactionRepo, pubSubService)
            }
            is SubscriptionEvent.KycVerification -> {
                // Built without any value from the event, so every KycVerification event yields an
                // equivalent subscriber.
                VerificationSubscription(tokenManager, accountRepo, netConfig)
            }
        }
    }

    // Replaces the cached subscriber when the event refers to a different id
    private fun updateEntity(type: SubscriptionEvent) {
        // Each branch casts the stored subscriber to the class that createEntity builds for the
        // same event class, so the casts hold as long as both methods keep the same mapping; the
        // Maintenance branch leaves its subscriber untouched.
        when (type) {
            is SubscriptionEvent.Activation -> {
                // Only called when the key exists, so the cast never sees null.
                val entity = (entityMap[type::class] as PendingTopupSubscription)
                // Comparing by user id means a repeat event for the same user keeps the existing
                // subscriber, and getEntity then subscribes it again.
                if (type.userId != entity.userId) {
                    // The old subscriber is unsubscribed before being dropped, since once the map
                    // entry is overwritten nothing here can reach it to unsubscribe it later.
                    entity.unsubscribe()
                    // The replacement is only stored here; getEntity subscribes it right after
                    // this method returns.
                    entityMap[type::class] =
                        PendingTopupSubscription(type.userId, paymentTransactionRepo, pubSubService)
                }
            }
            is SubscriptionEvent.Cancellation -> {
                val entity = (entityMap[type::class] as ParkingPaymentSubscription)
                if (type.userId != entity.userId) {
                    entity.unsubscribe()
                    entityMap[type::class] =
                        ParkingPaymentSubscription(type.userId, pubSubService, streetParkingRepo)
                }
            }
            is SubscriptionEvent.Deposit -> {
                val entity = (entityMap[type::class] as LoyaltyPointsSubscription)
                if (type.userId != entity.userId) {
                    entity.unsubscribe()
                    entityMap[type::class] =
                        LoyaltyPointsSubscription(type.userId, loyaltyRepo, pubSubService)
                }
            }

            is SubscriptionEvent.LinkOpened -> {
                val entity = (entityMap[type::class] as TrustedDeviceSubscription)
                // This branch compares the event's url with the stored subUrl instead of a user
                // id.
                if (type.url != entity.subUrl) {
                    entity.unsubscribe()
                    entityMap[type::class] = TrustedDeviceSubscription(type.url, accountRepo)
                }
            }

            is SubscriptionEvent.Login -> {
                val entity = (entityMap[type::class] as AutoAssistanceEntity)
                if (type.userId != entity.userId) {
                    entity.unsubscribe()
                    entityMap[type::class] =
                        AutoAssistanceEntity(type.userId, pubSubService, autoAssistanceRepo)
                }
            }

            is SubscriptionEvent.OrderPlaced -> {
                val entity = (entityMap[type::class] as ReadOrderSubscription)
                // Only the order id decides a rebuild: with a cached subscriber for user A and
                // order 7, an event for user B and order 7 keeps the user A subscriber.
                if (type.orderId != entity.orderId) {
                    entity.unsubscribe()
                    entityMap[type::class] = ReadOrderSubscription(
                        type.userId,
                        type.orderId,
                        pubSubService,
                        fuelRepo
                    )
                }
            }

            is SubscriptionEvent.OtacAuth -> {
                val entity = (entityMap[type::class] as StoreOrderSubscription)
                // Rebuilt only when the otac value changes; a new userId with the same otac keeps
                // the old subscriber.
                if (type.otac != entity.otac) {
                    entity.unsubscribe()
                    entityMap[type::class] =
                        StoreOrderSubscription(type.userId, type.otac, pubSubService, storeOrderRepo)
                }
            }

            is SubscriptionEvent.Payment -> {
                val entity = (entityMap[type::class] as ParkingStatusSubscription)
                if (type.userId != entity.userId) {
                    entity.unsubscribe()
                    entityMap[type::class] =
                        ParkingStatusSubscription(type.userId, pubSubService, streetParkingRepo)
                }
            }

            is SubscriptionEvent.PasswordReset -> {
                val entity = (entityMap[type::class] as DuitNowSessionSubscription)
                if (type.userId != entity.userId) {
                    entity.unsubscribe()
                    entityMap[type::class] =
                        DuitNowSessionSubscription(type.userId, paymentTransactionRepo, pubSubService)
                }
            }

            is SubscriptionEvent.Refund -> {
                val entity = (entityMap[type::class] as ParkingEventSubscription)
                if (type.userId != entity.userId) {
                    entity.unsubscribe()
                    entityMap[type::class] =
                        ParkingEventSubscription(type.userId, pubSubService, parkingRepo)
                }
            }

            is SubscriptionEvent.Registration -> {
                val entity = (entityMap[type::class] as CreatingWalletEntity)
                if (type.userId != entity.userId) {
                    entity.unsubscribe()
                    entityMap[type::class] =
                        CreatingWalletEntity(type.userId, accountRepo, pubSubService)
                }
            }

            is SubscriptionEvent.SessionRefresh -> {
                val entity = (entityMap[type::class] as EvChargingSubscription)
                // Rebuilt only when the session id changes, so a different user with the same
                // session id keeps the existing subscriber.
                if (type.sessionId != entity.sessionId) {
                    entity.unsubscribe()
                    entityMap[type::class] =
                        EvChargingSubscription(type.userId, type.sessionId, pubSubService, evChargingRepo)
                }
            }

            is SubscriptionEvent.Transfer -> {
                val entity = (entityMap[type::class] as PaymentEventSubscription)
                if (type.userId != entity.userId) {
                    entity.unsubscribe()
                    entityMap[type::class] =
                        PaymentEventSubscription(type.userId, paymentTransactionRepo, pubSubService)
                }
            }

            is SubscriptionEvent.Logout -> {
                val entity = (entityMap[type::class] as BalanceEntity)
                if (type.userId != entity.userId) {
                    entity.unsubscribe()
                    entityMap[type::class] =
                        BalanceEntity(type.userId, pubSubService, walletRepo)
                }
            }

            is SubscriptionEvent.Verification -> {
                val entity = (entityMap[type::class] as ManualChargeSuccessSubscription)
                if (type.userId != entity.userId) {
                    entity.unsubscribe()
                    entityMap[type::class] =
                        ManualChargeSuccessSubscription(type.userId, paymentTransactionRepo, pubSubService)
                }
            }

            is SubscriptionEvent.Withdrawal -> {
                val entity = (entityMap[type::class] as OnlineBankingSubscription)
                if (type.userId != entity.userId) {
                    entity.unsubscribe()
                    entityMap[type::class] =
                        OnlineBankingSubscription(type.userId, paymentTransactionRepo, pubSubService)
                }
            }

            is SubscriptionEvent.Maintenance -> {

            }

            is SubscriptionEvent.KycVerification -> {
                // re-create the subscriber every time
                (entityMap[type::class] as VerificationSubscription).unsubscribe()
                // There is no id to compare, so every getEntity call for this class unsubscribes
                // the previous instance on the line above and stores a new one built from the same
                // three dependencies.
                entityMap[type::class] = VerificationSubscription(tokenManager, accountRepo, netConfig)
            }
        }
    }
}
