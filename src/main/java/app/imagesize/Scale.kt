/*
 * Two scaling choices for images, fill and fit.
 */
package app.imagesize

enum class Scale {
  FILL,
  FIT,
}
