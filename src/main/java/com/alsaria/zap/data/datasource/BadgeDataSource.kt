/*
 * Declares badge operations for rewards: submitting verification data, enrolling, listing a user's
 * badges and fetching a single badge, each returning either a DomainError or the response.
 */
package com.alsaria.zap.data.datasource

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import my.setel.client.model.rewards.EnrollBadgeDYInputDto
import my.setel.client.model.rewards.ListUserBadgesResponse
import my.setel.client.model.rewards.SubmitVerificationResponseDto
import my.setel.client.model.rewards.UserBadgeDto

interface BadgeDataSource {

    /**
     * Text fields and image bytes are passed as two separate maps keyed by String.
     */
    suspend fun submitVerification(badgeId: String, strings: Map<String, String>, images: Map<String, ByteArray>): Either<DomainError, SubmitVerificationResponseDto>
    /**
     * Success carries Unit, so callers only learn whether enrollment succeeded or which
     * DomainError occurred.
     */
    suspend fun enrollToBadge(badgeId: String, enrollBadgeDYInputDto: EnrollBadgeDYInputDto): Either<DomainError, Unit>
    suspend fun getUserBadges(): Either<DomainError, ListUserBadgesResponse>
    /**
     * The badge period index is optional.
     */
    suspend fun getBadge(badgeId: String, badgePeriodIndex: Int?): Either<DomainError, UserBadgeDto>
}
