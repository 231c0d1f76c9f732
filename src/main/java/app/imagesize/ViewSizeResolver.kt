package app.imagesize

import android.view.View

class ViewSizeResolver<T : View>(
  override val view: T,
  private val subtractPadding: Boolean,
) : coil.size.f_2<T> {

  override fun e(): Boolean {
    return subtractPadding
  }

  /**
   * Resolvers are equal only when both the view and the padding flag match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is ViewSizeResolver<*> && view == other.view && e() == other.e()
  }

  /**
   * Combines the view hash and the flag hash, consistent with equals.
   */
  override fun hashCode(): Int = view.hashCode() * 31 + e().hashCode()
}
