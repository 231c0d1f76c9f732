/*
 * Asks the account repository for the latest verification and returns its result unchanged: either
 * a domain error or the latest verification record.
 */
package app.kyc

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.AccountRepository
import my.setel.client.model.verifications.LatestVerificationDto
import javax.inject.Inject

class FetchLatestVerification @Inject constructor(private val accountRepo: AccountRepository) {

    suspend fun fetchLatestVerification(): Either<DomainError, LatestVerificationDto> {
        return accountRepo.fetchLatestVerification()
    }

}
