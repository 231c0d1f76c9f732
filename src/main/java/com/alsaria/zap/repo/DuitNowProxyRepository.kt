/*
 * Wraps a remote DuitNow NAD service and a local proxy table behind the DuitNowRepository
 * contract. Every remote call switches to the dispatcher from dispatchers.mainDispatcher and
 * returns the service's Either unchanged, so failures come back as DomainError values rather than
 * exceptions thrown here. The proxy mutations and the lookup all build a DuitNowNadRequest for
 * nadService.request, and they differ only in RegistrationType and in whether registrationId and
 * participantId are set. Local reads are flows whose DAO query is picked by the
 * DuitNowPayToAccountEnabled flag. saveProxy writes the table inside runInTransaction.
 */
package com.alsaria.zap.repo

import app.dispatch.DispatcherProvider
import app.featureflags.FeatureFlag
import com.alsaria.zap.db.DuitNowProxyDao
import com.alsaria.zap.db.ZapDatabase
import com.alsaria.zap.db.model.DuitNowProxy
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.network.services.DuitNowNadRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext
import my.setel.client.model.payments.DuitNowAccountDto
import my.setel.client.model.payments.DuitNowNadProxyDto
import my.setel.client.model.payments.DuitNowNadRequest
import my.setel.client.model.payments.DuitNowNadUserSettings
import my.setel.client.model.payments.ProxyType
import my.setel.client.model.payments.RegistrationType
import repository.DuitNowRepository

