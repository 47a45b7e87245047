package app.remote

import com.zaldelin.scanner.ApiProvider
import com.zaldelin.scanner.models.contract.data.QRLink
import kotlinx.coroutines.CoroutineScope

internal class FetchTripleSuspend(
    private val first: String,
    private val second: String,
    private val third: String
) : suspend (CoroutineScope) -> QRLink {
    override suspend fun invoke(scope: CoroutineScope): QRLink =
        ApiProvider.remoteApi().getOrderPaymentLink(first, second, third)
}
