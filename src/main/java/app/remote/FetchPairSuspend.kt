package app.remote

import com.zaldelin.scanner.ApiProvider
import com.zaldelin.scanner.models.contract.data.scanner.OrderResponse
import kotlinx.coroutines.CoroutineScope

internal class FetchPairSuspend(
    private val first: String,
    private val second: String
) : suspend (CoroutineScope) -> OrderResponse {
    override suspend fun invoke(scope: CoroutineScope): OrderResponse =
        ApiProvider.remoteApi().getShipments(first, second)
}
