/*
 * Declares the suspend operations behind a circle: payment-method choice, account creation and
 * cancellation, fetching, renaming, creating and deleting the circle, invitations, member changes,
 * and circle payments. Every call returns an Either whose failure side is a DomainError and whose
 * value side is the result, or Unit where only success matters.
 */
package com.alsaria.zap.data.datasource

import circles.CirclesRemoveMemberInput
import com.alsaria.zap.domain.entity.circles.CirclesMemberAdded
import com.alsaria.zap.domain.entity.circles.CirclesPaymentMethod
import com.alsaria.zap.domain.entity.circles.SetelCircle
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import java.math.BigDecimal
import my.setel.client.model.circles.CircleCreateAccountInput
import my.setel.client.model.circles.CirclesInviteMembersResponse
import my.setel.client.model.circles.CirclesMaximumMembersNumResponse

interface CirclesDataSource {
    suspend fun getAvailablePaymentMethods(): Either<DomainError, List<CirclesPaymentMethod>>

    suspend fun selectPaymentMethod(
        circleId: String,
        paymentMethodId: String,
    ): Either<DomainError, Unit>

    suspend fun validatePhoneNumber(phoneNumber: String): Either<DomainError, Unit>

    suspend fun createAccount(createAccountInput: CircleCreateAccountInput): Either<DomainError, Unit>

    /**
     * The maximum-members query comes in two shapes: a plain Int here, and the client response
     * model from fetchMaximumMembersResponse.
     */
    suspend fun getMaximumMembersNum(): Either<DomainError, Int>

    suspend fun fetchMaximumMembersResponse(): Either<DomainError, CirclesMaximumMembersNumResponse>

    suspend fun cancelPendingAccount(memberId: String): Either<DomainError, Unit>

    suspend fun fetchCircle(includeMemberPhones: Boolean): Either<DomainError, SetelCircle>

    suspend fun renameCircle(
        circleId: String,
        name: String,
    ): Either<DomainError, Unit>

    /**
     * Delete and create both hand back the circle rather than Unit.
     */
    suspend fun deleteCircle(): Either<DomainError, SetelCircle>

    suspend fun createCircle(): Either<DomainError, SetelCircle>

    suspend fun acceptInvitation(
        circleId: String,
        invitationCode: String,
    ): Either<DomainError, Unit>

    suspend fun cancelInvitation(
        circleId: String,
        invitationToken: String,
    ): Either<DomainError, Unit>

    suspend fun joinCircleByCode(
        circleId: String,
        invitationCode: String,
    ): Either<DomainError, Unit>

    suspend fun joinCircleWithPin(
        circleId: String,
        invitationToken: String,
        pin: String,
    ): Either<DomainError, Unit>

    /**
     * inviteMembers and addMembers take the same circle id, pin and list of string pairs. They
     * differ only in the result type: a client response model here, domain CirclesMemberAdded
     * entries for addMembers.
     */
    suspend fun inviteMembers(
        circleId: String,
        pin: String,
        members: List<Pair<String, String>>,
    ): Either<DomainError, CirclesInviteMembersResponse>

    suspend fun makeCirclePayment(
        circleId: String,
        pin: String,
        amount: BigDecimal,
    ): Either<DomainError, Unit>

    /**
     * Removes a single member by id, while removeMembers takes a CirclesRemoveMemberInput instead.
     */
    suspend fun removeMember(memberId: String): Either<DomainError, Unit>

    suspend fun removeMembers(circlesRemoveMemberInput: CirclesRemoveMemberInput): Either<DomainError, Unit>

    suspend fun addMembers(
        circleId: String,
        pin: String,
        members: List<Pair<String, String>>,
    ): Either<DomainError, List<CirclesMemberAdded>>
}
