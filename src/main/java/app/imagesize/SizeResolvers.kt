package app.imagesize

import coil.size.Size

/**
 * A helper for constructing instances of [SizeResolver].
 */
object SizeResolvers {

  @JvmStatic
  fun create(
    size: Size,
  ): SizeResolver {
    // Each call builds a new resolver; equal sizes still compare equal.
    return ConstantSizeResolver(size)
  }

}
