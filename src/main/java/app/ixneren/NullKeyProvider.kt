/*
 * Key provider that returns null for every station, whatever its contents.
 */
package app.ixneren

internal object NullKeyProvider : (Station) -> Any? {
    override fun invoke(item: Station) = null
}
