package my.setel.client.model.stations

/**
 * A fuel option of a pump; it rides along in the pump's fuelOptions list and nothing reads its
 * fields.
 */
class PumpFuelOptionDto
