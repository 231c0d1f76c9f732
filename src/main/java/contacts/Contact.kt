/*
 * Value type whose equality and hash both depend on contactId and timestamp, so two instances
 * built from the same pair compare equal.
 */
package contacts

class Contact(
    val contactId: String,
    val timestamp: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Contact) return false

        if (contactId != other.contactId) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = contactId.hashCode()
        // Example: contactId "a" has hashCode 97, so a timestamp of 5 gives 31 * 97 + 5 = 3012.
        result = 31 * result + timestamp
        return result
    }

    override fun toString(): String {
        return "ContactInvitation(contactId=$contactId, timestamp=$timestamp)"
    }
}
