package membership.tier

/**
 * A membership tip: its text, the link text under it, the deeplink that link opens (none when
 * null) and its image.
 */
data class MembershipTips(
    val title: String,
    val actionText: String,
    val url: String?,
    val imageUrl: String,
)
