/*
 * Turns the latest verification into a KycState with the same fetch-then-map flow as the approved
 * variant, but handles rejection specially. A rejected result shows its status only while shared
 * preferences say to show the failure status; otherwise the user is sent back to the kyc screen.
 */
package app.kyc

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.AccountRepository
import my.setel.client.model.verifications.LatestVerificationDto
import prefs.AppSharedPreference
import javax.inject.Inject

class GetRejectedKycStatus @Inject constructor(
    private val accountRepo: AccountRepository,
    private val appSharedPreference: AppSharedPreference
) {
    private fun toKycState(latestVerification: LatestVerificationDto): KycState? {
        return when {
            latestVerification.data?.isKycUnfinished() == true -> {
                KycState.ShowKycScreen
            }
            // This branch must come before the next one, which also matches rejections and would
            // always route them to the kyc screen.
            latestVerification.isRejected() && appSharedPreference.isKycShowStatusFail() -> {
                latestVerification.data?.let { KycState.ShowKycStatus(it) }
            }
            latestVerification.hasNotVerified || latestVerification.isRejected() -> {
                KycState.ShowKycScreen
            }
            else -> {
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
