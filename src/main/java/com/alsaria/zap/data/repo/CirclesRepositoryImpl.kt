/*
 * Adapts a circles data source to the CirclesRepository interface, running each call inside
 * withContext on the provider's main dispatcher and returning the data source's Either result. Its
 * one piece of state is circleId, which createCircle, deleteCircle and getCircle assign from a
 * successful result. The payment, invitation and member calls that take no circle id read that
 * cached value, so one of those three must have succeeded first. getCircle fetches the circle and
 * its payment methods concurrently and merges them, and getMaximumMembersNum replaces a failure
 * with a default.
 */
package com.alsaria.zap.data.repo

import app.remote.api.CirclesRepository
import com.alsaria.zap.data.datasource.CirclesDataSource
import com.alsaria.zap.domain.entity.circles.CirclesMemberAdded
import com.alsaria.zap.domain.entity.circles.CirclesPaymentMethod
import com.alsaria.zap.domain.entity.circles.SetelCircle
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import app.dispatch.DispatcherProvider
import circles.CirclesRemoveMemberInput

import java.math.BigDecimal

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import my.setel.client.model.circles.CircleCreateAccountInput
import my.setel.client.model.circles.CirclesInviteMembersResponse
import my.setel.client.model.circles.CirclesMaximumMembersNumResponse

