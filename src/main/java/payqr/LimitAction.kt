/*
 * Two singleton outcomes, BLOCK and NONE, form a closed set of limit actions.
 */
package payqr

public sealed class LimitAction {
    public data object BLOCK : LimitAction()
    public data object NONE : LimitAction()
}
