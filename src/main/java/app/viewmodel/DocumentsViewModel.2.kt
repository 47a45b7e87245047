package app.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.FileDownloader
import app.remote.ScannerRemote
import com.zaldelin.scanner.R
import com.zaldelin.scanner.ScannerApp
import com.zaldelin.scanner.models.contract.data.GateResponse
import com.zaldelin.scanner.models.contract.data.esign.BundleDocument
import com.zaldelin.scanner.models.contract.data.screenhelper.BundleWrapper
import com.zaldelin.scanner.models.contract.data.screenhelper.Filter
import com.zaldelin.scanner.prefs.Prefs
import com.zaldelin.scanner.prefs.Prefs.PrefsSession
import event.Event
import resource.ApiResource
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class DocumentsViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {

    var state: DocumentsScreenState
        get() {
            return savedStateHandle[KEY_STATE]
                ?: DocumentsScreenState(
                    isArchive = false,
                    filter = null,
                )
        }
        set(value) {
            savedStateHandle[KEY_STATE] = value
        }

    var prefs: PrefsSession? = null
    var bundle: BundleWrapper? = null

    private val _archiveState = MutableLiveData<Event<ApiResource<BundleWrapper>>>()
    val archiveState: LiveData<Event<ApiResource<BundleWrapper>>>
        get() = _archiveState

    private val _actionState = MutableLiveData<Event<ApiResource<BundleDocument>>>()
    val actionState: LiveData<Event<ApiResource<BundleDocument>>>
        get() = _actionState

    private val _fileState = MutableLiveData<Event<ApiResource<String>>>()
    val fileState: LiveData<Event<ApiResource<String>>>
        get() = _fileState

    fun loadBundle(isArchive: Boolean, filter: Filter?, page: Int) {
        state = state.copy(isArchive = isArchive, filter = filter)

        if (page == 1) {
            bundle = null
            _archiveState.value = if (isArchive) {
                Event(ApiResource.loading())
            } else {
                Event(ApiResource.loadLastData())
            }
        }

        viewModelScope.launch {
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
                            null,
                            null,
                        )
                    }

                    bundle = BundleWrapper(
                        bundles = response.bundles,
                        paginationOffset = response.nextOffset,
                        hasMorePages = response.hasNext,
                    )

                    bundle = bundle!!.copy(
                        isBundlesFromArchive = isArchive,
                    )

                    _archiveState.value = Event(ApiResource.success(bundle!!))
                }
        }
    }

    fun loadNextPage(page: Int) {
        if (state.isArchive) {
            loadBundle(state.isArchive, state.filter, page)
            return
        }

        viewModelScope.launch {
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
                        doc.isArchive = true
                    }

                    bundle = BundleWrapper(
                        bundles = bundle!!.bundles + result.bundles,
                        paginationOffset = result.nextOffset,
                        hasMorePages = result.hasNext,
                    )

                    if (state.isArchive) {
                        _archiveState.value = Event(ApiResource.success(bundle!!))
                    }
                }

        }
    }

    fun handleFile(doc: BundleDocument, app: ScannerApp) {
        viewModelScope.launch {
            Prefs.sessionFlow()
                .take(1)
                .collect { prefs = it }

            loadFile(doc.code)
                .take(1)
                .map { encodedBundle -> encodedBundle?.asFileUri(app) }
                .collect {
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

    fun handleFlaggedAction(doc: BundleDocument) {
        viewModelScope.launch {
            Prefs.sessionFlow()
                .take(1)
                .collect {
                    val responseBody: GateResponse = ScannerRemote.sendFlaggedNote(
                        it.profile!!.login,
                        it.profile!!.password,
                        doc.code,
                        it.profile!!.isCons,
                    )

                    if (responseBody.success) {
                        doc.signed = true

                        _actionState.value = Event(ApiResource.success(doc))
                    } else {
                        _actionState.value = Event(ApiResource.success(doc))
                    }
                }
        }
    }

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
