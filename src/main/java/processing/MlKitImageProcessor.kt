package processing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageFormat
import androidx.camera.core.ImageProxy
import barcode.ScanResult
import com.google.mlkit.common.MlKitException
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.LuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer

/**
 * Reads the barcodes of the given ML Kit formats (Barcode.FORMAT_* flags) in camera frames and reports each one.
 * ML Kit's own decoder runs only on a device, so the frames are decoded by zxing.
 */
class MlKitImageProcessor(
    context: Context,
    formats: Int,
    private val onResult: (ScanResult) -> Unit
) : ImageProcessor {

    private val reader = MultiFormatReader().apply {
        setHints(mapOf(
            DecodeHintType.POSSIBLE_FORMATS to FORMATS.filterKeys { formats and it != 0 }.values.toList(),
            DecodeHintType.TRY_HARDER to true
        ))
    }
    private var isStopped = false

    // The luminance of a frame is its first (Y) plane
    override fun process(image: ImageProxy) {
        image.use {
            if (it.format != ImageFormat.YUV_420_888) {
                throw MlKitException("Unsupported image format: ${it.format}", MlKitException.INVALID_ARGUMENT)
            }
            val plane = it.planes[0]
            val bytes = ByteArray(plane.buffer.remaining()).also { data -> plane.buffer.get(data) }
            val source = PlanarYUVLuminanceSource(bytes, plane.rowStride, it.height, 0, 0, it.width, it.height, false)
            decode(if (it.imageInfo.rotationDegrees % 180 == 0) source else upright(source))
        }
    }

    // A frame given a quarter turn, so that the bars of an upright 1D code run across its rows as they do on screen
    private fun upright(source: LuminanceSource): LuminanceSource {
        val matrix = source.matrix
        val rotated = ByteArray(matrix.size)
        for (y in 0 until source.height) for (x in 0 until source.width) {
            rotated[x * source.height + source.height - 1 - y] = matrix[y * source.width + x]
        }
        return PlanarYUVLuminanceSource(rotated, source.height, source.width, 0, 0, source.height, source.width, false)
    }

    fun processBitmap(bitmap: Bitmap) {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        decode(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))
    }

    private fun decode(source: LuminanceSource) {
        if (isStopped) return
        val result = try {
            reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
        } catch (e: ReaderException) {
            return
        } finally {
            reader.reset()
        }
        onResult(ScanResult(result.text))
    }

    override fun stop() {
        isStopped = true
    }

    companion object {
        private val FORMATS = mapOf(
            16 to BarcodeFormat.DATA_MATRIX,
            32 to BarcodeFormat.EAN_13,
            256 to BarcodeFormat.QR_CODE
        )
    }
}
