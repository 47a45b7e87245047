/*
 * Packages a remote shipments lookup for a login and a mark as a suspendable function value.
 */
package app.remote

import com.zaldelin.scanner.ApiProvider
import com.zaldelin.scanner.models.contract.data.scanner.OrderResponse
import kotlinx.coroutines.CoroutineScope

internal class FetchShipmentsSuspend(
    private val login: String,
    private val mark: String
) : suspend (CoroutineScope) -> OrderResponse {
    /**
     * Returns the API's order response as is, without handling errors, and ignores the scope.
     */
    override suspend fun invoke(scope: CoroutineScope): OrderResponse =
        ApiProvider.remoteApi().getShipments(login, mark)
}
