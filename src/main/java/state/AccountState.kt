package state

import com.alsaria.zap.model.errors.DomainError

/**
 * Outcome of re-reading the account after its email was submitted for verification.
 */
sealed class AccountState {
    class Success : AccountState()

    data class Error(val error: DomainError) : AccountState()
}
