/*
 * Fetches an access token, then sends one target through the token API under an authorization
 * string built from that token.
 */
package app.remote

import com.zaldelin.scanner.ApiProvider
import com.zaldelin.scanner.models.contract.data.scanner.Token
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object TokenAuthorizer {
    /**
     * Runs on the IO dispatcher, so callers on any dispatcher can await it.
     */
    private suspend fun fetchToken(): Token = withContext(Dispatchers.IO) {
        ApiProvider.tokenApi().fetch()
    }

    suspend fun sendWithToken(target: String) = fetchToken().let {
        // A blank token stops the send by throwing a plain exception.
        if (it.accessToken.isBlank()) throw Exception()
        it.tokenType + " " + it.accessToken
    }.let {
        withContext(Dispatchers.IO) {
            // The target is wrapped in a one-element list, and the "type token" string is passed
            // first.
            ApiProvider.tokenApi().send(it, listOf(target))
        }
    }
}
