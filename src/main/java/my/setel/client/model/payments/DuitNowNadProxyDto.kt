/*
 * Holds one DuitNow proxy record as Gson reads it from JSON, and answers status questions about it
 * through small predicates. Every field is nullable with a null default, so a missing or unmatched
 * value leaves the field null, and each predicate then returns false.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

data class DuitNowNadProxyDto(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("proxyType")
    val proxyType: ProxyType? = null,
    @SerializedName("proxyValue")
    val proxyValue: String? = null,
    @SerializedName("proxyStatus")
    val proxyStatus: ProxyStatus? = null,
    @SerializedName("registrationId")
    val registrationId: String? = null,
    @SerializedName("accountType")
    val accountType: AccountType? = null,
    @SerializedName("accountId")
    val accountId: String? = null,
    @SerializedName("accountName")
    val accountName: String? = null,
    @SerializedName("accountHolderType")
    val accountHolderType: String? = null,
    @SerializedName("secondaryIdType")
    val secondaryIdType: ProxyType? = null,
    @SerializedName("secondaryIdValue")
    val secondaryIdValue: String? = null,
    @SerializedName("participantId")
    val participantId: String? = null,
    @SerializedName("participantName")
    val participantName: String? = null,
    @SerializedName("rppStatus")
    val rppStatus: RppStatus? = null
) {
    fun isProxyActive() = proxyStatus == ProxyStatus.ACTIVE
    fun isProxyDeactivated() = proxyStatus == ProxyStatus.INACTIVE
    fun isRppConfirming(): Boolean = rppStatus == RppStatus.CONFIRMING

    fun isRppConfirmed(): Boolean = rppStatus == RppStatus.CONFIRMED

    fun isProxySuspended(): Boolean = proxyStatus == ProxyStatus.SUSPENDED

    /**
     * Upper-cases the stored id before comparing, so a lower-case id also matches. A null
     * participantId makes the receiver null, and Kotlin's nullable equals then returns false.
     */
    fun isProxySetelLinked(): Boolean {
        return participantId?.uppercase().equals("SVSBMYNB")
    }

    /**
     * Counts both kinds of suspension as still linked, which is wider than isProxyActive. An
     * INACTIVE or null proxyStatus gives false.
     */
    fun isLinkedStatuses(): Boolean {
        return proxyStatus in listOf(
            ProxyStatus.ACTIVE,
            ProxyStatus.SUSPENDED,
            ProxyStatus.SUSPENDED_BY_BANK
        )
    }
}
