/*
 * Models the scanner description as a closed set: two fixed cases and one that carries its own
 * text, each with a short fixed toString label.
 */
package my.setel.kyc.ui.component.scanner.document

sealed class ScannerDescription {

    data object DefaultDescription : ScannerDescription() {
        override fun toString(): String = "Default"
    }

    data object FlipCardDescription : ScannerDescription() {
        override fun toString(): String = "FlipCard"
    }

    data class GeneralDescription(val description: String) : ScannerDescription() {
        override fun toString(): String = "General(description=$description)"
    }
}
