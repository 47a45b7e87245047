package app.remote

import com.zaldelin.scanner.ApiProvider
import kotlinx.coroutines.CoroutineScope

internal class FetchWithLongSuspend(
    private val first: String,
    private val second: String,
    private val value: Long
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        ApiProvider.remoteApi().fetchWithLong(first, second, value)
}
