/*
 * Renders text as a square QR code bitmap on the IO dispatcher, mapping each cell of the encoded
 * matrix to one pixel.
 */
package app.remote

import android.graphics.Bitmap
import android.graphics.Color
import com.zaldelin.scanner.R
import com.zaldelin.scanner.ScannerApp
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object QrCodeGenerator {
    suspend fun generateQrCode(
        content: String,
        colored: Boolean = true,
        size: Int = 1000
    ): Bitmap = withContext(Dispatchers.IO) {
        // The bitmap is size by size pixels, so the default gives a 1000 by 1000 image.
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        // When colored is true, the app instance must exist, because the non-null assertion throws
        // otherwise. When it is false, plain white is used.
        val backgroundColor = if (colored) ScannerApp.getInstance()!!.getColor(R.color.qr_background) else Color.WHITE
        val moduleColor = Color.BLACK
        val writer = MultiFormatWriter()
        // The matrix is requested at the bitmap's width and height, so both loops read it with the
        // same coordinates.
        val matrix = writer.encode(content, BarcodeFormat.QR_CODE, size, size)
        // Set modules are drawn black, all others in the background colour
        for (x in 0 until size) for (y in 0 until size) bitmap.setPixel(
            x,
            y,
            (if (matrix.get(x, y)) moduleColor else backgroundColor)
        )
        // Returned as the withContext result once every pixel is set.
        bitmap
    }
}