@Singleton
class CirclesRepositoryImpl @Inject constructor(
    private val circlesService: CirclesDataSource,
    private val dispatchersProvider: DispatcherProvider,
) : CirclesRepository {

    // Set whenever a circle is fetched, created or deleted successfully; reading it throws if it
    // has never been assigned.
    override lateinit var circleId: String
        private set

    override suspend fun acceptInvitation(
        code: String,
        userId: String
    ): Either<DomainError, Unit> = withContext(dispatchersProvider.mainDispatcher) {
        // Joins by code and user id only, so unlike redeemInvitationCode it does not need circleId
        // to have been set.
        circlesService.joinCircleByCode(code, userId)
    }

    override suspend fun cancelPendingAccount(accountId: String): Either<DomainError, Unit> =
        withContext(dispatchersProvider.mainDispatcher) {
            circlesService.cancelPendingAccount(accountId)
        }

    override suspend fun createAccount(
        input: CircleCreateAccountInput
    ): Either<DomainError, Unit> = withContext(dispatchersProvider.mainDispatcher) {
        circlesService.createAccount(input)
    }

    override suspend fun createCircle(): Either<DomainError, SetelCircle> =
        withContext(dispatchersProvider.mainDispatcher) {
            val circleResult = circlesService.createCircle()
            if (circleResult is Either.Value) {
                // Only a successful result updates the cache; on failure circleId keeps whatever
                // value it held before, or stays unassigned.
                circleId = circleResult.value.id
            }
            circleResult
        }

    override suspend fun deleteCircle(): Either<DomainError, SetelCircle> =
        withContext(dispatchersProvider.mainDispatcher) {
            val circleResult = circlesService.deleteCircle()
            if (circleResult is Either.Value) {
                // As with createCircle, the id of the circle returned on success is stored, and a
                // failure leaves the previous value in place.
                circleId = circleResult.value.id
            }
            circleResult
        }

    /**
     * The target id is passed in explicitly here instead of coming from the cached circleId.
     */
    override suspend fun renameCircle(id: String, name: String): Either<DomainError, Unit> =
        withContext(dispatchersProvider.mainDispatcher) {
            circlesService.renameCircle(id, name)
        }

    override suspend fun getMaxMembersInfo():
        Either<DomainError, CirclesMaximumMembersNumResponse> =
        withContext(dispatchersProvider.mainDispatcher) {
            circlesService.fetchMaximumMembersResponse()
        }

    override suspend fun getAvailablePaymentMethods():
        Either<DomainError, List<CirclesPaymentMethod>> =
        withContext(dispatchersProvider.mainDispatcher) {
            circlesService.getAvailablePaymentMethods()
        }

    override suspend fun getMaximumMembersNum(): Either<DomainError, Int> =
        withContext(dispatchersProvider.mainDispatcher) {
            // Only a failure is replaced: Failure becomes Value(2), while a successful Value(5) is
            // returned unchanged.
            val maximumResult = circlesService.getMaximumMembersNum()
            // Fall back to a default of 2 members when the request fails
            if (maximumResult is Either.Failure) Either.Value(2) else maximumResult
        }

    override suspend fun getCircle(refresh: Boolean): Either<DomainError, SetelCircle> =
        withContext(dispatchersProvider.mainDispatcher) {

            // Both async blocks are started before either is awaited, so the two requests are in
            // flight at once; as children of the withContext scope, an exception in one cancels
            // the other and propagates out of getCircle.
            val circleResultDeferred = async {
                val circleResponse = circlesService.fetchCircle(refresh)

                if (circleResponse is Either.Value) {
                    // circleId is assigned inside the async block as soon as the fetch succeeds,
                    // before either result is awaited.
                    circleId = circleResponse.value.id
                }

                circleResponse
            }

            val paymentMethodsDeferred = async {
                circlesService.getAvailablePaymentMethods()
            }

            // Both deferreds are awaited even when the circle fetch fails, so the payment-method
            // result is still waited for and then discarded in that case.
            val circleResult = circleResultDeferred.await()
            val paymentMethodsResult = paymentMethodsDeferred.await()

            when (circleResult) {
                is Either.Failure -> circleResult
                is Either.Value -> {
                    val circle = circleResult.value

                    // If the payment-method request fails, a circle whose paymentMethod is P gets
                    // availablePaymentMethods = [P] instead of an error, so getCircle fails only
                    // when the circle itself cannot be fetched.
                    val allPaymentMethods = when (paymentMethodsResult) {
                        is Either.Failure -> {
                            // If fetching the payment methods fails, fall back to the primary payment method
                            listOf(circle.paymentMethod)
                        }
                        is Either.Value -> paymentMethodsResult.value
                    }

                    // copy keeps every other field of the fetched circle and replaces only the
                    // payment-method list.
                    Either.Value(circle.copy(availablePaymentMethods = allPaymentMethods))
                }
            }
        }

    override suspend fun selectPaymentMethod(
        paymentMethodId: String
    ): Either<DomainError, Unit> = withContext(dispatchersProvider.mainDispatcher) {
        // Reads the cached circleId, so calling this before any successful getCircle, createCircle
        // or deleteCircle throws UninitializedPropertyAccessException instead of returning a
        // Failure.
        circlesService.selectPaymentMethod(circleId, paymentMethodId)
    }

    override suspend fun redeemInvitationCode(code: String): Either<DomainError, Unit> =
        withContext(dispatchersProvider.mainDispatcher) {
            circlesService.acceptInvitation(circleId, code)
        }

    override suspend fun cancelInvitation(invitationToken: String): Either<DomainError, Unit> =
        withContext(dispatchersProvider.mainDispatcher) {
            // Like redeemInvitationCode, this targets the cached circleId.
            circlesService.cancelInvitation(circleId, invitationToken)
        }

    override suspend fun confirmInvitation(
        invitationId: String,
        pin: String
    ): Either<DomainError, Unit> = withContext(dispatchersProvider.mainDispatcher) {
        // Needs the cached circleId along with the invitation id and PIN.
        circlesService.joinCircleWithPin(circleId, invitationId, pin)
    }

    override suspend fun contributeToCircle(
        paymentMethodId: String,
        amount: BigDecimal,
    ): Either<DomainError, Unit> = withContext(dispatchersProvider.mainDispatcher) {
        // The amount is passed through unchanged as a BigDecimal for the cached circle.
        circlesService.makeCirclePayment(circleId, paymentMethodId, amount)
    }

    override suspend fun inviteMembers(
        pin: String,
        members: List<Pair<String, String>>,
    ): Either<DomainError, CirclesInviteMembersResponse> =
        withContext(dispatchersProvider.mainDispatcher) {
            // Each member is passed as a pair of strings together with the PIN and the cached
            // circleId.
            circlesService.inviteMembers(circleId, pin, members)
        }

    override suspend fun removeMembers(
        memberIds: List<String>
    ): Either<DomainError, Unit> = withContext(dispatchersProvider.mainDispatcher) {
        // The ids are wrapped in a CirclesRemoveMemberInput, and no circle id is sent, so circleId
        // need not be set.
        circlesService.removeMembers(CirclesRemoveMemberInput(memberIds))
    }

    override suspend fun addMembers(
        userId: String,
        members: List<Pair<String, String>>,
    ): Either<DomainError, List<CirclesMemberAdded>> =
        withContext(dispatchersProvider.mainDispatcher) {
            // Requires circleId to be set, like the other calls that target the cached circle.
            circlesService.addMembers(circleId, userId, members)
        }

    override suspend fun removeMember(userId: String): Either<DomainError, Unit> =
        withContext(dispatchersProvider.mainDispatcher) {
            // Sends only the user id; circleId is not read here.
            circlesService.removeMember(userId)
        }

    override suspend fun validatePhoneNumber(phoneNumber: String): Either<DomainError, Unit> =
        withContext(dispatchersProvider.mainDispatcher) {
            // A straight pass-through that does not depend on circleId.
            circlesService.validatePhoneNumber(phoneNumber)
        }
}
