/*
 * Passes a cancel request for one verification straight to the account repository and returns its
 * result unchanged: either a domain error or the verification that comes back.
 */
package app.kyc

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.AccountRepository
import my.setel.client.model.verifications.CancelVerification
import my.setel.client.model.verifications.IxrerexVerificationDto
import javax.inject.Inject

class CancelKycVerification @Inject constructor(private val accountRepo: AccountRepository) {

    suspend fun cancel(id: String, cancelVerification: CancelVerification): Either<DomainError, IxrerexVerificationDto> {
        return accountRepo.cancelVerification(id, cancelVerification)
    }

}
