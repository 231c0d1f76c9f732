/*
 * Declares the Retrofit calls for shared-payment circles: reading, creating and deleting a circle,
 * and managing members and invitations. It also covers the monthly limit, payment methods, account
 * creation and phone validation. Create, delete, the maximum-members read, payment-method listing
 * and account creation carry no circle id. Other calls address a circle, member or invitation
 * through path segments. Calls declared without a return type yield Unit, so only the HTTP status
 * tells the caller whether they succeeded.
 */
package my.setel.client.api.circles

import circles.CirclesInviteMembersInput
import circles.CirclesRemoveMemberInput
import circles.CirclesResendInvitationInput
import circles.CirclesSubmitMonthlyLimitInput
import circles.CirclesUpdatePaymentMethodInput
import circles.CirclesUpdatePaymentMethodNameInput

import my.setel.client.model.circles.CircleCreateAccountInput
import my.setel.client.model.circles.CirclesAvailablePaymentMethodsResponse
import my.setel.client.model.circles.CirclesCancelInvitationResponse
import my.setel.client.model.circles.CirclesInviteMembersResponse
import my.setel.client.model.circles.CirclesMaximumMembersNumResponse
import my.setel.client.model.circles.CirclesMemberResponse
import my.setel.client.model.circles.CirclesResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CirclesApi {
    /**
     * includeMemberPhones is sent as true or false, letting the caller choose whether member phone
     * data comes back.
     */
    @GET("circles")
    suspend fun getCircles(@Query("includeMemberPhones") includeMemberPhones: Boolean): CirclesResponse

    /**
     * Neither create nor delete sends a circle id or body.
     */
    @POST("circles")
    suspend fun createCircle(): CirclesResponse

    @DELETE("circles")
    suspend fun deleteCircle(): CirclesResponse

    @GET("circles/maximum-members")
    suspend fun getMaximumMembersNum(): CirclesMaximumMembersNumResponse

    /**
     * Removes one member through a DELETE with the id in the path, whereas removeMembers sends ids
     * in a PUT body and gets back one response per member.
     */
    @DELETE("circles/member/{memberId}")
    suspend fun removeMember(@Path("memberId") memberId: String): CirclesMemberResponse

    @PUT("circles/members/remove")
    suspend fun removeMembers(
        @Body circlesRemoveMemberInput: CirclesRemoveMemberInput
    ): List<CirclesMemberResponse>

    /**
     * addition and invitation take identical inputs and response types and differ only in the path
     * segment.
     */
    @POST("circles/{circleId}/addition")
    suspend fun addMember(
        @Path("circleId") circleId: String,
        @Body circlesInviteMembersInput: CirclesInviteMembersInput
    ): CirclesInviteMembersResponse

    @POST("circles/{circleId}/invitation")
    suspend fun inviteMembers(
        @Path("circleId") circleId: String,
        @Body circlesInviteMembersInput: CirclesInviteMembersInput
    ): CirclesInviteMembersResponse

    @POST("circles/{circleId}/resend-invitation")
    suspend fun resendInvitation(
        @Path("circleId") circleId: String,
        @Body resendInvitationInput: CirclesResendInvitationInput
    ): CirclesInviteMembersResponse

    /**
     * Accepting posts no body, and both circle id and token ride in the path; cancelInvitation
     * uses this same path with DELETE.
     */
    @POST("circles/{circleId}/invitation/{invitationToken}")
    suspend fun acceptInvitation(
        @Path("circleId") circleId: String,
        @Path("invitationToken") invitationToken: String
    ): CirclesMemberResponse

    /**
     * With no return type, the response body is discarded and a non-2xx status throws.
     */
    @PUT("circles/{circleId}/limitation")
    suspend fun submitMonthlyLimit(
        @Path("circleId") circleId: String,
        @Body submitMonthlyLimitInput: CirclesSubmitMonthlyLimitInput
    )

    @PUT("circles/{circleId}/payment-methods")
    suspend fun updatePaymentMethod(
        @Path("circleId") circleId: String,
        @Body circlesUpdatePaymentMethodInput: CirclesUpdatePaymentMethodInput
    )

    /**
     * This PUT targets the circle's root path, and the change made is whatever the name-update
     * body carries.
     */
    @PUT("circles/{circleId}")
    suspend fun updatePaymentMethodName(
        @Path("circleId") circleId: String,
        @Body circlesUpdatePaymentMethodNameInput: CirclesUpdatePaymentMethodNameInput
    )

    @DELETE("circles/{circleId}/invitation/{invitationToken}")
    suspend fun cancelInvitation(
        @Path("circleId") circleId: String,
        @Path("invitationToken") invitationToken: String
    ): CirclesCancelInvitationResponse

    /**
     * Only the member id is sent, with no body.
     */
    @PUT("circles/member/{memberId}/cancel-pending")
    suspend fun cancelPendingAccount(
        @Path("memberId") memberId: String
    )

    @GET("circles/payment-methods")
    suspend fun getAvailablePaymentMethods(): List<CirclesAvailablePaymentMethodsResponse>

    @POST("circles/create-account")
    suspend fun createAccount(
        @Body circleCreateAccountInput: CircleCreateAccountInput
    )

    /**
     * No result is returned, so a valid number is signalled by a 2xx status and an invalid one by
     * the thrown HTTP error.
     */
    @GET("circles/member/{phoneNumber}/validate")
    suspend fun validatePhoneNumber(
        @Path("phoneNumber") phoneNumber: String
    )
}
