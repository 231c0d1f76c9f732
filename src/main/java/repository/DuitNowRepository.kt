/*
 * Contract for DuitNow proxy handling: calls that register, activate, update, unregister and look
 * up proxies by mobile number, fetch the user's account, proxy lists and settings, and store and
 * observe proxies locally.
 */
package repository

import com.alsaria.zap.db.model.DuitNowProxy
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import kotlinx.coroutines.flow.Flow
import my.setel.client.model.payments.DuitNowAccountDto
import my.setel.client.model.payments.DuitNowNadProxyDto
import my.setel.client.model.payments.DuitNowNadUserSettings

interface DuitNowRepository {
    /**
     * Each of the four proxy mutations takes a PIN token, registrationId and accountId may be
     * null, and a failure comes back as a DomainError.
     */
    suspend fun activateProxy(mobileNumber: String, registrationId: String?, accountId: String?, pinToken: String): Either<DomainError, DuitNowNadProxyDto>
    suspend fun fetchUserAccount(): Either<DomainError, DuitNowAccountDto>
    suspend fun fetchUserProxyList(): Either<DomainError, List<DuitNowNadProxyDto>>
    suspend fun fetchUserProxyListBySecondaryId(): Either<DomainError, List<DuitNowNadProxyDto>>
    suspend fun fetchUserSettings(): Either<DomainError, DuitNowNadUserSettings>
    suspend fun lookupProxy(mobileNumber: String, pinToken: String): Either<DomainError, DuitNowNadProxyDto>
    /**
     * This method does not suspend, and the Flow it returns delivers lists of DuitNowProxy, the
     * same model that saveProxy takes.
     */
    fun observeProxies(): Flow<List<DuitNowProxy>>
    suspend fun registerProxy(mobileNumber: String, registrationId: String?, accountId: String?, pinToken: String): Either<DomainError, DuitNowNadProxyDto>
    suspend fun unregisterProxy(mobileNumber: String, registrationId: String?, accountId: String?, pinToken: String): Either<DomainError, DuitNowNadProxyDto>
    /**
     * Unlike the other three mutations, this one takes a participantId instead of an accountId.
     */
    suspend fun updateProxy(mobileNumber: String, registrationId: String?, participantId: String?, pinToken: String): Either<DomainError, DuitNowNadProxyDto>
    fun observeUserProxies(): Flow<List<DuitNowProxy>>
    suspend fun saveProxy(proxy: DuitNowProxy)
}
