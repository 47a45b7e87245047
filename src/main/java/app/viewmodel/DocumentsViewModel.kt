package app.viewmodel

import android.net.Uri
import app.remote.ScannerRemote
import com.zaldelin.scanner.R
import com.zaldelin.scanner.ScannerApp
import com.zaldelin.scanner.models.contract.data.esign.BundleResponse
import com.zaldelin.scanner.models.contract.data.exceptions.MaintenanceException
import com.zaldelin.scanner.models.contract.data.screenhelper.BundleWrapper
import com.zaldelin.scanner.prefs.Prefs
import com.zaldelin.scanner.ui.states.DocumentsState
import kotlinx.coroutines.CoroutineScope
import resource.ApiResource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.async
import logging.CrashReporter
import event.Event
import java.util.concurrent.CancellationException

class DocumentsViewModel :
    MainViewModel(DocumentsState()) {

    inner class LoadBundlesAction: FlowCollector<Prefs.PrefsSession> {
        override suspend fun emit(session: Prefs.PrefsSession) {
            val filter = mainState.filter
            val sendResult = session.profile!!.let {
                ScannerRemote
                    .sendScanResult(it.login, session.profile.password, it.isCons,
                        getBundle()?.nextOffset ?: 0, filter?.type, filter?.fromDate, filter?.toDate)
            }
            sendResult.bundles.forEach { it.isArchive = true }
            val errorBundle = sendResult.bundles.isEmpty()
            val result = BundleWrapper(
                bundles = sendResult.bundles,
                hasError = errorBundle,
                nextOffset = if (errorBundle) 0 else sendResult.nextOffset,
                hasNext =  if (errorBundle) false else sendResult.hasNext,
                showSignCancelButton = true,
                errorLabel = ScannerApp.getContext()!!
                    .getString(R.string.archive_label),
                errorIcon = R.drawable.ic_archive,
                errorDate = ScannerApp.getContext()!!.getString(R.string.archive_text))
            setBundle(result)
            mainStateOf(this@DocumentsViewModel).post(Event(ApiResource.success(result)))
        }

    }
    inner class FetchAllBundlesAction(private val scope: CoroutineScope) : FlowCollector<Prefs.PrefsSession> {
        override suspend fun emit(session: Prefs.PrefsSession) {
            val filter = mainState.filter
            val deferredList = List(session.pageCount) {
                scope.async {
                    try {
                        val response = session.profile!!.let {
                            ScannerRemote
                                .sendScanResultFallback(it.login, session.profile.password, it.isCons,
                                getBundle()?.nextOffset ?: 0, filter?.type, filter?.fromDate, filter?.toDate)
                        }
                        response
                    } catch (e: Exception) {
                        if (e !is CancellationException) {
                            CrashReporter.instance.report(e)
                        }
                        // HTTP 503 means the service is under maintenance
                        if (e is MaintenanceException && e.code == 503) {
                            ApiResource.success(
                                BundleWrapper(
                                    hasError = true,
                                    showSignCancelButton = true,
                                    errorLabel = ScannerApp.getContext()!!.getString(R.string.maintenance_label),
                                    errorDate = ScannerApp.getContext()!!.getString(R.string.maintenance_text),
                                    errorIcon = R.drawable.ic_maintenance,
                                    showDebtButton = true
                                )
                            )
                        } else {
                            ApiResource.error(e.message ?: "", null)
                        }
                    }
                }
            }

            var success : BundleResponse? = null
            var fail : ApiResource<BundleWrapper>? = null
            deferredList.map { it.await() }.let { results ->
                // keep the first response and the last failure
                val p = results.map { item ->
                    val isResponse = item is BundleResponse
                    if (isResponse && success == null) {
                        success = item as BundleResponse
                    } else if (!isResponse) {
                        fail = item as ApiResource<BundleWrapper>
                    }
                    isResponse
                }
                // only show the bundles when every request returned a response
                if (p.sumOf { if (it) 1L else 0L } == session.pageCount.toLong()) {
                    val bundleResponse = success ?: return
                    bundleResponse.bundles.forEach { it.isArchive = true }
                    val errorBundle = bundleResponse.bundles.isEmpty()
                    val result = BundleWrapper(
                        bundles = bundleResponse.bundles,
                        hasError = errorBundle,
                        nextOffset = if (errorBundle) 0 else bundleResponse.nextOffset,
                        hasNext =  if (errorBundle) false else bundleResponse.hasNext,
                        errorIcon = R.drawable.ic_archive,
                        errorDate = ScannerApp.getContext()!!.getString(R.string.archive_text))
                    setBundle(result)
                    mainStateOf(this@DocumentsViewModel).post(Event(ApiResource.success(result)))
                } else {
                    fail?.let {
                        mainStateOf(
                            this@DocumentsViewModel
                        )
                            .post(Event(it))
                    }
                }
            }
        }
    }
    inner class FetchSignatureStatusAction: FlowCollector<Prefs.PrefsSession> {
        override suspend fun emit(session: Prefs.PrefsSession) {
            val response = session.profile!!.let { profile ->
                ScannerRemote
                    .updateSetting(profile.login, session.profile.password, profile.isCons)
            }

            val noDocs = response.bundles.isNotEmpty()
            val allSigned = response.success && !noDocs
            val isError = response.isValidationError && session.profile.isCons
            val isLinkingError = response.isValidationError && !session.profile.isCons

            val errorIcon = when {
                isError -> R.drawable.ic_cons_validation_error
                isLinkingError -> R.drawable.ic_validation_error
                else -> R.drawable.ic_signing
            }

            val errorLabel = when {
                isError -> ScannerApp.getContext()!!.getString(R.string.cons_validation_label)
                isLinkingError -> ScannerApp.getContext()!!.getString(R.string.validation_error_label)
                else -> ScannerApp.getContext()!!.getString(R.string.signing_label)
            }

            val errorDate = when {
                isError -> ScannerApp.getContext()!!.getString(R.string.cons_validation_text)
                isLinkingError -> ScannerApp.getContext()!!.getString(R.string.validation_error_text)
                else -> ScannerApp.getContext()!!.getString(R.string.signing_text)
            }
            val result = BundleWrapper(
                bundles = response.bundles,
                hasError = !noDocs || !response.success,
                showSignCancelButton = allSigned || response.isValidationError,
                errorLabel = errorLabel,
                errorDate = errorDate,
                errorIcon = errorIcon,
                signatory = response.signatory
            )
            setBundle(result)
            mainStateOf(this@DocumentsViewModel).post(Event(ApiResource.success(result)))
        }
    }

    inner class DocumentUriResolver(private val retainUri: FlowCollector<Uri>,
                                    private val fileId: String,
                                    private val bundle: String
    ): FlowCollector<Prefs.PrefsSession> {
        override suspend fun emit(session: Prefs.PrefsSession) {
            val uri = Uri.parse(session.baseUrl).buildUpon()
            if (mainState.isArchive) {
                uri
                    .appendPath("cabinet").appendPath("archive").appendPath("files")
                    .appendQueryParameter("documentId", fileId)
            } else {
                uri
                    .appendPath("esign").appendPath("files")
                    .appendQueryParameter("login", session.profile!!.login)
                    .appendQueryParameter("password", session.profile.password)
                    .appendQueryParameter("bundleCode", bundle)
                    .appendQueryParameter("documentId", fileId)
                    .appendQueryParameter("isCons", session.profile.isCons.toString())
            }
            retainUri.emit(uri.build())
        }
    }
}
