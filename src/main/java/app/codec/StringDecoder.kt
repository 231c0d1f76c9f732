package app.codec

/**
 * Stand-in: the code reads its hidden strings (API path suffixes, header and parameter names,
 * device-check patterns, ...) here by id. They are the app's own hidden data, and the table that
 * they are read from is not in the sources, so this build writes no decoder for them: it holds no
 * table and decodes nothing, and every id answers the empty string, as an absent table has no entry.
 */
object StringDecoder {
    @Suppress("UNUSED_PARAMETER")
    fun decode(id: Long): String = ""

    @Suppress("UNUSED_PARAMETER")
    fun decryptString(id: Long): String = ""
}
