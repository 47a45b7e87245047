package app.remote

import com.zaldelin.scanner.ApiProvider
import kotlinx.coroutines.CoroutineScope

internal class FetchTripleSuspend(
    private val first: String,
    private val second: String,
    private val third: String
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        ApiProvider.remoteApi().fetchTriple(first, second, third)
}
