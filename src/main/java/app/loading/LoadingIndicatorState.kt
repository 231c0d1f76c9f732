/*
 * Value for the indicator's visibility and color; the defaults give a hidden indicator with color
 * zero.
 */
package app.loading

data class LoadingIndicatorState(
  val showLoadingIndicator: Boolean = false,
  val indicatorColor: Int = 0,
)
