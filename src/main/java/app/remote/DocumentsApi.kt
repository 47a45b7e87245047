package app.remote

import com.zaldelin.scanner.ApiProvider
import com.zaldelin.scanner.models.contract.data.screenhelper.Filter
import com.zaldelin.scanner.prefs.Prefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The e-document calls of one session, sent with its profile's login, password and role
class DocumentsApi(private val session: Prefs.PrefsSession) {
    /**
     * Read on every call, so a profile change in the session applies to the next request. A
     * session without a profile throws NullPointerException here.
     */
    private val profile get() = session.profile!!

    // A page of the signed bundles from the offset, by the filter's type and dates
    suspend fun getBundles(offset: Int, filter: Filter?) = ScannerRemote.fetchBundleArchive(
        profile.login, profile.password, profile.isCons, offset, filter?.type, filter?.fromDate, filter?.toDate
    )

    // The bundles awaiting signature
    suspend fun getSignaturesStatuses() = ScannerRemote.fetchBundles(profile.login, profile.password, profile.isCons)

    /**
     * Only this call switches to Dispatchers.IO. The other calls run on the caller's dispatcher.
     */
    suspend fun download(documentId: String, bundleCode: String) = withContext(Dispatchers.IO) {
        val api = ApiProvider.mainApi()
        api.download(profile.login, profile.password, bundleCode, documentId, profile.isCons)
    }
}
