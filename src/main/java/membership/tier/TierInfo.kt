package membership.tier

data class TierInfo(
    val title: String,
    val iconUrl: String,
    val validity: String?,
    val requirement: String,
) {
    /**
     * The output names the class TierInfo and every field.
     */
    override fun toString(): String =
        "TierInfo(title=" + title + ", iconUrl=" + iconUrl + ", validity=" + validity +
            ", requirement=" + requirement + ")"
}
