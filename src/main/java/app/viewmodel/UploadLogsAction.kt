package app.viewmodel

import android.net.Uri
import resource.ApiResource

// Hands the log file's content Uri to the view model's export result, which the host shares
class UploadLogsAction(vm: ScannerViewModel, uri: Uri) {
    init {
        vm.setExportResult(ApiResource.success(uri))
    }
}
