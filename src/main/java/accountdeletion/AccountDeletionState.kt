package accountdeletion

import java.math.BigDecimal

/**
 * What the delete-account intro decided from the wallet balance and the KYC verification.
 */
sealed class AccountDeletionState {
    /** Nothing left in the wallet: the account can go without bank details. */
    data object ZeroBalance : AccountDeletionState()

    /** A balance remains and KYC is approved: the balance is refunded to a bank account. */
    data object KycApproved : AccountDeletionState()

    /** A balance remains without an approved KYC verification: it must be spent first. */
    data class KycNotApproved(val balance: BigDecimal) : AccountDeletionState()
}
