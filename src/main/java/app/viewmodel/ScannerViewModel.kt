/*
 * Routes one-off UI signals between screens and their host through LiveData streams. Each stream
 * is a private MutableLiveData with a read-only getter and setters that wrap the payload in a new
 * Event and post it with setValue. Several ...Event properties are second names for an existing
 * stream, so observers of either name get each post. Because setValue is used throughout, setters
 * must run on the main thread, and observers are notified synchronously in call order. login and
 * exportLogs post a loading or pending result first, then do their work in viewModelScope;
 * exportLogs dumps logcat on an IO coroutine before returning to the main dispatcher.
 */
package app.viewmodel

import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zaldelin.scanner.ScannerApp
import com.zaldelin.scanner.models.contract.data.Customer
import com.zaldelin.scanner.models.contract.data.MarksWrapper
import com.zaldelin.scanner.models.contract.data.esign.BundleDocument
import com.zaldelin.scanner.models.contract.data.partner.PartnerOrder
import com.zaldelin.scanner.models.contract.data.scanner.Order
import com.zaldelin.scanner.models.contract.data.screenhelper.CheckWrapper
import com.zaldelin.scanner.models.contract.data.screenhelper.ConfigUpdateWrapper
import com.zaldelin.scanner.models.contract.data.screenhelper.DeliveryInfoWrapper
import com.zaldelin.scanner.models.contract.data.screenhelper.DocumentSignatoryWrapper
import com.zaldelin.scanner.models.contract.data.screenhelper.Filter
import com.zaldelin.scanner.models.contract.data.screenhelper.OrderError
import com.zaldelin.scanner.models.contract.data.screenhelper.QrWrapper
import com.zaldelin.scanner.ui.states.AlertState
import com.zaldelin.scanner.ui.states.CameraType
import com.zaldelin.scanner.ui.states.LoginState
import com.zaldelin.scanner.ui.states.ProgressState
import com.zaldelin.scanner.ui.states.ToastState
import com.zaldelin.scanner.ui.states.ToolbarState
import resource.ApiResource
import event.Event
import java.io.File
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every stream keeps only its latest Event. A screen that starts observing later is handed that
 * last value when it becomes active, because LiveData replays its current value to new active
 * observers.
 */
class ScannerViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * showAlert and onOffline also post here. errorAlert below is a separate stream, so an error
     * alert reaches only getErrorAlert's observers and never those of getAlertState.
     */
    private val alertState = MutableLiveData<Event<AlertState>>()
    fun getAlertState(): LiveData<Event<AlertState>> = alertState
    fun setAlertState(state: AlertState) {
        // A new Event is built on every call, and LiveData does not compare values. Posting an
        // equal AlertState twice therefore notifies observers twice.
        this.alertState.setValue(Event(state))
    }

    private val toastState = MutableLiveData<Event<ToastState>>()
    fun getToastState(): LiveData<Event<ToastState>> = toastState
    fun setToastState(toastState: ToastState) {
        this.toastState.setValue(Event(toastState))
    }

    /**
     * Kept apart from alertState so a screen can observe errors without also handling ordinary
     * alerts; setErrorAlert is the only poster in this class.
     */
    private val errorAlert = MutableLiveData<Event<AlertState>>()
    fun getErrorAlert(): LiveData<Event<AlertState>> = errorAlert
    fun setErrorAlert(state: AlertState) {
        this.errorAlert.setValue(Event(state))
    }

    private val loginState = MutableLiveData<Event<LoginState>>()
    fun getLoginState(): LiveData<Event<LoginState>> = loginState
    /**
     * Called with no argument, this posts a default LoginState(). finishOnboarding and
     * onAccountsChanged both rely on that default.
     */
    fun setLoginState(state: LoginState = LoginState()) {
        this.loginState.setValue(Event(state))
    }

    private val toolbarState = MutableLiveData<Event<ToolbarState>>()
    fun getToolbarState(): LiveData<Event<ToolbarState>> = toolbarState
    fun setToolbarState(state: ToolbarState) {
        this.toolbarState.setValue(Event(state))
    }

    private val deleteAccountTrigger = MutableLiveData<Event<Boolean>>()
    fun getDeleteAccountTrigger(): LiveData<Event<Boolean>> = deleteAccountTrigger
    fun requestDeleteAccount() {
        this.deleteAccountTrigger.setValue(Event(true))
    }

    /**
     * resumeTrigger is declared much further down. This getter and requestResume only read it once
     * construction has finished, so the textual order of the declarations does not matter here.
     * The same holds for the other getters written above their fields.
     */
    fun getResumeTrigger(): LiveData<Event<Boolean>> = resumeTrigger
    fun requestResume() {
        resumeTrigger.setValue(Event(true))
    }

    private val settingsTrigger = MutableLiveData<Event<Boolean>>()
    fun getSettingsTrigger(): LiveData<Event<Boolean>> = settingsTrigger
    fun requestSettings() {
        settingsTrigger.setValue(Event(true))
    }

    fun getSaveTrigger(): LiveData<Event<Boolean>> = saveTrigger
    private val saveTrigger = MutableLiveData<Event<Boolean>>()
    fun requestSave() {
        saveTrigger.setValue(Event(true))
    }

    fun getSendTrigger(): LiveData<Event<Boolean>> = sendTrigger
    private val sendTrigger = MutableLiveData<Event<Boolean>>()
    fun requestSend() {
        sendTrigger.setValue(Event(true))
    }

    /**
     * This stream is distinct from the filter stream further down. setFilterRequest posts the
     * given Filter unchanged, while setFilter replaces a null with a default Filter().
     */
    fun getFilterRequest(): LiveData<Event<Filter>> = filterRequest
    private val filterRequest = MutableLiveData<Event<Filter>>()
    fun setFilterRequest(filter: Filter) {
        filterRequest.setValue(Event(filter))
    }

    fun getQrWrapper(): LiveData<Event<QrWrapper>> = qrWrapper
    private val qrWrapper = MutableLiveData<Event<QrWrapper>>()
    fun setQrWrapper(state: QrWrapper) {
        this.qrWrapper.setValue(Event(state))
    }

    fun getQrSheetTrigger(): LiveData<Event<Boolean>> = qrSheetTrigger
    private val qrSheetTrigger = MutableLiveData<Event<Boolean>>()
    fun requestQrSheet() {
        qrSheetTrigger.setValue(Event(true))
    }

    fun getDismissTrigger(): LiveData<Event<Boolean>> = dismissTrigger
    private val dismissTrigger = MutableLiveData<Event<Boolean>>()
    fun requestDismiss() {
        dismissTrigger.setValue(Event(true))
    }

    fun getCloseTrigger(): LiveData<Event<Boolean>> = closeTrigger
    private val closeTrigger = MutableLiveData<Event<Boolean>>()
    fun requestCloseTrigger() {
        closeTrigger.setValue(Event(true))
    }

    fun getPermissionCheckTrigger(): LiveData<Event<Boolean>> = permissionCheckTrigger
    private val permissionCheckTrigger = MutableLiveData<Event<Boolean>>()
    fun requestPermissionCheck() {
        permissionCheckTrigger.setValue(Event(true))
    }

    fun getDocumentsTrigger(): LiveData<Event<Boolean>> = documentsTrigger
    private val documentsTrigger = MutableLiveData<Event<Boolean>>()
    fun requestDocuments() {
        documentsTrigger.setValue(Event(true))
    }

    fun getPdfShareTrigger(): LiveData<Event<Boolean>> = pdfShareTrigger
    private val pdfShareTrigger = MutableLiveData<Event<Boolean>>()
    fun requestPdfShare() {
        pdfShareTrigger.setValue(Event(true))
    }

    fun getLeaveOrderTrigger(): LiveData<Event<Boolean>> = leaveOrderTrigger
    private val leaveOrderTrigger = MutableLiveData<Event<Boolean>>()
    fun requestLeaveOrder() {
        leaveOrderTrigger.setValue(Event(true))
    }

    fun getClearHistoryTrigger(): LiveData<Event<Boolean>> = clearHistoryTrigger
    private val clearHistoryTrigger = MutableLiveData<Event<Boolean>>()
    fun requestClearHistory() {
        clearHistoryTrigger.setValue(Event(true))
    }

    fun getCloseRequest(): LiveData<Event<Boolean>> = closeRequest
    private val closeRequest = MutableLiveData<Event<Boolean>>()
    fun sendCloseRequest() { closeRequest.setValue(Event(true)) }

    fun getNavigateBack(): LiveData<Event<Boolean>> = navigateBack
    private val navigateBack = MutableLiveData<Event<Boolean>>()
    /**
     * The payload is closeApp itself, true unless the caller passes false. Observers therefore get
     * the caller's choice, unlike the plain triggers, which always post true.
     */
    fun requestNavigateBack(closeApp: Boolean = true) { navigateBack.setValue(Event(closeApp)) }

    /**
     * The payload type is nullable, but setOrder takes a non-null Order, so nothing in this class
     * posts a null order. The same holds for partnerOrder, scanningOrder, configUpdate,
     * checkWrapper, orderError, cameraType and paidOrderId, whose setters all take non-null
     * values.
     */
    private val order = MutableLiveData<Event<Order?>>()
    fun getOrder(): LiveData<Event<Order?>> = order
    fun setOrder(order: Order) { this.order.setValue(Event(order)) }

    /**
     * signBundle posts to this stream too, so its observers cannot tell a signed bundle from one
     * set directly.
     */
    private val bundleDocument = MutableLiveData<Event<BundleDocument>>()
    fun getBundleDocument(): LiveData<Event<BundleDocument>> = bundleDocument
    fun setBundleDocument(bundle: BundleDocument) { this.bundleDocument.setValue(Event(bundle)) }

    private val documentSignatory = MutableLiveData<Event<DocumentSignatoryWrapper>>()
    fun getDocumentSignatory(): LiveData<Event<DocumentSignatoryWrapper>> = documentSignatory
    fun setDocumentSignatory(doc: DocumentSignatoryWrapper) { this.documentSignatory.setValue(Event(doc)) }

    // The sign sheet, once closed through its sign button, hands the bundle to the documents screen
    fun signBundle(document: BundleDocument) = setBundleDocument(document)
    /**
     * Reads the same dismissTrigger as getDismissTrigger, so one requestDismiss reaches observers
     * of both names.
     */
    val dismissEvent: LiveData<Event<Boolean>> get() = dismissTrigger

    private val partnerOrder = MutableLiveData<Event<PartnerOrder?>>()
    fun getPartnerOrder(): LiveData<Event<PartnerOrder?>> = partnerOrder
    fun setPartnerOrder(order: PartnerOrder) { this.partnerOrder.setValue(Event(order)) }

    /**
     * Separate from partnerOrder. setScanningOrder posts here and also flips scanActive, while
     * setPartnerOrder and openOrder post only the order.
     */
    private val scanningOrder = MutableLiveData<Event<PartnerOrder?>>()
    fun getScanningOrder(): LiveData<Event<PartnerOrder?>> = scanningOrder
    /**
     * Mutates the order it receives before posting. Both the caller's object and every observer
     * therefore see scanning as false and each item as not clickable. An order with no items
     * simply skips the loop.
     */
    fun setScanningOrder(order: PartnerOrder) {
        order.scanning = false
        for (product in order.items) product.isClickable = false
        // scanActive is posted before the order, so its observers run first. The scan state is
        // already true by the time observers of scanningOrder receive the order.
        setScanActive(true)
        this.scanningOrder.setValue(Event(order))
    }

    private val customer = MutableLiveData<Event<Customer>>()
    fun getCustomer(): LiveData<Event<Customer>> = customer
    fun setCustomer(customer: Customer) { this.customer.setValue(Event(customer)) }

    private val filter = MutableLiveData<Event<Filter?>>()
    fun getFilter(): LiveData<Event<Filter?>> = filter
    /**
     * A null filter becomes a default Filter(), so observers always get a non-null payload even
     * though the type allows null. For example, setFilter(null) posts Filter().
     */
    fun setFilter(filter: Filter?) { this.filter.setValue(Event(filter ?: Filter())) }

    private val index = MutableLiveData<Event<Int>>()
    fun getIndex(): LiveData<Event<Int>> = index
    fun setIndex(index: Int) { this.index.setValue(Event(index)) }

    private val backStackDestination = MutableLiveData<Event<Int>>()
    fun getBackStackDestination(): LiveData<Event<Int>> = backStackDestination
    /**
     * Only records the requested destination id as an Event. Any popping of the back stack is left
     * to whoever observes getBackStackDestination.
     */
    fun popBackStackTo(destinationId: Int) { this.backStackDestination.setValue(Event(destinationId)) }

    private val enabledFlag = MutableLiveData<Event<Boolean>>()
    fun getEnabledFlag(): LiveData<Event<Boolean>> = enabledFlag
    fun setEnabledFlag(enabledFlag: Boolean) { this.enabledFlag.setValue(Event(enabledFlag)) }

    private val deliveryResult = MutableLiveData<Event<Boolean>>()
    fun getDeliveryResult(): LiveData<Event<Boolean>> = deliveryResult
    fun setDeliveryResult(isSuccess: Boolean) { this.deliveryResult.setValue(Event(isSuccess)) }

    private val visibleFlag = MutableLiveData<Event<Boolean>>()
    fun getVisibleFlag(): LiveData<Event<Boolean>> = visibleFlag
    fun setVisibleFlag(visibleFlag: Boolean) { this.visibleFlag.setValue(Event(visibleFlag)) }

    private val pendingFlag = MutableLiveData<Event<Boolean>>()
    fun getPendingFlag(): LiveData<Event<Boolean>> = pendingFlag
    fun setPendingFlag(pendingFlag: Boolean) { this.pendingFlag.setValue(Event(pendingFlag)) }

    private val refillDone = MutableLiveData<Event<Boolean>>()
    fun getRefillDone(): LiveData<Event<Boolean>> = refillDone
    fun setRefillDone(isBackToMain: Boolean) { this.refillDone.setValue(Event(isBackToMain)) }

    private val saveEnabled = MutableLiveData<Event<Boolean>>()
    fun getSaveEnabled(): LiveData<Event<Boolean>> = saveEnabled
    /**
     * With no argument this posts true. setScanEnabled below has the same default.
     */
    fun setSaveEnabled(saveEnabled: Boolean = true) { this.saveEnabled.setValue(Event(saveEnabled)) }

    private val scanEnabled = MutableLiveData<Event<Boolean>>()
    fun getScanEnabled(): LiveData<Event<Boolean>> = scanEnabled
    /**
     * onAlertResult passes its result straight through to this method. setScanEnabled(false) posts
     * false, and a later true posts true again.
     */
    fun setScanEnabled(scanEnabled: Boolean = true) { this.scanEnabled.setValue(Event(scanEnabled)) }

    private val scanActive = MutableLiveData<Event<Boolean>>()
    fun getScanActive(): LiveData<Event<Boolean>> = scanActive
    /**
     * setScanningOrder calls this with true before posting its order, so scanActive observers also
     * fire whenever a scanning order is set.
     */
    fun setScanActive(scanActive: Boolean) { this.scanActive.setValue(Event(scanActive)) }

    private val reloadTrigger = MutableLiveData<Event<Boolean>>()
    fun getReloadTrigger(): LiveData<Event<Boolean>> = reloadTrigger
    fun requestReload() { this.reloadTrigger.setValue(Event(true)) }

    private val dialogTrigger = MutableLiveData<Event<Boolean>>()
    fun getDialogTrigger(): LiveData<Event<Boolean>> = dialogTrigger
    fun requestDialog() { this.dialogTrigger.setValue(Event(true)) }

    private val inputCodeTrigger = MutableLiveData<Event<Boolean>>()
    fun getInputCodeTrigger(): LiveData<Event<Boolean>> = inputCodeTrigger
    fun requestInputCode() { this.inputCodeTrigger.setValue(Event(true)) }

    private val saveDone = MutableLiveData<Event<Boolean>>()
    fun getSaveDone(): LiveData<Event<Boolean>> = saveDone
    fun requestSaveDone() { this.saveDone.setValue(Event(true)) }

    private val resumeScanning = MutableLiveData<Event<Boolean>>()
    fun getResumeScanning(): LiveData<Event<Boolean>> = resumeScanning
    fun requestResumeScanning() { this.resumeScanning.setValue(Event(true)) }

    private val productScanOrder = MutableLiveData<Event<PartnerOrder>>()
    fun getProductScanOrder(): LiveData<Event<PartnerOrder>> = productScanOrder
    fun setProductScanOrder(order: PartnerOrder) {
        this.productScanOrder.setValue(Event(order))
    }


    private val orderAndBarcode = MutableLiveData<Event<Pair<PartnerOrder, String>>>()
    fun getOrderAndBarcode(): LiveData<Event<Pair<PartnerOrder, String>>> = orderAndBarcode
    /**
     * The order and the barcode travel as one Pair in a single Event. An observer receives both
     * together rather than from two streams that could arrive apart.
     */
    fun setOrderAndBarcode(data: Pair<PartnerOrder, String>) {
        this.orderAndBarcode.setValue(Event(data))
    }

    /**
     * Backing field for getResumeTrigger and requestResume above. Kotlin runs property
     * initializers in textual order, which is harmless here because no initializer reads this
     * field.
     */
    private val resumeTrigger = MutableLiveData<Event<Boolean>>()
    fun getSyncTrigger(): LiveData<Event<Boolean>> = syncTrigger
    private val syncTrigger = MutableLiveData<Event<Boolean>>()
    fun requestSync() {
        this.syncTrigger.setValue(Event(true))
    }

    private val configUpdate = MutableLiveData<Event<ConfigUpdateWrapper?>>()
    fun getConfigUpdate(): LiveData<Event<ConfigUpdateWrapper?>> = configUpdate
    fun setConfigUpdate(configWrapper: ConfigUpdateWrapper) {
        this.configUpdate.setValue(Event(configWrapper))
    }

    private val retryTrigger = MutableLiveData<Event<Boolean>>()
    fun getRetryTrigger(): LiveData<Event<Boolean>> = retryTrigger
    fun requestRetry() {
        this.retryTrigger.setValue(Event(true))
    }

    private val progressStart = MutableLiveData<Event<Boolean>>()
    fun getProgressStart(): LiveData<Event<Boolean>> = progressStart
    /**
     * Posts two values in order: first a ProgressState with isShow = true, then true on
     * progressStart. Progress-state observers have therefore already run when progressStart
     * observers are notified.
     */
    fun startProgress() {
        setProgressState(ProgressState(isShow = true))
        progressStart.setValue(Event(true))
    }

    // Only exposed to observers; nothing in this class posts to these two.
    private val quietSignal = MutableLiveData<Event<Any>>()
    fun getQuietSignal(): LiveData<Event<Any>> = quietSignal

    private val spareSignal = MutableLiveData<Event<Any>>()
    fun getSpareSignal(): LiveData<Event<Any>> = spareSignal

    /**
     * Written by setProgressState, setProgress and startProgress. This stream sees both states
     * passed in explicitly and the isShow = true state that startProgress adds.
     */
    private val progressState = MutableLiveData<Event<ProgressState>>()
    fun getProgressState(): LiveData<Event<ProgressState>> = progressState
    fun setProgressState(state: ProgressState) {
        this.progressState.setValue(Event(state))
    }

    /**
     * Typed Boolean?, but requestCancelSignal is the only poster and it always posts true.
     */
    private val cancelSignal = MutableLiveData<Event<Boolean?>>()
    fun getCancelSignal(): LiveData<Event<Boolean?>> = cancelSignal
    fun requestCancelSignal() {
        this.cancelSignal.setValue(Event(true))
    }

    private val checkWrapper = MutableLiveData<Event<CheckWrapper?>>()
    fun getCheckWrapper(): LiveData<Event<CheckWrapper?>> = checkWrapper
    fun setCheckWrapper(checkWrapper: CheckWrapper) {
        this.checkWrapper.setValue(Event(checkWrapper))
    }

    private val marks = MutableLiveData<Event<MarksWrapper>>()
    fun getMarks(): LiveData<Event<MarksWrapper>> = marks
    fun setMarks(data: MarksWrapper) {
        this.marks.setValue(Event(data))
    }

    // The partner order screens' names: the order's check and marks, its reload, alerts and progress, the balance payment
    fun openCheck(check: CheckWrapper) = setCheckWrapper(check)
    /**
     * openCheck and handleCheck both land on the checkWrapper stream, so an observer cannot tell
     * which name was called.
     */
    fun handleCheck(check: CheckWrapper) = setCheckWrapper(check)
    fun openOrder(order: PartnerOrder) = setPartnerOrder(order)

    /**
     * Separate from permissionCheckTrigger, which requestPermissionCheck and onPermissionsResult
     * post to. A camera-permission request and a permission re-check reach different observers.
     */
    private val cameraPermission = MutableLiveData<Event<Boolean>>()
    fun getCameraPermission(): LiveData<Event<Boolean>> = cameraPermission
    fun requestCameraPermission() { this.cameraPermission.setValue(Event(true)) }
    fun openMarks(data: MarksWrapper) = setMarks(data)
    /**
     * Same stream as getReloadTrigger. requestReload, refresh and openMainScreen all post to it.
     */
    val refreshEvent: LiveData<Event<Boolean>> get() = reloadTrigger
    fun showAlert(state: AlertState) = setAlertState(state)
    fun setProgress(state: ProgressState) = setProgressState(state)
    /**
     * Turns a successful balance payment into a paidOrderId post. For example, onRefillSuccess(42)
     * emits an Event holding 42L to observers of getPaidOrderId.
     */
    fun onRefillSuccess(orderId: Long) = setPaidOrderId(orderId)

    // A failed balance payment opens the payment error screen
    private val sendResult = MutableLiveData<Event<ApiResource<Boolean>>>()
    /**
     * onRefillFailed and clearErrorState both post here, so observers must check the ApiResource
     * status. They get an error carrying null data after a failure, and a success carrying true
     * once the error screen is put aside.
     */
    val sendResultEvent: LiveData<Event<ApiResource<Boolean>>> get() = sendResult
    fun onRefillFailed() = sendResult.setValue(Event(ApiResource.error(null)))
    // The error screen put aside: the result counts as done, and the host goes back home
    fun clearErrorState() = sendResult.setValue(Event(ApiResource.success(true)))

    // The confirmation screen sends the balance payment again when a retry is asked for
    private val refillRetry = MutableLiveData<Event<Boolean>>()
    val retryRefill: LiveData<Event<Boolean>> get() = refillRetry
    /**
     * Posts true on every call. Nothing is kept apart from the latest Event, so repeated retries
     * are each delivered while an observer is active.
     */
    fun requestRefillRetry() = refillRetry.setValue(Event(true))

    // Every item of the order checked: the sheet that finishes the check
    private val allItemsChecked = MutableLiveData<Event<Boolean>>()
    val allItemsCheckedEvent: LiveData<Event<Boolean>> get() = allItemsChecked
    fun onAllItemsChecked() = allItemsChecked.setValue(Event(true))

    private val filePath = MutableLiveData<Event<String>>()
    fun getFilePath(): LiveData<Event<String>> = filePath
    fun setFilePath(path: String) {
        this.filePath.setValue(Event(path))
    }

    private val testTrigger = MutableLiveData<Event<Boolean>>()
    fun getTestTrigger(): LiveData<Event<Boolean>> = testTrigger
    fun requestTest() {
        this.testTrigger.setValue(Event(true))
    }

    private val filterSheetTrigger = MutableLiveData<Event<Boolean>>()
    fun getFilterSheetTrigger(): LiveData<Event<Boolean>> = filterSheetTrigger
    fun requestFilterSheet() {
        this.filterSheetTrigger.setValue(Event(true))
    }

    private val scanStarted = MutableLiveData<Event<Boolean>>()
    fun getScanStarted(): LiveData<Event<Boolean>> = scanStarted
    fun markScanStarted() {
        this.scanStarted.setValue(Event(true))
    }

    private val deliveryInfo = MutableLiveData<Event<DeliveryInfoWrapper>>()
    fun getDeliveryInfo(): LiveData<Event<DeliveryInfoWrapper>> = deliveryInfo
    fun setDeliveryInfo(info: DeliveryInfoWrapper) {
        this.deliveryInfo.setValue(Event(info))
    }

    private val deliveryInfoUpdate = MutableLiveData<Event<DeliveryInfoWrapper>>()
    fun getDeliveryInfoUpdate(): LiveData<Event<DeliveryInfoWrapper>> = deliveryInfoUpdate
    fun setDeliveryInfoUpdate(data: DeliveryInfoWrapper) {
        this.deliveryInfoUpdate.setValue(Event(data))
    }

    /**
     * The getter and the backing field are written after this setter. They are only touched once
     * construction has finished, so the order is harmless. The same applies to cameraType,
     * paidOrderId and topUpTrigger below.
     */
    fun setOrderError(orderError: OrderError) {
        this.orderError.setValue(Event(orderError))
    }
    fun getOrderError(): LiveData<Event<OrderError?>> = orderError
    private val orderError = MutableLiveData<Event<OrderError?>>()

    fun setCameraType(type: CameraType) {
        this.cameraType.setValue(Event(type))
    }
    fun getCameraType(): LiveData<Event<CameraType?>> = cameraType
    private val cameraType = MutableLiveData<Event<CameraType?>>()

    fun setPaidOrderId(paidOrderId: Long) {
        this.paidOrderId.setValue(Event(paidOrderId))
    }
    fun getPaidOrderId(): LiveData<Event<Long?>> = paidOrderId
    private val paidOrderId = MutableLiveData<Event<Long?>>()

    fun getTopUpTrigger(): LiveData<Event<Boolean>> = topUpTrigger
    fun requestTopUp() {
        topUpTrigger.setValue(Event(true))
    }
    private val topUpTrigger = MutableLiveData<Event<Boolean>>()

    /**
     * Loading is posted synchronously before the coroutine starts, so observers of getLoginResult
     * see it before anything LoginTask does. The task receives this view model, which gives it
     * access to setLoginResult.
     */
    fun login(login: String, password: String) {
        loginResult.setValue(Event(ApiResource.loading(null)))
        // viewModelScope is cancelled when the view model is cleared, which also ends this
        // coroutine. By default it runs on the main dispatcher.
        viewModelScope.launch {
            LoginTask(login, password, this@ScannerViewModel)
        }
    }
    fun getLoginResult(): LiveData<Event<ApiResource<*>>> = loginResult
    private val loginResult = MutableLiveData<Event<ApiResource<*>>>()

    /**
     * A private singleton holding only the logcat capture step, which exportLogs runs on its own
     * thread.
     */
    private object LogExporter {
        fun captureLogcat(outFile: File) {
            // Creates the logs directory under filesDir if it is absent; mkdirs returns false when
            // the directory already exists, and that result is ignored. parentFile is not null for
            // the path exportLogs builds, since that file sits inside a logs directory.
            outFile.parentFile!!.mkdirs()
            // logcat -d dumps the current log buffer and exits instead of streaming, and -f writes
            // the dump to outFile. waitFor blocks this thread until that process ends.
            Runtime.getRuntime().exec("logcat -d -f $outFile").waitFor()
            // Blocks for three more seconds after logcat exits, so each export takes at least that
            // long.
            Thread.sleep(3000)
        }
    }

    fun exportLogs() {
        // Pending is posted on the calling main thread before any file work, so observers can
        // react at once.
        exportResult.setValue(Event(ApiResource.pending()))
        viewModelScope.launch(Dispatchers.IO) {
            // The application instance is fetched with !!, so a null instance throws
            // NullPointerException inside this coroutine.
            val context = ScannerApp.getInstance()!!
            // Each export gets a new file named from the current time in milliseconds. For
            // example, 12345 gives logs/logs_12345.txt under filesDir, so earlier exports stay
            // beside it.
            val logFile = File(context.filesDir, "logs/logs_${System.currentTimeMillis()}.txt")

            // The capture runs on a new thread, and join blocks this IO coroutine until it
            // finishes. The file is therefore fully written before its URI is built.
            thread { LogExporter.captureLogcat(logFile) }.join()
            // The authority must match a FileProvider declared under that name, and the file must
            // lie under one of its configured paths. Otherwise getUriForFile throws
            // IllegalArgumentException.
            val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", logFile)

            // Switches to the main dispatcher before building UploadLogsAction. Anything posted
            // from there through these setters then meets setValue's main-thread requirement.
            withContext(Dispatchers.Main) {
                UploadLogsAction(this@ScannerViewModel, uri)
            }
        }
    }
    fun getExportResult(): LiveData<Event<ApiResource<*>>> = exportResult
    private val exportResult = MutableLiveData<Event<ApiResource<*>>>()
    /**
     * Lets code outside this class post the export's later result to the stream that exportLogs
     * starts with pending.
     */
    fun setExportResult(result: ApiResource<*>) { exportResult.setValue(Event(result)) }
    /**
     * Feeds the same loginResult stream that login seeds with loading. Observers of sessionResult
     * also get these posts.
     */
    fun setLoginResult(result: ApiResource<*>) { loginResult.setValue(Event(result)) }
    // The session's sign-in, which the home screen reloads on
    val sessionResult: LiveData<Event<ApiResource<*>>> get() = loginResult

    // Onboarding seen: on to the login screen
    fun finishOnboarding() = setLoginState()
    // Another account signed in: the home screen
    fun openMainScreen() = requestReload()
    // The current account signed out: the login screen
    fun onAccountsChanged() = setLoginState()

    // A required update's sheet on screen: further prompts are not stacked on it
    var isUpdateRequired = false
        /**
         * Only setUpdateRequired can change the flag. As a plain field it notifies no one, so
         * callers must read it when they need it.
         */
        private set
    /**
     * Same stream as getConfigUpdate, and fed only by setConfigUpdate.
     */
    val configUpdateEvent: LiveData<Event<ConfigUpdateWrapper?>> get() = configUpdate
    fun setUpdateRequired(required: Boolean) { isUpdateRequired = required }

    // The host's own events: the screens' and toolbar's requests it navigates or redraws on
    private val orderFinished = MutableLiveData<Event<Boolean>>()
    val orderFinishedEvent: LiveData<Event<Boolean>> get() = orderFinished

    private val help = MutableLiveData<Event<Boolean>>()
    val helpEvent: LiveData<Event<Boolean>> get() = help
    /**
     * Posts true on each call, like requestHistory and requestPayInfo below. Each has its own
     * stream, so observers of one never see the others.
     */
    fun requestHelp() = help.setValue(Event(true))

    private val history = MutableLiveData<Event<Boolean>>()
    val historyEvent: LiveData<Event<Boolean>> get() = history
    fun requestHistory() = history.setValue(Event(true))

    private val payInfo = MutableLiveData<Event<Boolean>>()
    val payInfoEvent: LiveData<Event<Boolean>> get() = payInfo
    fun requestPayInfo() = payInfo.setValue(Event(true))

    private val overlayClosed = MutableLiveData<Event<Boolean>>()
    val overlayClosedEvent: LiveData<Event<Boolean>> get() = overlayClosed

    private val scanNext = MutableLiveData<Event<Boolean>>()
    val scanNextEvent: LiveData<Event<Boolean>> get() = scanNext

    private val codeInfo = MutableLiveData<Event<Boolean>>()
    val codeInfoEvent: LiveData<Event<Boolean>> get() = codeInfo

    // The marks sheet's hand-over result (it sets it as setDeliveryResult(success)): the result sheet
    val deliveryResultEvent: LiveData<Event<Boolean>> get() = deliveryResult

    private val filterEnabled = MutableLiveData<Event<Boolean>>()
    val filterEnabledEvent: LiveData<Event<Boolean>> get() = filterEnabled

    private val adjustResize = MutableLiveData<Event<Boolean>>()
    val adjustResizeEvent: LiveData<Event<Boolean>> get() = adjustResize

    private val hideKeyboard = MutableLiveData<Event<Boolean>>()
    val hideKeyboardEvent: LiveData<Event<Boolean>> get() = hideKeyboard

    private val statusBarColor = MutableLiveData<Event<Int>>()
    val statusBarColorEvent: LiveData<Event<Int>> get() = statusBarColor

    private val lightStatusBar = MutableLiveData<Event<Boolean>>()
    val lightStatusBarEvent: LiveData<Event<Boolean>> get() = lightStatusBar

    // A send that checks the connection first; the host then requests it
    private val send = MutableLiveData<Event<Boolean>>()
    val sendEvent: LiveData<Event<Boolean>> get() = send
    /**
     * Uses a stream separate from sendTrigger, so send and requestSend reach different observers.
     */
    fun send() = send.setValue(Event(true))

    private val errorMessage = MutableLiveData<Event<String>>()
    val errorMessageEvent: LiveData<Event<String>> get() = errorMessage

    private val hideToast = MutableLiveData<Event<Boolean>>()
    val hideToastEvent: LiveData<Event<Boolean>> get() = hideToast

    // The toolbar's account button
    private val accountsRequest = MutableLiveData<Event<Boolean>>()
    /**
     * Posted only by requestAccounts. It is unrelated to onAccountsChanged, which posts a
     * LoginState instead.
     */
    fun getAccountsRequest(): LiveData<Event<Boolean>> = accountsRequest
    fun requestAccounts() = accountsRequest.setValue(Event(true))

    // An alert closed: the camera scans again
    fun onAlertResult(result: Boolean) = setScanEnabled(result)
    // No connection: the host's alert says so
    fun onOffline() = setAlertState(AlertState(message = ""))
    // The camera checks its permission again
    fun onPermissionsResult() = requestPermissionCheck()
    /**
     * Same as requestReload. With openMainScreen and refreshEvent, several names lead to the one
     * reloadTrigger stream.
     */
    fun refresh() = requestReload()
}
