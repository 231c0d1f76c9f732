/*
 * Holds an Int title, an optional Int description and a nullable BigDecimal limit amount.
 */
package app.settings

import java.math.BigDecimal

data class SettingsFullTankLimit(
    val title: Int,
    val description: Int? = null,
    val fullTankLimitAmount: BigDecimal? = null,
    override val isVisible: Boolean = true,
) : VisibleItem
