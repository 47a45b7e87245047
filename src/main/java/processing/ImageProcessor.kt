package processing

import androidx.camera.core.ImageProxy

/**
 * Reads camera frames handed on by the camera's image analysis.
 */
interface ImageProcessor {
    fun process(image: ImageProxy)

    fun stop()
}
