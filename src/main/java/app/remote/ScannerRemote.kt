/*
 * Wraps each backend request in withContext(Dispatchers.IO), so callers can start them from any
 * coroutine and the network work runs on the IO dispatcher. Most methods fetch an api from
 * ApiProvider.mainApi() and pass their arguments straight through. Login, password and the isCons
 * flag are supplied by the caller on each call, and login copies them onto the profile it returns.
 * The config loader also writes its result to Prefs, so Prefs shares state with it.
 */
package app.remote

import com.zaldelin.scanner.ApiProvider
import com.zaldelin.scanner.models.contract.data.CustomerBody
import com.zaldelin.scanner.models.contract.data.HandOrderRequest
import com.zaldelin.scanner.models.contract.data.screenhelper.ConfigUpdate
import com.zaldelin.scanner.prefs.Prefs
import logging.CrashReporter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ScannerRemote {
    /**
     * Returns the object itself, so code using instance and code naming ScannerRemote directly
     * reach the same single object.
     */
    val instance: ScannerRemote
        get() = this

    // The profile of a login, carrying the credentials the other calls send
    suspend fun login(login: String, password: String) = withContext(Dispatchers.IO) {
        val api = ApiProvider.mainApi()
        // The credentials are set on the returned profile after the request, so whoever holds the
        // profile has the values that the other methods here take as arguments.
        api.login(login, password).apply {
            this.login = login
            this.password = password
        }
    }

    suspend fun searchConsultant(login: String, password: String, number: String) =
        withContext(Dispatchers.IO) {
            val api = ApiProvider.mainApi()
            api.searchConsultant(CustomerBody(number, login, password))
        }

    suspend fun fetchBundleArchive(
        login: String,
        password: String,
        isCons: Boolean,
        offset: Int,
        type: String?,
        fromDate: String?,
        toDate: String?
    ) = withContext(Dispatchers.IO) {
        val api = ApiProvider.mainApi()
        api.getArchive(login, password, isCons, offset, type, fromDate, toDate)
    }

    /**
     * Sends the same request with the same arguments as fetchBundleArchive, but through
     * ApiProvider.fallbackApi() instead of mainApi(); the caller decides which of the two to use.
     */
    suspend fun fetchBundleArchiveFallback(
        login: String,
        password: String,
        isCons: Boolean,
        offset: Int,
        type: String?,
        fromDate: String?,
        toDate: String?
    ) = withContext(Dispatchers.IO) {
        val api = ApiProvider.fallbackApi()
        api.getArchive(login, password, isCons, offset, type, fromDate, toDate)
    }

    suspend fun fetchBundles(login: String, password: String, isCons: Boolean) =
        withContext(Dispatchers.IO) {
            val api = ApiProvider.mainApi()
            api.getBundles(login, password, isCons)
        }

    // The bundles awaiting signature; they come in one page
    suspend fun getBundleDocument(
        login: String, password: String, isCons: Boolean, offset: Int, type: String?, fromDate: String?, toDate: String?
    ) = fetchBundles(login, password, isCons)

    /**
     * Only reorders arguments for fetchBundleArchive: isCons comes last here but third there.
     */
    suspend fun getBundleArchive(
        login: String, password: String, offset: Int, type: String?, fromDate: String?, toDate: String?, isCons: Boolean
    ) = fetchBundleArchive(login, password, isCons, offset, type, fromDate, toDate)

    suspend fun getFile(login: String, password: String, documentId: String, isCons: Boolean, bundleCode: String? = null) =
        withContext(Dispatchers.IO) {
            val api = ApiProvider.mainApi()
            // bytes() reads the whole response body into memory inside the IO context. bundleCode
            // stays null unless given, and it is passed ahead of documentId.
            api.download(login, password, bundleCode, documentId, isCons).bytes()
        }

    suspend fun getFileArchive(login: String, password: String, documentId: String, isCons: Boolean) =
        withContext(Dispatchers.IO) {
            val api = ApiProvider.mainApi()
            // Of the four parameters, only documentId reaches the api; the body is read whole into
            // a byte array.
            api.downloadArchive(documentId).bytes()
        }

    /**
     * Loads the remote properties, builds a ConfigUpdate from them and stores it with
     * Prefs.saveConfigUpdate; the method returns what that call returns.
     */
    suspend fun fetchConfigUpdate() = withContext(Dispatchers.IO) {
        // Any failure while loading the remote config falls back to an empty map
        val properties: Map<String, String> = try {
            val api = ApiProvider.mainApi()
            api.fetchConfig()
        } catch (t: Exception) {
            // Cancellation is kept out of CrashReporter; every other exception is reported before
            // the empty map is used.
            if (t !is CancellationException) {
                CrashReporter.report(t)
            }
            emptyMap()
        }

        // Each field is read by key. An absent key gives 0 for the two version codes and an empty
        // string for the two link fields; a value of "42" under app_version_latest_code becomes
        // 42.
        val configUpdate : ConfigUpdate = ConfigUpdate(
            properties["app_version_min_supported_code"]?.toInt() ?: 0,
            properties["app_version_latest_code"]?.toInt() ?: 0,
            properties["direct_link"] ?: "",
            properties["landing"] ?: ""
        )

        // Runs after a failed fetch too, so the stored config is then replaced by the defaults
        // built above.
        Prefs.saveConfigUpdate(configUpdate)
    }

    suspend fun fetchCustomer(login: String, password: String, customerId: String) =
        withContext(Dispatchers.IO) {
            val api = ApiProvider.mainApi()
            api.getCustomer(login, password, customerId)
        }

    /**
     * orderId comes first here but last in the api call.
     */
    suspend fun fetchDeliveryInfo(orderId: Long, login: String, password: String) =
        withContext(Dispatchers.IO) {
            val api = ApiProvider.mainApi()
            api.getDeliveryInfo(login, password, orderId)
        }

    suspend fun fetchMarks(orderId: Long) = withContext(Dispatchers.IO) {
        val api = ApiProvider.mainApi()
        api.getMarks(orderId)
    }

    suspend fun fetchOrderId(number: String) = withContext(Dispatchers.IO) {
        val api = ApiProvider.mainApi()
        api.getOrderId(number)
    }

    suspend fun submitHandOrder(request: HandOrderRequest) = withContext(Dispatchers.IO) {
        val api = ApiProvider.mainApi()
        api.submitHandOrder(request)
    }

    /**
     * These five methods pass an object as the withContext block, so that object's class defines
     * the work run on IO; the arguments go only to its constructor.
     */
    suspend fun fetchShipments(login: String, mark: String) =
        withContext(Dispatchers.IO, FetchShipmentsSuspend(login, mark))

    suspend fun fetchOrderPaymentLink(login: String, amount: String, orderCode: String) =
        withContext(Dispatchers.IO, FetchOrderPaymentLinkSuspend(login, amount, orderCode))

    suspend fun payFromBalance(login: String, password: String, orderId: Long) =
        withContext(Dispatchers.IO, PayFromBalanceSuspend(login, password, orderId))

    suspend fun fetchTopUpLink(login: String, amount: String) =
        withContext(Dispatchers.IO, FetchTopUpLinkSuspend(login, amount))

    suspend fun signBundle(login: String, password: String, bundleCode: String, isCons : Boolean) =
        withContext(Dispatchers.IO, SignBundleSuspend(login, password, bundleCode, isCons))
}
