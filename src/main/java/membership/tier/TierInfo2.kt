package membership.tier

data class TierInfo2(
    val title: String,
    val iconUrl: String,
    val validity: String?,
    val requirement: String,
) {
    /**
     * The output names the class TierInfo, leaving off the 2.
     */
    override fun toString(): String =
        "TierInfo(title=" + title + ", iconUrl=" + iconUrl + ", validity=" + validity +
            ", requirement=" + requirement + ")"
}
