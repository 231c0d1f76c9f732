package app.imagesize

import coil.size.Size

/**
 * A [SizeResolver] that always returns the constant [size].
 */
class ConstantSizeResolver(private val size: Size) : SizeResolver {

  override suspend fun size(): Size = size

  /**
   * Equality and hash depend only on size, so equal sizes give equal resolvers.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is ConstantSizeResolver && size == other.size
  }

  override fun hashCode(): Int = size.hashCode()
}
