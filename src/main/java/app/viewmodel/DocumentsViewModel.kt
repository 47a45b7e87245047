/*
 * Drives a documents screen by loading bundles that await signature or archived bundles from the
 * remote service, paging through them, opening and downloading document files, and signing
 * bundles. Each outcome is reported as an Event on one of several LiveData streams. The current
 * bundle and the screen state (archive flag plus filter) live in the SavedStateHandle under fixed
 * keys, and every method reads them back through the bundle and state properties. Most loaders get
 * the session from fetchPrefs or from the first item of Prefs.sessionFlow, call the remote API,
 * store the result with setBundle and then post it. Failures other than cancellation go to
 * CrashReporter before an error resource is posted.
 */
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
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zaldelin.scanner.models.contract.data.esign.BundleDocument
import com.zaldelin.scanner.models.contract.data.screenhelper.Filter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.io.File
import app.remote.FileDownloader
import com.zaldelin.scanner.models.contract.data.GateResponse
import com.zaldelin.scanner.prefs.Prefs.PrefsSession
import kotlinx.coroutines.flow.take

/**
 * The state handed to MainViewModel is a fresh DocumentsState. The savedStateHandle is the store
 * that the bundle and state properties read and write.
 */
class DocumentsViewModel(private val savedStateHandle: SavedStateHandle) :
    MainViewModel(DocumentsState()) {

    /**
     * Loads one archive page for the session it receives. It starts at the stored bundle's
     * nextOffset, or 0 when no bundle is stored, and applies the filter read from state.
     */
    inner class LoadBundlesAction: FlowCollector<Prefs.PrefsSession> {
        override suspend fun emit(session: Prefs.PrefsSession) {
            val filter = state.filter
            // profile!! throws when the session has no profile, and the exception leaves emit to
            // whoever collects with this action.
            val response = session.profile!!.let {
                ScannerRemote
                    .fetchBundleArchive(it.login, session.profile.password, it.isCons,
                        bundle?.nextOffset ?: 0, filter?.type, filter?.fromDate, filter?.toDate)
            }
            // Every returned bundle is flagged as archived before it is wrapped.
            response.bundles.forEach { it.isArchive = true }
            // An empty page becomes the archive placeholder: hasError turns true, nextOffset
            // resets to 0 and hasNext to false, whatever the server sent. For example, no bundles
            // with nextOffset 20 and hasNext true gives nextOffset 0 and hasNext false.
            val isEmpty = response.bundles.isEmpty()
            val result = BundleWrapper(
                bundles = response.bundles,
                hasError = isEmpty,
                nextOffset = if (isEmpty) 0 else response.nextOffset,
                hasNext =  if (isEmpty) false else response.hasNext,
                showSignCancelButton = true,
                errorLabel = ScannerApp.getContext()!!
                    .getString(R.string.archive_label),
                errorIcon = R.drawable.ic_archive,
                errorDate = ScannerApp.getContext()!!.getString(R.string.archive_text))
            // The wrapper is stored before it is posted, so the saved bundle and the posted result
            // are the same object.
            setBundle(result)
            mainStateOf(this@DocumentsViewModel).post(Event(ApiResource.success(result)))
        }

    }
    /**
     * Starts session.maxRequests concurrent fallback archive requests in the given scope, all with
     * the same offset and filter. It waits for all of them, then posts either the first response
     * or the last failure.
     */
    inner class FetchAllBundlesAction(private val scope: CoroutineScope) : FlowCollector<Prefs.PrefsSession> {
        override suspend fun emit(session: Prefs.PrefsSession) {
            val filter = state.filter
            // List builds one deferred per request. With maxRequests 0 the list is empty, the
            // count check below compares 0 with 0, success is null, and emit returns without
            // posting anything.
            val deferredList = List(session.maxRequests) {
                scope.async {
                    // Each async catches its own exception, so a failing request yields a result
                    // value rather than an exception from await.
                    try {
                        session.profile!!.let {
                            ScannerRemote
                                .fetchBundleArchiveFallback(it.login, session.profile.password, it.isCons,
                                bundle?.nextOffset ?: 0, filter?.type, filter?.fromDate, filter?.toDate)
                        }
                    } catch (e: Exception) {
                        // Cancellation is not reported, but it still becomes an error result
                        // below.
                        if (e !is CancellationException) {
                            CrashReporter.instance.report(e)
                        }
                        // HTTP 503 means the service is under maintenance
                        if (e is MaintenanceException && e.code == 503) {
                            // A 503 maintenance failure becomes a success carrying a maintenance
                            // placeholder with the debt button shown, not an error.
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
                            // Any other failure becomes an error that carries the exception
                            // message, or an empty message when there is none.
                            ApiResource.error(e.message ?: "", null)
                        }
                    }
                }
            }

            // success keeps the first result that is a BundleResponse, and fail keeps the last
            // result that is not.
            var success : BundleResponse? = null
            var fail : ApiResource<BundleWrapper>? = null
            // The results are awaited in list order, so "first" and "last" follow the order the
            // requests were started, not the order they completed.
            deferredList.map { it.await() }.let { results ->
                // keep the first response and the last failure
                val isResponses = results.map { item ->
                    val isResponse = item is BundleResponse
                    if (isResponse && success == null) {
                        success = item
                    } else if (!isResponse) {
                        fail = item as ApiResource<BundleWrapper>
                    }
                    isResponse
                }
                // only show the bundles when every request returned a response
                if (isResponses.sumOf { if (it) 1L else 0L } == session.maxRequests.toLong()) {
                    // This return leaves emit entirely, without posting.
                    val bundleResponse = success ?: return
                    bundleResponse.bundles.forEach { it.isArchive = true }
                    val isEmpty = bundleResponse.bundles.isEmpty()
                    // The same empty-page rule as LoadBundlesAction applies: no bundles gives
                    // hasError true, nextOffset 0 and hasNext false.
                    val result = BundleWrapper(
                        bundles = bundleResponse.bundles,
                        hasError = isEmpty,
                        nextOffset = if (isEmpty) 0 else bundleResponse.nextOffset,
                        hasNext =  if (isEmpty) false else bundleResponse.hasNext,
                        errorIcon = R.drawable.ic_archive,
                        errorDate = ScannerApp.getContext()!!.getString(R.string.archive_text))
                    setBundle(result)
                    mainStateOf(this@DocumentsViewModel).post(Event(ApiResource.success(result)))
                } else {
                    // When no failure was recorded, nothing is posted.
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
    /**
     * Fetches the bundles awaiting signature for the session's profile. It picks the placeholder
     * icon, label and text from the response flags and the profile's isCons flag.
     */
    inner class FetchSignatureStatusAction: FlowCollector<Prefs.PrefsSession> {
        override suspend fun emit(session: Prefs.PrefsSession) {
            val response = session.profile!!.let { profile ->
                ScannerRemote
                    .fetchBundles(profile.login, session.profile.password, profile.isCons)
            }

            // allSigned means the request succeeded but returned no bundles. A validation error
            // splits by profile: cons profiles get the cons validation case, the others the
            // linking case.
            val hasDocs = response.bundles.isNotEmpty()
            val allSigned = response.success && !hasDocs
            val isConsError = response.isValidationError && session.profile.isCons
            val isLinkingError = response.isValidationError && !session.profile.isCons

            // All three whens test the same conditions in the same order, so the icon, label and
            // text always come from one case. Without a validation error the signing resources are
            // used.
            val errorIcon = when {
                isConsError -> R.drawable.ic_cons_validation_error
                isLinkingError -> R.drawable.ic_validation_error
                else -> R.drawable.ic_signing
            }

            val errorLabel = when {
                isConsError -> ScannerApp.getContext()!!.getString(R.string.cons_validation_label)
                isLinkingError -> ScannerApp.getContext()!!.getString(R.string.validation_error_label)
                else -> ScannerApp.getContext()!!.getString(R.string.signing_label)
            }

            val errorDate = when {
                isConsError -> ScannerApp.getContext()!!.getString(R.string.cons_validation_text)
                isLinkingError -> ScannerApp.getContext()!!.getString(R.string.validation_error_text)
                else -> ScannerApp.getContext()!!.getString(R.string.signing_text)
            }
            // hasError is true when there are no bundles or the request failed, and the cancel
            // button shows when everything is signed or on a validation error. Success with 0
            // bundles gives hasError true and the button shown. Failure with 2 bundles and no
            // validation error gives hasError true and the button hidden.
            val result = BundleWrapper(
                bundles = response.bundles,
                hasError = !hasDocs || !response.success,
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

    /**
     * Builds the URL of one document file on the session's partner host and passes it to
     * uriCollector.
     */
    inner class DocumentUriResolver(private val uriCollector: FlowCollector<Uri>,
                                    private val fileId: String,
                                    private val bundleCode: String
    ): FlowCollector<Prefs.PrefsSession> {
        override suspend fun emit(session: Prefs.PrefsSession) {
            // Path segments are appended to session.partnerUrl, and state.isArchive, read at emit
            // time, picks the branch.
            val uri = Uri.parse(session.partnerUrl).buildUpon()
            // Archived files are addressed only by documentId under cabinet/archive/files.
            if (state.isArchive) {
                uri
                    .appendPath("cabinet").appendPath("archive").appendPath("files")
                    .appendQueryParameter("documentId", fileId)
            } else {
                // Files awaiting signature go under esign/files and carry login, password, bundle
                // code, document id and the isCons flag as query parameters.
                uri
                    .appendPath("esign").appendPath("files")
                    .appendQueryParameter("login", session.profile!!.login)
                    .appendQueryParameter("password", session.profile.password)
                    .appendQueryParameter("bundleCode", bundleCode)
                    .appendQueryParameter("documentId", fileId)
                    .appendQueryParameter("isCons", session.profile.isCons.toString())
            }
            // emit suspends until uriCollector has handled the built URI.
            uriCollector.emit(uri.build())
        }
    }

    /**
     * The session cached by fetchPrefs and handleFile. While it is non-null, fetchPrefs emits it
     * instead of reading Prefs.sessionFlow.
     */
    var prefs: Prefs.PrefsSession? = null
    /**
     * mainState carries list results, pageState page loads, fileState file opening and
     * downloading, bundleState single-bundle loads, and filterState the DocumentsState published
     * by updateFilterState.
     */
    private val _mainState = MutableLiveData<Event<ApiResource<Any?>>>()
    private val _pageState = MutableLiveData<Event<ApiResource<Any?>>>()
    private val _fileState = MutableLiveData<Event<ApiResource<Any>>>()
    private val _bundleState = MutableLiveData<Event<ApiResource<Any>>>()
    private val _filterState = MutableLiveData<Event<DocumentsState>>()

    /**
     * results exposes the same MutableLiveData as mainState, so anything posted to one appears on
     * the other.
     */
    override val results get() = _mainState
    val mainState: LiveData<Event<ApiResource<Any?>>> get() = _mainState
    val pageState: LiveData<Event<ApiResource<Any?>>> get() = _pageState
    val fileState: LiveData<Event<ApiResource<Any>>> get() = _fileState
    val bundleState: LiveData<Event<ApiResource<Any>>> get() = _bundleState
    val filterState: LiveData<Event<DocumentsState>> get() = _filterState

    /**
     * Renaming the setter avoids a JVM signature clash with the setBundle method, which has the
     * same name and parameter type. Assigning bundle still goes through setBundle.
     */
    @set:JvmName("putBundle")
    var bundle: BundleWrapper?
        get() = savedStateHandle.get<BundleWrapper>("bundleDocument")
        set(value) = setBundle(value)

    /**
     * Renamed for the same reason as bundle: the default setter would clash with setState.
     */
    @set:JvmName("putState")
    var state: DocumentsState
        get() = savedStateHandle.get<DocumentsState>("documentsState") ?: DocumentsState(false, null)
        set(value) = setState(value)

    fun setState(value: DocumentsState) {
        savedStateHandle["documentsState"] = value
    }

    private fun updateState(state: DocumentsState) {
        setState(state)
    }

    fun setBundle(value: BundleWrapper?) {
        savedStateHandle["bundleDocument"] = value
    }

    /**
     * Stores and posts an empty-documents placeholder. isSavePreviousState makes a later
     * restoreBundle store a copy with isView false.
     */
    fun setEmptyBundle() {
        val wrapper = BundleWrapper(
            isEmpty = true,
            isVisible = true,
            icon = R.drawable.ic_empty_documents,
            description = ScannerApp.getInstance()!!.getString(R.string.empty_documents_description),
            button = ScannerApp.getInstance()!!.getString(R.string.empty_documents_button),
            isSavePreviousState = true
        )
        setBundle(wrapper)
        _mainState.value = Event(ApiResource.success(wrapper))
    }

    /**
     * Searches the sessions' signatures for one whose signature_id matches the given bundle. On a
     * match it stores a view-only wrapper holding just that bundle and posts the bundle on
     * bundleState.
     */
    fun loadBundle(bundle: BundleDocument) {
        // loading is set synchronously, before any request starts.
        _bundleState.value = Event(ApiResource.loading(null))

        viewModelScope.launch {
            try {
                // buffer(1) lets the session producer run one item ahead of the collector.
                fetchPrefs()
                    .buffer(1)
                    .collect {
                        it.signatures().forEach { signature ->
                            if (signature.signature_id == bundle.signature_id) {
                                setBundle(
                                    BundleWrapper(
                                        documents = listOf(bundle),
                                        isView = true
                                    )
                                )
                                _bundleState.value = Event(ApiResource.success(bundle))
                                // return@collect leaves only the current lambda call, so later
                                // sessions are still collected. If no signature matches,
                                // bundleState stays at loading.
                                return@collect
                            }
                        }
                    }
            } catch (e: Exception) {
                if (e !is CancellationException) {
                    CrashReporter.report(e)
                }

                _bundleState.value = Event(ApiResource.error(e.message ?: "", null))
            }
        }
    }

    // The bundles awaiting signature with their signatory, or the state of the validation error
    fun loadSignatures() {
        // Switches to non-archive mode before loading, so readers of state see the new mode at
        // once.
        updateState(state.copy(isArchive = false))
        _mainState.value = Event(ApiResource.loading())
        viewModelScope.launch {
            try {
                // Only the first session is used. FetchSignatureStatusAction stores and posts the
                // result itself, so only failures are handled here.
                Prefs.sessionFlow().take(1).collect(FetchSignatureStatusAction())
            } catch (e: Exception) {
                if (e !is CancellationException) {
                    CrashReporter.report(e)
                }
                _mainState.value = Event(ApiResource.error(e.message ?: "", null))
            }
        }
    }

    fun updateFilterState() {
        _filterState.value = Event(state)
    }

    /**
     * Loads the page after the stored bundle's nextOffset. bundle!! throws right away, before
     * anything is posted, when no bundle is stored.
     */
    fun loadNextPage() {
        val nextOffset = bundle!!.nextOffset

        // Only archive mode shows a pending page indicator. Non-archive mode posts nothing until
        // the result arrives.
        if (state.isArchive) {
            _pageState.value = Event(ApiResource.pending())
        }

        viewModelScope.launch {
            try {
                fetchPrefs()
                    .buffer(1)
                    .collect {
                        // The new page replaces the stored bundle rather than being added to it.
                        // nextOffset advances by the number of documents: offset 20 with 10
                        // documents gives 30.
                        val bundles = it.api.getBundles(nextOffset, state.filter).result()

                        setBundle(
                            BundleWrapper(
                                documents = bundles,
                                nextOffset = nextOffset + bundles.size
                            )
                        )

                        // Archive pages go to pageState and others to mainState. The error path
                        // below uses the same split, reading state again when the failure happens.
                        if (state.isArchive) {
                            _pageState.value = Event(ApiResource.success(bundle))
                        } else {
                            _mainState.value = Event(ApiResource.success(bundle))
                        }
                    }
            } catch (e: Exception) {
                if (e !is CancellationException) {
                    CrashReporter.report(e)
                }

                if (state.isArchive) {
                    _pageState.value = Event(ApiResource.error(e.message ?: "", null))
                } else {
                    _mainState.value = Event(ApiResource.error(e.message ?: "", null))
                }
            }
        }
    }

    /**
     * Stores the new archive flag and filter, publishes them on filterState, clears the stored
     * bundle and reloads in the chosen mode.
     */
    fun applyFilter(
        isArchive: Boolean,
        filter: Filter? = null
    ) {
        updateState(
            this@DocumentsViewModel.state.copy(
                isArchive = isArchive,
                filter = filter
            )
        )

        updateFilterState()
        // Clearing the bundle first makes refresh fetch new data instead of reposting the old
        // bundle.
        setBundle(null)
        refresh(isArchive)
    }

    /**
     * Non-archive mode goes through restoreBundle (signature statuses). Archive mode goes through
     * loadCurrentBundle (filtered bundles from offset 0).
     */
    private fun refresh(isArchive: Boolean) {
        if (!isArchive) {
            restoreBundle()
        } else {
            loadCurrentBundle()
        }
    }

    private fun loadCurrentBundle() {
        // A stored bundle is reposted without any request.
        if (bundle != null) {
            _mainState.value = Event(ApiResource.success(bundle))
            return
        }

        _mainState.value = Event(ApiResource.pending())
        viewModelScope.launch {
            try {
                fetchPrefs()
                    .buffer(1)
                    .collect {
                        // The first page is requested at offset 0, so nextOffset becomes the
                        // number of documents received.
                        val bundles = it.api.getBundles(0, state.filter).result()

                        setBundle(
                            BundleWrapper(
                                documents = bundles,
                                nextOffset = bundles.size
                            )
                        )

                        _mainState.value = Event(ApiResource.success(bundle))
                    }
            } catch (e: Exception) {
                if (e !is CancellationException) {
                    CrashReporter.report(e)
                }

                // A 503 maintenance failure is posted as a success with a maintenance placeholder.
                // The placeholder is not stored, so the next refresh requests the data again.
                if (e is MaintenanceException && e.code == 503) {
                    _mainState.value = Event(
                        ApiResource.success(
                            BundleWrapper(
                                isEmpty = true,
                                isVisible = true,
                                icon = R.drawable.ic_maintenance,
                                description = ScannerApp.getInstance()!!.getString(R.string.maintenance_description),
                                button = ScannerApp.getInstance()!!.getString(R.string.maintenance_button),
                                isSavePreviousState = true
                            )
                        )
                    )
                } else {
                    _mainState.value = Event(ApiResource.error(e.message ?: "", null))
                }
            }
        }
    }

    /**
     * Reposts the stored bundle when there is one. If that bundle has isSavePreviousState, a copy
     * with isView false is stored after the original has been posted.
     */
    fun restoreBundle() {
        bundle?.let {
            _mainState.value = Event(ApiResource.success(bundle))
            if (bundle?.isSavePreviousState == true) {
                setBundle(
                    bundle?.copy(
                        isView = false
                    )
                )
            }
            return
        }

        // With no stored bundle, loading is posted and the signature statuses are fetched and
        // stored.
        _mainState.value = Event(ApiResource.loading(null))
        viewModelScope.launch {
            try {
                fetchPrefs()
                    .buffer(1)
                    .collect {
                        val documents = it.api.getSignaturesStatuses().result()
                        setBundle(
                            BundleWrapper(
                                documents = documents,
                                nextOffset = documents.size
                            )
                        )
                        _mainState.value = Event(ApiResource.success(bundle))
                    }
            } catch (e: Exception) {
                if (e !is CancellationException) {
                    CrashReporter.report(e)
                }
                _mainState.value = Event(ApiResource.error(e.message ?: "", null))
            }
        }
    }

    /**
     * Clears the stored bundle, then reloads through loadArchiveBundle.
     */
    fun resetBundle() {
        setBundle(null)
        loadArchiveBundle()
    }

    /**
     * Fetches the signature statuses. An empty list hands over to restoreBundle, which reposts any
     * stored bundle or, when none is stored, posts loading and fetches the statuses again.
     */
    private fun loadArchiveBundle() {
        _mainState.value = Event(ApiResource.pending())
        viewModelScope.launch {
            try {
                fetchPrefs()
                    .buffer(1)
                    .collect {
                        val documents = it.api.getSignaturesStatuses().result()
                        if (documents.isEmpty()) {
                            restoreBundle()
                        } else {
                            setBundle(
                                BundleWrapper(
                                    documents = documents,
                                    nextOffset = documents.size
                                )
                            )
                            _mainState.value = Event(ApiResource.success(bundle))
                        }
                    }
            } catch (e: Exception) {
                if (e !is CancellationException) {
                    CrashReporter.report(e)
                }
                _mainState.value = Event(ApiResource.error(e.message ?: "", null))
            }
        }
    }

    /**
     * Documents are cached as <documentId>.pdf in the app's external documents directory. An
     * existing file is opened without a download, and the stored bundle is marked as viewed.
     */
    fun openDocument(bundleCode: String, documentId: String) {
        _fileState.value = Event(ApiResource.loading(null))
        val context = ScannerApp.getInstance()!!

        val path = "$documentId.pdf"
        val filePath = "${context.getExternalFilesDir("documents/")?.path}${File.separator}$path"

        if (File(filePath).exists()) {
            setBundle(bundle?.copy(isView = true))
            _fileState.value = Event(ApiResource.success(filePath))
        } else {
            viewModelScope.launch {
                try {
                    // Clear previously downloaded documents before fetching a new one
                    ScannerApp.getInstance()!!.getExternalFilesDir("documents/")?.deleteRecursively()

                    // fetchDocument yields one download response per session, and its body is
                    // streamed into the target file.
                    fetchDocument(bundleCode, documentId)
                        .buffer(1)
                        .collect { responseBody ->
                            val file = File(context.getExternalFilesDir("documents/"), path)
                            // Recreates the directory removed before the download.
                            file.parentFile?.mkdirs()

                            // use closes both streams even when the copy throws, and the exception
                            // then goes to the catch below.
                            responseBody.byteStream().use { input ->
                                file.outputStream().use { output -> input.copyTo(output) }
                            }

                            // isView follows whether the file exists. A missing file throws an
                            // Exception without a message, which ends as an error with an empty
                            // message.
                            val success = file.exists()
                            setBundle(bundle?.copy(isView = success))

                            if (success) {
                                _fileState.value = Event(ApiResource.success(filePath))
                            } else {
                                throw Exception()
                            }
                        }
                } catch (e: Exception) {
                    if (e !is CancellationException) {
                        CrashReporter.report(e)
                    }

                    _fileState.value = Event(ApiResource.error(e.message ?: "", null))
                }
            }
        }
    }

    /**
     * Maps each session from fetchPrefs to a download of the given document. The flow is cold, so
     * nothing is requested until openDocument collects it.
     */
    private suspend fun fetchDocument(
        bundleCode: String,
        documentId: String
    ) = fetchPrefs().map { it.api.download(documentId, bundleCode) }

    /**
     * Emits the cached session when there is one. Otherwise it maps Prefs.sessionFlow so that each
     * session passing through is cached in prefs, which happens only when the flow is collected.
     */
    private suspend fun fetchPrefs(): Flow<Prefs.PrefsSession> {
        if (prefs != null) {
            return flow { emit(prefs!!) }
        }
        return Prefs.sessionFlow().map { session ->
            prefs = session
            session
        }
    }

    /**
     * Clears the stored bundle and reloads in the mode currently held in state.
     */
    fun resetAndRefresh() {
        setBundle(null)
        refresh(state.isArchive)
    }

    /**
     * Carries the outcome of signing requests made by handleFlaggedAction.
     */
    private val _actionState = MutableLiveData<Event<ApiResource<BundleDocument>>>()
    val actionState: LiveData<Event<ApiResource<BundleDocument>>>
        get() = _actionState

    /**
     * Loads one numbered page in the given mode and saves the mode and filter first. Page 1 clears
     * the stored bundle and posts loading for the archive or loadLastData otherwise. Any page
     * replaces the stored bundle with the response's bundles and pagination.
     */
    fun loadBundle(isArchive: Boolean, filter: Filter?, page: Int) {
        state = state.copy(isArchive = isArchive, filter = filter)

        if (page == 1) {
            bundle = null
            _pageState.value = if (isArchive) {
                Event(ApiResource.loading())
            } else {
                Event(ApiResource.loadLastData())
            }
        }

        viewModelScope.launch {
            try {
                Prefs.sessionFlow()
                    .take(1)
                    .collect {
                        val response = if (isArchive) {
                            ScannerRemote.getBundleArchive(
                                it.profile!!.login,
                                it.profile!!.password,
                                page,
                                filter?.type,
                                filter?.fromDate,
                                filter?.toDate,
                                it.profile!!.isCons,
                            )
                        } else {
                            ScannerRemote.getBundleDocument(
                                it.profile!!.login,
                                it.profile!!.password,
                                it.profile!!.isCons,
                                page,
                                filter?.type,
                                filter?.fromDate,
                                filter?.toDate,
                            )
                        }

                        // Each assignment to bundle writes the saved state. The second adds
                        // isBundlesFromArchive to the wrapper just stored.
                        bundle = BundleWrapper(
                            bundles = response.bundles,
                            paginationOffset = response.nextOffset,
                            hasMorePages = response.hasNext,
                        )

                        bundle = bundle!!.copy(
                            isBundlesFromArchive = isArchive,
                        )

                        _pageState.value = Event(ApiResource.success(bundle!!))
                    }
            } catch (e: Exception) {
                if (e !is CancellationException) {
                    CrashReporter.report(e)
                }
                _pageState.value = Event(ApiResource.error(e.message ?: "", null))
            }
        }
    }

    /**
     * Archive pages are delegated to loadBundle with the saved filter, so they replace the stored
     * bundle. Non-archive pages are appended instead: 20 stored bundles plus 10 fetched gives 30,
     * with pagination taken from the new response.
     */
    fun loadNextPage(page: Int) {
        if (state.isArchive) {
            loadBundle(state.isArchive, state.filter, page)
            return
        }

        viewModelScope.launch {
            try {
                Prefs.sessionFlow()
                    .take(1)
                    .collect {
                        val result = ScannerRemote.getBundleDocument(
                            it.profile!!.login,
                            it.profile!!.password,
                            it.profile!!.isCons,
                            page,
                            state.filter?.type,
                            state.filter?.fromDate,
                            state.filter?.toDate,
                        )

                        result.bundles.forEach { doc ->
                            doc.isArchive = false
                        }

                        // bundle!! throws inside the try when nothing is stored, and that failure
                        // is posted on pageState as an error.
                        bundle = BundleWrapper(
                            bundles = bundle!!.bundles + result.bundles,
                            paginationOffset = result.nextOffset,
                            hasMorePages = result.hasNext,
                        )

                        // state is read again here and can have changed while the request was
                        // running.
                        if (!state.isArchive) {
                            _pageState.value = Event(ApiResource.success(bundle!!))
                        }
                    }
            } catch (e: Exception) {
                if (e !is CancellationException) {
                    CrashReporter.report(e)
                }
                _pageState.value = Event(ApiResource.error(e.message ?: "", null))
            }
        }
    }

    /**
     * Caches the first session in prefs before loading, because loadFile reads prefs!!. The bytes
     * are then written through DocumentsProvider under the app's filesDir, and the resulting URI
     * goes to FileDownloader.
     */
    fun handleFile(doc: BundleDocument, app: ScannerApp) {
        viewModelScope.launch {
            Prefs.sessionFlow()
                .take(1)
                .collect { prefs = it }

            loadFile(doc.code)
                .take(1)
                .map { bytes -> bytes!!.asFileUri(app) }
                .collect {
                    // A successful download marks the stored bundle as confirmed and posts the
                    // document code. Otherwise an error with the a0 string is posted.
                    FileDownloader.download(it, doc.code).let { isDownloaded ->
                        if (isDownloaded) {
                            bundle = bundle?.copy(
                                isConfirmed = true,
                            )

                            _fileState.value = Event(ApiResource.success(doc.code))
                        } else {
                            _fileState.value = Event(ApiResource.error(app.getString(R.string.a0), null))
                        }
                    }
                }
        }
    }

    /**
     * Requests the signing of one bundle. When the response reports success, doc is marked signed,
     * and the posted doc's isSigned shows which outcome occurred.
     */
    fun handleFlaggedAction(doc: BundleDocument) {
        viewModelScope.launch {
            try {
                Prefs.sessionFlow()
                    .take(1)
                    .collect {
                        val response: GateResponse = ScannerRemote.signBundle(
                            it.profile!!.login,
                            it.profile!!.password,
                            doc.code,
                            it.profile!!.isCons,
                        )

                        if (response.success) {
                            doc.isSigned = true

                            _actionState.value = Event(ApiResource.success(doc))
                        } else {
                            _actionState.value = Event(ApiResource.success(doc))
                        }
                    }
            } catch (e: Exception) {
                if (e !is CancellationException) {
                    CrashReporter.report(e)
                }
                _actionState.value = Event(ApiResource.error(e.message ?: "", null))
            }
        }
    }

    /**
     * A cold flow that requests the file only when collected. It chooses the archive or regular
     * endpoint from state.isArchive at that moment and requires prefs to hold a session with a
     * profile.
     */
    private fun loadFile(docId: String) = flow<ByteArray?> {
        val bytes = if (state.isArchive) {
            ScannerRemote.getFileArchive(
                prefs!!.profile!!.login,
                prefs!!.profile!!.password,
                docId,
                prefs!!.profile!!.isCons,
            )
        } else {
            ScannerRemote.getFile(
                prefs!!.profile!!.login,
                prefs!!.profile!!.password,
                docId,
                prefs!!.profile!!.isCons,
            )
        }

        emit(bytes)
    }

    /**
     * Stores the bytes as a document named recieved_files under the app's filesDir. The !! throws
     * when the provider returns no URI.
     */
    private fun ByteArray.asFileUri(app: ScannerApp): Uri =
        DocumentsProvider.createDocument(app, "recieved_files", filesDir = app.filesDir, bytes = this)!!

    data class DocumentsScreenState(
        val isArchive: Boolean,
        val filter: Filter?,
    )

    private companion object {
        const val KEY_STATE = "KEY_STATE"
    }
}