@Singleton
class DuitNowProxyRepository @Inject constructor(
    override val scope: CoroutineScope,
    override val dispatchers: DispatcherProvider,
    private val nadService: DuitNowNadRepository,
    private val proxyDao: DuitNowProxyDao,
    private val featureManager: FeatureManager,
    override val database: ZapDatabase
) : DuitNowRepository, TransactionalRepository() {

    /**
     * Nothing is cached or mapped here, so each call reaches nadService again and its result
     * reaches the caller as produced; the three fetchers below follow the same pattern.
     */
    override suspend fun fetchUserAccount(): Either<DomainError, DuitNowAccountDto> =
        withContext(dispatchers.mainDispatcher) {
            nadService.userAccount()
        }

    override suspend fun fetchUserProxyList(): Either<DomainError, List<DuitNowNadProxyDto>> =
        withContext(dispatchers.mainDispatcher) {
            nadService.userProxyList()
        }

    override suspend fun fetchUserProxyListBySecondaryId(): Either<DomainError, List<DuitNowNadProxyDto>> =
        withContext(dispatchers.mainDispatcher) {
            nadService.userProxyListBySecondaryId()
        }

    override suspend fun fetchUserSettings(): Either<DomainError, DuitNowNadUserSettings> =
        withContext(dispatchers.mainDispatcher) {
            nadService.userSettings()
        }

    /**
     * The flag is observed with a null default, and null is treated as false, so a missing flag
     * selects observeAccounts(false). transformLatest cancels the running DAO subscription
     * whenever the flag emits. For example, with true then false, only the observeAccounts(false)
     * stream keeps emitting. distinctUntilChanged then drops a list equal to the previous one,
     * including when a switch of query returns the same rows.
     */
    override fun observeProxies() =
        featureManager.observeValue(FeatureFlag.DuitNowPayToAccountEnabled, null, Boolean::class.java)
            .transformLatest { isEnabled ->
                emitAll(proxyDao.observeAccounts(isEnabled ?: false))
            }
            .distinctUntilChanged()

    /**
     * Same flag switching as observeProxies, but over observeActiveAccounts. The return type is
     * stated here, while observeProxies infers its own.
     */
    override fun observeUserProxies(): Flow<List<DuitNowProxy>> =
        featureManager.observeValue(FeatureFlag.DuitNowPayToAccountEnabled, null, Boolean::class.java)
            .transformLatest { isEnabled ->
                emitAll(proxyDao.observeActiveAccounts(isEnabled ?: false))
            }
            .distinctUntilChanged()

    /**
     * Each proxy call goes through nadService.request. Only the RegistrationType purpose and the
     * fields filled in tell the requests apart. The phone number is always sent as a MOBILE_NUMBER
     * proxy, and otpHash is carried in the pinToken field.
     */
    override suspend fun activateProxy(
        phoneToBeRegistered: String,
        contactId: String?,
        institutionId: String?,
        otpHash: String,
    ): Either<DomainError, DuitNowNadProxyDto> =
        withContext(dispatchers.mainDispatcher) {
            // contactId and institutionId may be null and are passed into registrationId and
            // participantId as given.
            nadService.request(
                DuitNowNadRequest(
                    registrationType = RegistrationType.ACTIVATE,
                    registrationId = contactId,
                    proxyType = ProxyType.MOBILE_NUMBER,
                    proxyValue = phoneToBeRegistered,
                    participantId = institutionId,
                    pinToken = otpHash
                )
            )
        }

    /**
     * The bank to move away from goes in participantId (the originating participant), and the
     * purpose is TRANSFER_TO_SETEL.
     */
    override suspend fun unregisterProxy(
        phoneToBeRegistered: String,
        contactId: String?,
        bankCodeToBeDeactivated: String?,
        otpHash: String,
    ): Either<DomainError, DuitNowNadProxyDto> =
        withContext(dispatchers.mainDispatcher) {
            // Unlike activateProxy, participantId carries the bank code to deactivate rather than
            // an institution id.
            nadService.request(
                DuitNowNadRequest(
                    registrationType = RegistrationType.TRANSFER_TO_SETEL,
                    registrationId = contactId,
                    participantId = bankCodeToBeDeactivated,
                    proxyType = ProxyType.MOBILE_NUMBER,
                    proxyValue = phoneToBeRegistered,
                    pinToken = otpHash
                )
            )
        }

    /**
     * Only the phone number and otpHash are sent. registrationId and participantId are left at
     * DuitNowNadRequest's defaults.
     */
    override suspend fun lookupProxy(
        phoneToBeRegistered: String,
        otpHash: String,
    ): Either<DomainError, DuitNowNadProxyDto> =
        withContext(dispatchers.mainDispatcher) {
            nadService.request(
                DuitNowNadRequest(
                    registrationType = RegistrationType.NEW_REGISTRATION,
                    proxyValue = phoneToBeRegistered,
                    proxyType = ProxyType.MOBILE_NUMBER,
                    pinToken = otpHash
                )
            )
        }

    /**
     * The request carries RegistrationType.DEACTIVATE, with the same field layout as
     * activateProxy: contactId as registrationId and institutionId as participantId.
     */
    override suspend fun registerProxy(
        phoneToBeRegistered: String,
        contactId: String?,
        institutionId: String?,
        otpHash: String,
    ): Either<DomainError, DuitNowNadProxyDto> =
        withContext(dispatchers.mainDispatcher) {
            nadService.request(
                DuitNowNadRequest(
                    registrationType = RegistrationType.DEACTIVATE,
                    proxyValue = phoneToBeRegistered,
                    proxyType = ProxyType.MOBILE_NUMBER,
                    registrationId = contactId,
                    participantId = institutionId,
                    pinToken = otpHash
                )
            )
        }

    /**
     * The request carries RegistrationType.SUSPEND, with the same field layout as registerProxy.
     */
    override suspend fun updateProxy(
        phoneToBeRegistered: String,
        contactId: String?,
        institutionId: String?,
        otpHash: String,
    ): Either<DomainError, DuitNowNadProxyDto> =
        withContext(dispatchers.mainDispatcher) {
            nadService.request(
                DuitNowNadRequest(
                    registrationType = RegistrationType.SUSPEND,
                    proxyValue = phoneToBeRegistered,
                    proxyType = ProxyType.MOBILE_NUMBER,
                    registrationId = contactId,
                    participantId = institutionId,
                    pinToken = otpHash
                )
            )
        }

    /**
     * Returns Unit, because the value produced by the transaction block is not passed back.
     */
    override suspend fun saveProxy(proxy: DuitNowProxy) {
        withContext(dispatchers.mainDispatcher) {
            // Every DAO step below runs inside one runInTransaction block, so the insert and the
            // deletes are applied together or not at all.
            runInTransaction {
                val res = proxyDao.insertAndGetId(proxy)
                // -1 means the row was not inserted
                if (res == -1L) {
                    // When the insert reports -1, the row already stored under proxy.id is
                    // removed.
                    proxyDao.deleteById(proxy.id)
                }
                // Runs on every call after the insert step, whatever res was, so the table ends in
                // the state deleteAll leaves it in.
                proxyDao.deleteAll()
                // The block's last expression, and so its value, is proxyDao itself, which
                // saveProxy discards.
                proxyDao
            }
        }
    }
}
