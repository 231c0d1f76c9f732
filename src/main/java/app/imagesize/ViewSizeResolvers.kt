package app.imagesize

import android.view.View

/** A helper for constructing view-based size resolvers. */
object ViewSizeResolvers {

  @JvmStatic
  fun <T : View> createViewResolver(
    view: T,
    subtractPadding: Boolean = true,
  ): coil.size.ViewSizeResolver<T> {
    return ViewSizeResolver(view, subtractPadding)
  }
}
