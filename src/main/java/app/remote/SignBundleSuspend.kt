/*
 * Runs a remote bundle-signing request with stored credentials, a bundle code and a flag when
 * invoked as a suspend function.
 */
package app.remote

import com.zaldelin.scanner.ApiProvider
import com.zaldelin.scanner.models.contract.data.GateResponse
import kotlinx.coroutines.CoroutineScope

internal class SignBundleSuspend(
    private val login: String,
    private val password: String,
    private val bundleCode: String,
    private val isCons: Boolean
) : suspend (CoroutineScope) -> GateResponse {
    /**
     * The flag is forwarded as is, and the scope parameter plays no part in the request.
     */
    override suspend fun invoke(scope: CoroutineScope): GateResponse =
        ApiProvider.remoteApi().signBundle(login, password, bundleCode, isCons)
}
