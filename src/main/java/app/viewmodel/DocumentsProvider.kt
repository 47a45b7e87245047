package app.viewmodel

import android.net.Uri
import com.zaldelin.scanner.ScannerApp
import java.io.File

// Writes a received document into a folder of the app's files and gives its Uri
object DocumentsProvider {
    fun createDocument(app: ScannerApp, dir: String, filesDir: File, bytes: ByteArray): Uri? {
        val folder = File(filesDir, dir)
        if (!folder.exists() && !folder.mkdirs()) {
            return null
        }
        val file = File(folder, "${System.currentTimeMillis()}.pdf")
        file.writeBytes(bytes)
        return Uri.fromFile(file)
    }
}
