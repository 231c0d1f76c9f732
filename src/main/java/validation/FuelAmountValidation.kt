package validation

import com.alsaria.zap.model.errors.DomainError

/**
 * Answer of the customer-limitation check of a fuel amount for a wallet: Valid, or Rejected with
 * the server's error.
 */
sealed class FuelAmountValidation {
    data object Valid : FuelAmountValidation()
    data class Rejected(val error: DomainError) : FuelAmountValidation()
}
