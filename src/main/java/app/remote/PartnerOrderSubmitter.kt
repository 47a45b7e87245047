/*
 * Builds and sends a partner order request on the IO dispatcher, nesting the number and partner
 * order id inside parameters that carry the credentials.
 */
package app.remote

import com.zaldelin.scanner.ApiProvider
import com.zaldelin.scanner.models.contract.data.PartnerOrderInnerParams
import com.zaldelin.scanner.models.contract.data.PartnerOrderParams
import com.zaldelin.scanner.models.contract.data.PartnerOrderRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PartnerOrderSubmitter {
    /**
     * Either identifier may be left null, and each one defaults to null, but login and password
     * are always required.
     */
    suspend fun submitPartnerOrder(
        number: String? = null,
        partnerOrderId: String? = null,
        login: String,
        password: String
    ) = withContext(Dispatchers.IO) {
        val api = ApiProvider.partnerOrderApi()

        // Both optional identifiers are passed through unchanged, including nulls.
        val innerParams = PartnerOrderInnerParams(number, partnerOrderId)

        val params = PartnerOrderParams(
            params = innerParams,
            username = login,
            password = password
        )

        val request = PartnerOrderRequest(params = params)

        // The call's result becomes the result of withContext, so callers receive whatever submit
        // returns.
        api.submit(request = request)
    }
}
