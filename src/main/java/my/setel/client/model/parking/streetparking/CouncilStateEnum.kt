/*
 * Two council-state constants, each holding a readable state string.
 */
package my.setel.client.model.parking.streetparking

enum class CouncilStateEnum(val state: String) {
    SELANGOR("Selangor"),
    OTHERS("Others")
}
