package app.remote

import com.zaldelin.scanner.ApiProvider
import com.zaldelin.scanner.models.contract.data.GateResponse
import kotlinx.coroutines.CoroutineScope

internal class FetchWithLongSuspend(
    private val first: String,
    private val second: String,
    private val value: Long
) : suspend (CoroutineScope) -> GateResponse {
    override suspend fun invoke(scope: CoroutineScope): GateResponse =
        ApiProvider.remoteApi().payFromBalance(first, second, value)
}
