/*
 * Holds one tier privilege for display; which optional fields are filled depends on
 * isTierPrivilegeV2.
 */
package membership.tier

data class TierPrivilege(
    val title: String,
    val gradient: List<String>? = null,
    val expiryLabel: String? = null,
    val subtitle: String? = null,
    val image: String? = null,
    val backgroundColor: String? = null,
    val isTierPrivilegeV2: Boolean,
)
