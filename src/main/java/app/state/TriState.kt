/*
 * Three-valued toggle state: on, off, or indeterminate.
 */
package app.state

enum class TriState {
    On,
    Off,
    Indeterminate,
}
