/*
 * Separates the two KYC limit kinds, daily and global, with no further data.
 */
package kyc.model

enum class KycLimitType {
    KYC_DAILY_LIMIT,
    KYC_GLOBAL_LIMIT
}
