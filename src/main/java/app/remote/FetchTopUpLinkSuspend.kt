/*
 * Holds the login and amount for a balance top-up link request and runs it when invoked.
 */
package app.remote

import com.zaldelin.scanner.ApiProvider
import com.zaldelin.scanner.models.contract.data.QRLink
import kotlinx.coroutines.CoroutineScope

internal class FetchTopUpLinkSuspend(
    private val login: String,
    private val amount: String
) : suspend (CoroutineScope) -> QRLink {
    /**
     * The amount stays a string, so any parsing happens on the other side of the API.
     */
    override suspend fun invoke(scope: CoroutineScope): QRLink =
        ApiProvider.remoteApi().getTopUpLink(login, amount)
}
