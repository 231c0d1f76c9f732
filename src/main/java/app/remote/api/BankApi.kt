/*
 * Declares one suspending call that returns the list of bank DTOs or a DomainError.
 */
package app.remote.api

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import my.setel.client.model.ipay88.BankDto

interface BankApi {

    suspend fun getBanks(): Either<DomainError, List<BankDto>>

}
