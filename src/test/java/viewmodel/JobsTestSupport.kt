/*
 * Helpers for the view model tests. signIn activates a profile from a login call, result waits for
 * a LiveData of one-shot events to give a settled answer, and frame renders a code as a bitmap for
 * the processors to read.
 */
package viewmodel

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.remote.ContractSync
import app.remote.ScannerRemote
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import event.Event
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import resource.ApiResource
import resource.LoadState

fun signIn(login: String, password: String) = runBlocking {
    ContractSync.activateProfile(ScannerRemote.login(login, password))
}

// The first answer that is no longer loading, as the screen would take it
fun <T> LiveData<Event<ApiResource<T>>>.result(): ApiResource<T> {
    val seen = mutableListOf<ApiResource<T>>()
    // Content is taken through getContentIfNotHandled, so an event already handled by another
    // observer is not seen here.
    val observer = Observer<Event<ApiResource<T>>> { event -> event.getContentIfNotHandled()?.let(seen::add) }
    observeForever(observer)
    try {
        // Up to 500 rounds, each idling the main looper and then sleeping 10 ms, about 5 seconds
        // of sleep, before failing with no answer.
        repeat(500) {
            seen.firstOrNull { it.status != LoadState.LOADING }?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    } finally {
        // Runs on the early return and on the timeout alike, so no observer is left attached.
        removeObserver(observer)
    }
    throw AssertionError("no answer")
}

// A camera frame showing the code: black modules on white, with a quiet zone around
fun frame(text: String, format: BarcodeFormat, width: Int = 300, height: Int = 300): Bitmap {
    val matrix = MultiFormatWriter().encode(text, format, width, height)
    val margin = 40
    // With a margin of 40 on each side, a 300-wide matrix gives a 380-pixel-wide bitmap, all white
    // before any module is drawn.
    val pixels = IntArray((matrix.width + 2 * margin) * (matrix.height + 2 * margin)) { Color.WHITE }
    for (y in 0 until matrix.height) for (x in 0 until matrix.width) {
        // Each set module is shifted by the margin in both directions into the row-major pixel
        // array.
        if (matrix.get(x, y)) pixels[(y + margin) * (matrix.width + 2 * margin) + x + margin] = Color.BLACK
    }
    return Bitmap.createBitmap(pixels, matrix.width + 2 * margin, matrix.height + 2 * margin, Bitmap.Config.ARGB_8888)
}
