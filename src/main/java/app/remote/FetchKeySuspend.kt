package app.remote

import com.zaldelin.scanner.ApiProvider
import com.zaldelin.scanner.models.contract.data.QRLink
import kotlinx.coroutines.CoroutineScope

internal class FetchKeySuspend(
    private val first: String,
    private val second: String
) : suspend (CoroutineScope) -> QRLink {
    override suspend fun invoke(scope: CoroutineScope): QRLink =
        ApiProvider.remoteApi().getTopUpLink(first, second)
}
