/*
 * Holds a value with a key typed Any? rather than generic.
 */
package app.persistentmap

class MapNode<V>(
  val value: V,
  val key: Any?,
)
