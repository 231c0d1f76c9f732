/*
 * Three precision choices for image size handling: exact, inexact and automatic.
 */
package app.imagesize

enum class PrecisionMode {
  EXACT,
  INEXACT,
  AUTOMATIC,
}
