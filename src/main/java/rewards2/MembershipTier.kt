/*
 * Display data for a tier; hasTitle is false for null, empty or blank titles.
 */
package rewards2

data class MembershipTier(
    val title: String? = null,
    val icon: String? = null,
    val fuelMultiplier: Float? = 0F,
    val instruction: String? = null
) {
    fun hasTitle(): Boolean = !title.isNullOrBlank()
}
