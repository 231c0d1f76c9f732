/*
 * Wraps a view and a padding flag as a coil view size resolver, with equality and hashing based on
 * both values.
 */
package app.imagesize

import android.view.View

class ViewSizeResolver<T : View>(
  override val view: T,
  override val subtractPadding: Boolean,
) : coil.size.ViewSizeResolver<T> {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is ViewSizeResolver<*> && view == other.view && subtractPadding == other.subtractPadding
  }

  /**
   * Multiplying by 31 keeps view and flag from cancelling out.
   */
  override fun hashCode(): Int = view.hashCode() * 31 + subtractPadding.hashCode()
}
