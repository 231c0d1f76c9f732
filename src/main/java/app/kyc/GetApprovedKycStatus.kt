/*
 * Turns the account's latest verification into a KycState. fetchKycState calls the repository,
 * passes failures through as they are, and maps a successful result through toKycState. Mapping
 * also records an approved status in shared preferences as a side effect.
 */
package app.kyc

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.AccountRepository
import my.setel.client.model.verifications.LatestVerificationDto
import prefs.AppSharedPreference
import javax.inject.Inject

class GetApprovedKycStatus @Inject constructor(
    private val accountRepo: AccountRepository,
    private val appSharedPreference: AppSharedPreference
) {
    private fun toKycState(latestVerification: LatestVerificationDto): KycState? {
        return when {
            // An unfinished kyc was retrieved, so show the kyc flow again
            latestVerification.data?.isKycUnfinished() == true -> {
                KycState.ShowKycScreen
            }
            // This branch is reached only when the data is not unfinished, which includes the case
            // where the data is null.
            latestVerification.hasNotVerified -> {
                KycState.ShowKycScreen
            }
            else -> {
                // APPROVED is stored only when data exists and reports approval. Null data then
                // yields a null state rather than the kyc screen.
                latestVerification.data?.takeIf { it.isApproved() }
                    ?.let { appSharedPreference.setKycStatus("APPROVED") }
                latestVerification.data?.let { KycState.ShowKycStatus(it) }
            }
        }
    }

    suspend fun fetchKycState(): Either<DomainError, KycState?> {
        return when (val either = accountRepo.fetchLatestVerification()) {
            is Either.Value -> Either.Value(toKycState(either.value))
            is Either.Failure -> either
        }
    }
}
