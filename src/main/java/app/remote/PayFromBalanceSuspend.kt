/*
 * Defers a pay-from-balance request for one order, using the stored credentials, until the
 * function value is invoked.
 */
package app.remote

import com.zaldelin.scanner.ApiProvider
import com.zaldelin.scanner.models.contract.data.GateResponse
import kotlinx.coroutines.CoroutineScope

internal class PayFromBalanceSuspend(
    private val login: String,
    private val password: String,
    private val orderId: Long
) : suspend (CoroutineScope) -> GateResponse {
    /**
     * Credentials are sent with every call, and the numeric order id is passed without conversion.
     */
    override suspend fun invoke(scope: CoroutineScope): GateResponse =
        ApiProvider.remoteApi().payFromBalance(login, password, orderId)
}
