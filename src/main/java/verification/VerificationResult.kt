package verification

/**
 * The outcome of submitting the KYC verification details.
 */
sealed class VerificationResult {
    object VerificationSuccess : VerificationResult()
    object VerificationFailure : VerificationResult()
}
