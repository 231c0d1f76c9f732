package com.alsaria.zap.repo

import androidx.room.withTransaction
import com.alsaria.zap.db.LoyaltyDao
import com.alsaria.zap.db.ZapDatabase
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.toOneTapFuelSettings
import com.alsaria.zap.model.toUserAttributes
import com.alsaria.zap.network.services.AttributesService
import com.alsaria.zap.network.services.VerificationService
import app.model.Account
import app.model.UserAttributes
import my.setel.client.model.accounts.OneTapFuelResponse
import my.setel.client.model.attributes.EntityDto
import my.setel.client.model.attributes.SetAttributesRequest
import my.setel.client.model.verifications.CancelVerification
import my.setel.client.model.verifications.IxrerexVerificationDto
import my.setel.client.model.verifications.LatestVerificationDto
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class AccountRepository @Inject constructor(
    private val attributesService: AttributesService,
    private val database: ZapDatabase,
    private val accountDao: LoyaltyDao,
    private val preferences: PreferenceManager,
    private val verificationService: VerificationService,
) {
    /**
     * The stored account row as it changes; null while no account is stored.
     */
    val badgeFlow: Flow<Account?> = accountDao.observeLoyalty()

    /**
     * The current stored account; suspends until an account is stored.
     */
    suspend fun observeAccountState(): Account = badgeFlow.filterNotNull().first()

    /**
     * Remote update runs first; the local copy changes only after a successful response, inside
     * one transaction, so a failure leaves stored attributes untouched.
     */
    suspend fun setUserAttributes(map: HashMap<String, Any>): Either<DomainError, EntityDto> {
        val request = SetAttributesRequest(map)
        // also returns the service result unchanged, so callers see errors as well as success.
        return attributesService.updateAttributes(request).also {
            when (it) {
                is Either.Value -> database.withTransaction {
                    accountDao.updateUserAttributes(it.value.toUserAttributes())
                }
                else -> Unit
            }
        }
    }

    private suspend fun saveUserAttributes(userAttributes: UserAttributes) {
        accountDao.updateUserAttributes(userAttributes)
    }

    private suspend fun saveOneTapFuelAction(oneTapFuelResponse: OneTapFuelResponse) {
        accountDao.updateOneTapRefuelSettings(oneTapFuelResponse.toOneTapFuelSettings())
    }

    private suspend fun saveOneTapFuelTransaction(oneTapFuelResponse: OneTapFuelResponse) {
        accountDao.updateOneTapRefuelSettings(oneTapFuelResponse.toOneTapFuelSettings())
    }

    /**
     * The account row and the phone hint are written separately; if the first write throws, the
     * hint is not stored.
     */
    private suspend fun savePhoneHintAction(account: Account) {
        accountDao.updateSuspend(account)
        preferences.putAsString("KEY_PHONE_HINT", account.phone)
    }

    private suspend fun savePhoneHintTransaction(account: Account) {
        accountDao.updateSuspend(account)
        preferences.putAsString("KEY_PHONE_HINT", account.phone)
    }

    private suspend fun persistEntity(accountDto: Account) {
        accountDao.updateSuspend(accountDto)
    }

    suspend fun fetchLatestVerification(): Either<DomainError, LatestVerificationDto> =
        verificationService.getLatestVerification()

    suspend fun cancelVerification(
        id: String,
        cancelVerification: CancelVerification,
    ): Either<DomainError, IxrerexVerificationDto> =
        verificationService.cancelVerification(id, cancelVerification)
}
