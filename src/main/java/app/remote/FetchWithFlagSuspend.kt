package app.remote

import com.zaldelin.scanner.ApiProvider
import com.zaldelin.scanner.models.contract.data.GateResponse
import kotlinx.coroutines.CoroutineScope

internal class FetchWithFlagSuspend(
    private val first: String,
    private val second: String,
    private val third: String,
    private val flag: Boolean
) : suspend (CoroutineScope) -> GateResponse {
    override suspend fun invoke(scope: CoroutineScope): GateResponse =
        ApiProvider.remoteApi().signBundle(first, second, third, flag)
}
