/*
 * Reads the entry name from the reference when invoked, so the most recently assigned name
 * appears.
 */
package bo.app

import kotlin.jvm.internal.Ref

internal class ZipEntryErrorMessage(private val entryName: Ref.ObjectRef<String>) : Function0<String> {
    override fun invoke(): String = "Error unpacking zipEntry ${entryName.element}"
}
