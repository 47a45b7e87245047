package app.remote

import com.zaldelin.scanner.ApiProvider
import kotlinx.coroutines.CoroutineScope

internal class FetchWithFlagSuspend(
    private val first: String,
    private val second: String,
    private val third: String,
    private val flag: Boolean
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        ApiProvider.remoteApi().fetchWithFlag(first, second, third, flag)
}
