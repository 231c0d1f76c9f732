package app.imagesize

import coil.size.Size

/**
 * Resolves the size of an image request.
 */
interface SizeResolver {

  /**
   * Return the size of the image.
   */
  suspend fun size(): Size
}
