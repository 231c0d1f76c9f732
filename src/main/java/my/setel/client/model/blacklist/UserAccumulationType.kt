/*
 * Three period codes, each paired with the same string as its type.
 */
package my.setel.client.model.blacklist

enum class UserAccumulationType(val type: String) {
    DAILY("DAILY"),
    MONTHLY("MONTHLY"),
    ANNUALLY("ANNUALLY")
}
