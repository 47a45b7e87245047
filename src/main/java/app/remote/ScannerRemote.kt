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
    val instance: ScannerRemote
        get() = this

    // The profile of a login, carrying the credentials the other calls send
    suspend fun login(login: String, password: String) = withContext(Dispatchers.IO) {
        val api = ApiProvider.mainApi()
        api.login(login, password).apply {
            this.login = login
            this.password = password
        }
    }

    suspend fun submitCustomer(login: String, password: String, number: String) =
        withContext(Dispatchers.IO) {
            val api = ApiProvider.mainApi()
            api.searchConsultant(CustomerBody(number, login, password))
        }

    suspend fun sendScanResult(
        token: String,
        rcInstanceId: String,
        allow: Boolean,
        scanMode: Int,
        authorization: String?,
        barcode: String?,
        orderId: String?
    ) = withContext(Dispatchers.IO) {
        val api = ApiProvider.mainApi()
        api.getArchive(token, rcInstanceId, allow, scanMode, authorization, barcode, orderId)
    }

    suspend fun sendScanResultFallback(
        token: String,
        rcInstanceId: String,
        allow: Boolean,
        scanMode: Int,
        authorization: String?,
        barcode: String?,
        orderId: String?
    ) = withContext(Dispatchers.IO) {
        val api = ApiProvider.fallbackApi()
        api.getArchive(token, rcInstanceId, allow, scanMode, authorization, barcode, orderId)
    }

    suspend fun updateSetting(token: String, key: String, value: Boolean) =
        withContext(Dispatchers.IO) {
            val api = ApiProvider.mainApi()
            api.getBundles(token, key, value)
        }

    // The bundles awaiting signature; they come in one page
    suspend fun getBundleDocument(
        login: String, password: String, isCons: Boolean, offset: Int, type: String?, fromDate: String?, toDate: String?
    ) = updateSetting(login, password, isCons)

    suspend fun getBundleArchive(
        login: String, password: String, offset: Int, type: String?, fromDate: String?, toDate: String?, isCons: Boolean
    ) = sendScanResult(login, password, isCons, offset, type, fromDate, toDate)

    suspend fun getFile(login: String, password: String, documentId: String, isCons: Boolean, bundleCode: String? = null) =
        withContext(Dispatchers.IO) {
            val api = ApiProvider.mainApi()
            api.download(login, password, bundleCode, documentId, isCons).bytes()
        }

    suspend fun getFileArchive(login: String, password: String, documentId: String, isCons: Boolean) =
        withContext(Dispatchers.IO) {
            val api = ApiProvider.mainApi()
            api.downloadArchive(documentId).bytes()
        }

    suspend fun fetchConfigUpdate() = withContext(Dispatchers.IO) {
        // Any failure while loading the remote config falls back to an empty map
        val properties: Map<String, String> = try {
            val api = ApiProvider.mainApi()
            api.fetchConfig()
        } catch (t: Exception) {
            if (t !is CancellationException) {
                CrashReporter.report(t)
            }
            emptyMap()
        }

        val configUpdate : ConfigUpdate = ConfigUpdate(
            properties["app_version_min_supported_code"]?.toInt() ?: 0,
            properties["app_version_latest_code"]?.toInt() ?: 0,
            properties["direct_link"] ?: "",
            properties["landing"] ?: ""
        )

        Prefs.saveConfigUpdate(configUpdate)
    }

    suspend fun sendNote(token: String, orderId: String, note: String) =
        withContext(Dispatchers.IO) {
            val api = ApiProvider.mainApi()
            api.getCustomer(token, orderId, note)
        }

    suspend fun sendRecord(timestamp: Long, token: String, orderId: String) =
        withContext(Dispatchers.IO) {
            val api = ApiProvider.mainApi()
            api.getDeliveryInfo(token, orderId, timestamp)
        }

    suspend fun removeItem(timestamp: Long) = withContext(Dispatchers.IO) {
        val api = ApiProvider.mainApi()
        api.getMarks(timestamp)
    }

    suspend fun requestItem(code: String) = withContext(Dispatchers.IO) {
        val api = ApiProvider.mainApi()
        api.getOrderId(code)
    }

    suspend fun submitHandOrder(request: HandOrderRequest) = withContext(Dispatchers.IO) {
        val api = ApiProvider.mainApi()
        api.submitHandOrder(request)
    }

    suspend fun lookupItem(token: String, code: String) =
        withContext(Dispatchers.IO, FetchPairSuspend(token, code))

    suspend fun updateItem(token: String, orderId: String, value: String) =
        withContext(Dispatchers.IO, FetchTripleSuspend(token, orderId, value))

    suspend fun updateTimestamp(token: String, orderId: String, timestamp: Long) =
        withContext(Dispatchers.IO, FetchWithLongSuspend(token, orderId, timestamp))

    suspend fun deleteItem(token: String, key: String) =
        withContext(Dispatchers.IO, FetchKeySuspend(token, key))

    suspend fun sendFlaggedNote(token: String, orderId: String, note: String, flag : Boolean) =
        withContext(Dispatchers.IO, FetchWithFlagSuspend(token, orderId, note, flag))
}
