package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zaldelin.scanner.R
import com.zaldelin.scanner.ScannerApp
import com.zaldelin.scanner.models.contract.data.esign.BundleDocument
import com.zaldelin.scanner.models.contract.data.exceptions.MaintenanceException
import com.zaldelin.scanner.models.contract.data.screenhelper.BundleWrapper
import com.zaldelin.scanner.models.contract.data.screenhelper.Filter
import com.zaldelin.scanner.prefs.Prefs
import com.zaldelin.scanner.ui.states.DocumentsState
import event.Event
import logging.CrashReporter
import resource.ApiResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.CancellationException

class DocumentsViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {
    var prefs: Prefs.PrefsSession? = null
    private val _mainState = MutableLiveData<Event<ApiResource<Any>>>()
    private val _archiveState = MutableLiveData<Event<ApiResource<Any>>>()
    private val _fileState = MutableLiveData<Event<ApiResource<Any>>>()
    private val _bundleState = MutableLiveData<Event<ApiResource<Any>>>()
    private val _filterState = MutableLiveData<Event<DocumentsState>>()

    val mainState: LiveData<Event<ApiResource<Any>>> get() = _mainState
    val archiveState: LiveData<Event<ApiResource<Any>>> get() = _archiveState
    val fileState: LiveData<Event<ApiResource<Any>>> get() = _fileState
    val bundleState: LiveData<Event<ApiResource<Any>>> get() = _bundleState
    val filterState: LiveData<Event<DocumentsState>> get() = _filterState

    val bundle: BundleWrapper?
        get() = savedStateHandle.get<BundleWrapper>("bundleDocument")

    val state: DocumentsState
        get() = savedStateHandle.get<DocumentsState>("documentsState") ?: DocumentsState(false, null)

    fun setState(value: DocumentsState) {
        savedStateHandle["documentsState"] = value
    }

    private fun updateState(state: DocumentsState) {
        setState(state)
    }

    fun setBundle(value: BundleWrapper?) {
        savedStateHandle["bundleDocument"] = value
    }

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

    fun loadBundle(bundle: BundleDocument) {
        _bundleState.value = Event(ApiResource.loading(null))

        viewModelScope.launch {
            try {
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

    fun updateFilterState() {
        _filterState.value = Event(state)
    }

    fun loadNextPage() {
        val nextOffset = bundle!!.nextOffset

        if (state.isArchive) {
            _archiveState.value = Event(ApiResource.pending())
        }

        viewModelScope.launch {
            try {
                fetchPrefs()
                    .buffer(1)
                    .collect {
                        val bundles = it.api.getBundles(nextOffset, state.filter).result()

                        setBundle(
                            BundleWrapper(
                                documents = bundles,
                                nextOffset = nextOffset + bundles.size
                            )
                        )

                        if (state.isArchive) {
                            _archiveState.value = Event(ApiResource.success(bundle))
                        } else {
                            _mainState.value = Event(ApiResource.success(bundle))
                        }
                    }
            } catch (e: Exception) {
                if (e !is CancellationException) {
                    CrashReporter.report(e)
                }

                if (state.isArchive) {
                    _archiveState.value = Event(ApiResource.error(e.message ?: "", null))
                }
            }
        }
    }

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
        setBundle(null)
        refresh(isArchive)
    }

    private fun refresh(isArchive: Boolean) {
        if (!isArchive) {
            restoreBundle()
        } else {
            loadCurrentBundle()
        }
    }

    private fun loadCurrentBundle() {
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

    fun resetBundle() {
        setBundle(null)
        loadArchiveBundle()
    }

    private fun loadArchiveBundle() {
        _mainState.value = Event(ApiResource.pending())
        viewModelScope.launch {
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
        }
    }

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

                    fetchDocument(bundleCode, documentId)
                        .buffer(1)
                        .collect { responseBody ->
                            val file = File(context.getExternalFilesDir("documents/"), path)
                            file.parentFile?.mkdirs()

                            responseBody.byteStream().use { input ->
                                file.outputStream().use { output -> input.copyTo(output) }
                            }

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

    private suspend fun fetchDocument(
        bundleCode: String,
        documentId: String
    ) = fetchPrefs().map { it.api.download(documentId, bundleCode) }

    private suspend fun fetchPrefs(): Flow<Prefs.PrefsSession> {
        if (prefs != null) {
            return flow { emit(prefs!!) }
        }
        return Prefs.sessionFlow().map { session ->
            prefs = session
            session
        }
    }

    fun resetAndRefresh() {
        setBundle(null)
        refresh(state.isArchive)
    }

    companion object
}
