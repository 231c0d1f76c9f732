/*
 * Holds a station's optional name, address, and peak and off-peak rate text.
 */
package app.model2

data class StationDetails(
	val name: String? = null,
	val address: String? = null,
	val peakRates: String? = null,
	val offPeakRates: String? = null,
)
