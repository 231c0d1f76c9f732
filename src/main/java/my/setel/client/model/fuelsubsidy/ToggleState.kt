/*
 * Lists four toggle states: ON, OFF, ERROR_ON and ERROR_OFF.
 */
package my.setel.client.model.fuelsubsidy

enum class ToggleState {
    ON, OFF, ERROR_ON, ERROR_OFF
}
