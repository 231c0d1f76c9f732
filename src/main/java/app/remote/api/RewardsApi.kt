/*
 * Declares suspending rewards calls covering badge groups, single badges, badge enrolment and
 * verification, rewards transactions and goals. Each call returns an Either holding either a
 * DomainError or the decoded DTO, so callers branch on the result.
 */
package app.remote.api

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import my.setel.client.model.rewards.BadgeGroupDto
import my.setel.client.model.rewards.EnrollBadgeDYInputDto
import my.setel.client.model.rewards.GoalRemainingDurationResponseDto
import my.setel.client.model.rewards.IndexGoalsSuccess
import my.setel.client.model.rewards.RewardsTransactionsDto
import my.setel.client.model.rewards.SubmitVerificationResponseDto
import my.setel.client.model.rewards.UserBadgeDto

interface RewardsApi {

    suspend fun getBadgeGroups(): Either<DomainError, List<BadgeGroupDto>>

    /**
     * badgePeriodIndex is nullable, so a badge can be requested without naming a period.
     */
    suspend fun getBadge(
        badgeId: String,
        badgePeriodIndex: Int?
    ): Either<DomainError, UserBadgeDto>

    /**
     * Success carries only Unit, so callers learn whether enrolment worked but get no data back.
     */
    suspend fun enrollToBadge(
        badgeId: String,
        enrollBadgeDYInputDto: EnrollBadgeDYInputDto,
    ): Either<DomainError, Unit>

    /**
     * Text fields and image bytes travel in two separate maps, each keyed by a string.
     */
    suspend fun submitBadgeVerification(
        badgeId: String,
        string: Map<String, String>,
        images: Map<String, ByteArray>,
    ): Either<DomainError, SubmitVerificationResponseDto>

    suspend fun getRewardsTransactions(): Either<DomainError, List<RewardsTransactionsDto>>

    suspend fun getIndexGoals(): Either<DomainError, IndexGoalsSuccess>

    /**
     * Looks up the remaining duration by campaign id, not by badge id.
     */
    suspend fun getGoalRemainingDuration(
        campaignId: String
    ): Either<DomainError, GoalRemainingDurationResponseDto>
}
