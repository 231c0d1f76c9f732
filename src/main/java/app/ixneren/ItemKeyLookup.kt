/*
 * Maps a list position to a key computed from the station at that position.
 */
package app.ixneren

internal class ItemKeyLookup(
    private val keyProvider: (Station) -> Any?,
    private val items: List<Station>,
) : (Int) -> Any? {
    override fun invoke(position: Int): Any? = keyProvider(items[position])
}
