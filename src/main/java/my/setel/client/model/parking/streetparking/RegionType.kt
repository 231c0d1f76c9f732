/*
 * Maps free-text region names to the four region constants.
 */
package my.setel.client.model.parking.streetparking

enum class RegionType(val region: String) {
    KLANG_VALLEY("klang valley"),
    NORTH("north"),
    SOUTH("south"),
    EAST("east");


    companion object {
        fun fromRegion(region: String?): RegionType? {
            // Case-insensitive match, so "North" finds NORTH; null or unmatched input returns
            // null.
            return entries.find { it.region.equals(region, ignoreCase = true) }
        }
    }
}
