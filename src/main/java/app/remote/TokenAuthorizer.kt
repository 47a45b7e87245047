package app.remote

import com.zaldelin.scanner.ApiProvider
import com.zaldelin.scanner.models.contract.data.scanner.Token
import d4.X_2
import kotlinx.coroutines.withContext

object TokenAuthorizer {
    private suspend fun fetchToken(): Token = withContext(
        X_2.b()
    ) {
        ApiProvider.tokenApi().fetch()
    }

    suspend fun sendWithToken(target: String) = fetchToken().let {
        if (it.accessToken.isBlank()) throw Exception()
        it.tokenType + " " + it.accessToken
    }.let {
        withContext(X_2.b()) {
            ApiProvider.tokenApi().send(it, listOf(target))
        }
    }
}
