/*
 * Maps tag strings to item tags. Matching ignores case, and unknown or null input yields null.
 */
package my.setel.client.model.stores

enum class ItemTag(val tag: String) {
    COOKING_GAS("cooking_gas"),
    PACKAGING("packaging");
    companion object {
        fun fromString(type: String?): ItemTag? {
            values().forEach {
                // Returns the first matching entry; with a null type, equals fails for every
                // entry.
                if (it.tag.equals(type, ignoreCase = true)) return it
            }
            return null
        }
    }
}
