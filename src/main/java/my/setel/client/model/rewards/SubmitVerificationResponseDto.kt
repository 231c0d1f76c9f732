/*
 * Holds a badge id and period index; either may be absent.
 */
package my.setel.client.model.rewards

data class SubmitVerificationResponseDto(
    val userBadgeId: String?,
    val periodIndex: Int?,
)
