package app.remote

import com.zaldelin.scanner.ApiProvider
import kotlinx.coroutines.CoroutineScope

internal class FetchKeySuspend(
    private val first: String,
    private val second: String
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        ApiProvider.remoteApi().fetchKey(first, second)
}
