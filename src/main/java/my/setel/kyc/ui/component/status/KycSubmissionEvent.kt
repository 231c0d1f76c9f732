/*
 * Lists two submission outcomes: a failure or a received submission.
 */
package my.setel.kyc.ui.component.status

enum class KycSubmissionEvent {
    FAILURE,
    RECEIVED
}
