package autoassistance

import java.math.BigDecimal

/**
 * A bookable auto-assistance service, as the service-types response gives it.
 */
data class ServiceType(
    val id: String,
    val name: String,
    val description: String,
    val price: BigDecimal,
    val image: String,
)
