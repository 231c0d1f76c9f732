/*
 * Declares the operations on a user's circle: creating, fetching, renaming and deleting it,
 * inviting, adding and removing members, handling invitations, choosing a payment method and
 * contributing money. Every suspend call returns Either with DomainError on the left and Unit on
 * the right when there is no payload. The calls that invite or add members, accept an invitation
 * or contribute money all take a pin.
 */
package app.remote.api

import com.alsaria.zap.domain.entity.circles.CirclesMemberAdded
import com.alsaria.zap.domain.entity.circles.CirclesPaymentMethod
import com.alsaria.zap.domain.entity.circles.SetelCircle
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import java.math.BigDecimal
import my.setel.client.model.circles.CircleCreateAccountInput
import my.setel.client.model.circles.CirclesInviteMembersResponse
import my.setel.client.model.circles.CirclesMaximumMembersNumResponse

interface CirclesRepository {
    suspend fun createCircle(): Either<DomainError, SetelCircle>
    suspend fun deleteCircle(): Either<DomainError, SetelCircle>
    suspend fun createAccount(createAccountInput: CircleCreateAccountInput): Either<DomainError, Unit>
    /**
     * includeMemberPhones defaults to false, so callers must pass true to ask for member phone
     * numbers.
     */
    suspend fun getCircle(includeMemberPhones: Boolean = false): Either<DomainError, SetelCircle>
    suspend fun redeemInvitationCode(invitationCode: String): Either<DomainError, Unit>
    suspend fun cancelInvitation(invitationToken: String): Either<DomainError, Unit>
    suspend fun renameCircle(
        circleId: String,
        name: String,
    ): Either<DomainError, Unit>

    suspend fun validatePhoneNumber(phoneNumber: String): Either<DomainError, Unit>
    /**
     * Takes the same pin and pair list as addMembers, but gives one invite response instead of a
     * list of CirclesMemberAdded.
     */
    suspend fun inviteMembers(
        pin: String,
        members: List<Pair<String, String>>,
    ): Either<DomainError, CirclesInviteMembersResponse>

    suspend fun removeMember(memberId: String): Either<DomainError, Unit>
    suspend fun cancelPendingAccount(memberId: String): Either<DomainError, Unit>
    suspend fun confirmInvitation(
        circleId: String,
        invitationCode: String,
    ): Either<DomainError, Unit>

    suspend fun acceptInvitation(
        invitationToken: String,
        pin: String,
    ): Either<DomainError, Unit>

    suspend fun getAvailablePaymentMethods(): Either<DomainError, List<CirclesPaymentMethod>>
    suspend fun selectPaymentMethod(paymentMethodId: String): Either<DomainError, Unit>
    suspend fun contributeToCircle(
        pin: String,
        amount: BigDecimal
    ): Either<DomainError, Unit>
    /**
     * Gives only the count, while getMaxMembersInfo returns the whole
     * CirclesMaximumMembersNumResponse.
     */
    suspend fun getMaximumMembersNum(): Either<DomainError, Int>

    suspend fun getMaxMembersInfo(): Either<DomainError, CirclesMaximumMembersNumResponse>

    suspend fun addMembers(
        pin: String,
        members: List<Pair<String, String>>,
    ): Either<DomainError, List<CirclesMemberAdded>>

    suspend fun removeMembers(
        memberIds: List<String>
    ): Either<DomainError, Unit>

    /**
     * A plain property rather than a suspend call, so reading it never suspends.
     */
    val circleId: String
}
