package app.remote

import com.zaldelin.scanner.ApiProvider
import com.zaldelin.scanner.models.contract.data.PartnerOrderInnerParams
import com.zaldelin.scanner.models.contract.data.PartnerOrderParams
import com.zaldelin.scanner.models.contract.data.PartnerOrderRequest
import d4.X_2
import kotlinx.coroutines.withContext

object PartnerOrderSubmitter {
    suspend fun submitPartnerOrder(
        article: String? = null,
        barcode: String? = null,
        key: String,
        value: String
    ) = withContext(
        X_2.b()
    ) {
        val api = ApiProvider.partnerOrderApi()

        val product = PartnerOrderInnerParams(article, barcode)

        val params = PartnerOrderParams(
            product = product,
            key = key,
            value = value
        )

        val request = PartnerOrderRequest(params = params)

        api.submit(request = request)
    }
}
