/*
 * Renders the pages of a PDF into bitmaps as wide as the screen, for a preview. openDocument must
 * run first. It opens the file read-only, sizes every page from page 0, fills pages with one null
 * slot per page, then publishes the height. selectPage renders a page on a single-thread executor,
 * stores it in pages and the pool, and publishes its index as an Event. onCleared closes the
 * renderer and the executor.
 */
package app.viewmodel

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.Size
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import logging.CrashReporter
import app.ui.common.DateFormats
import app.ui.common.getScreenSize
import event.Event
import com.zaldelin.scanner.ScannerApp
import com.zaldelin.scanner.models.contract.data.PdfPagePool
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PdfPreviewViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {
  private var renderer: PdfRenderer? = null
  private var renderDispatcher: ExecutorCoroutineDispatcher? = null
  var file: File? = null
  private var currentPage: Int = 0
  /**
   * Every page is rendered into a bitmap of this one size.
   */
  private var pageSize = Size(0, 0)
  private val pool: PdfPagePool = PdfPagePool()

  override fun onCleared() {
    super.onCleared()
    renderer?.close()
    renderDispatcher?.close()
  }

  val pages = mutableListOf<Bitmap?>()

  private val _pageLive = MutableLiveData<Event<Int>>()
  val pageLive: LiveData<Event<Int>>
    get() = _pageLive
  private val _heightLive = MutableLiveData<Event<Int>>()
  val heightLive: LiveData<Event<Int>>
    get() = _heightLive

  private fun drawPage(renderer: PdfRenderer, page: Int, size: Size): Bitmap {
    val rendererPage = renderer.openPage(page)
    val bitmap =
      Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
    rendererPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
    rendererPage.close()
    return bitmap
  }

  fun selectPage(page: Int) {
    currentPage = page
    // A page the pool already holds is announced at once, before the fresh render below replaces
    // it.
    if (pool[page] != null) {
      _pageLive.value = Event(page)
    }
    if (renderDispatcher == null) {
      // The single thread serializes rendering, because a PdfRenderer allows only one open page at
      // a time.
      renderDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    }
    viewModelScope.launch {
      try {
        val bitmap = withContext(renderDispatcher!!) {
          drawPage(renderer!!, page, pageSize)
        }
        // Drop the result if the user has already moved far away from this page
        if (abs(currentPage - page) > 5) {
          return@launch
        }
        // The callback takes an index from the pool and clears that slot in pages.
        pool.put(page, bitmap) { pages[it] = null }
        pages[page] = bitmap
        withContext(Dispatchers.Main) {
          _pageLive.value = Event(page)
        }
      } catch (e: IOException) {
        CrashReporter.log(e.message)
      }
    }
  }

  fun openDocument(path: String) {
    val app = ScannerApp.getInstance()!!
    val screenSize = getScreenSize(app)

    viewModelScope.launch(Dispatchers.IO) {
      // A second call reuses the open renderer and only republishes the known height.
      if (renderer != null) {
        _heightLive.postValue(Event(pageSize.height))
        return@launch
      }
      try {
        file = File(path)
        renderer = PdfRenderer(
          ParcelFileDescriptor.open(
            file!!,
            ParcelFileDescriptor.MODE_READ_ONLY
          )
        )
        val count = renderer!!.pageCount
        pages.clear()
        if (count > 0) {
          val page = renderer?.openPage(0)
          if (page != null) {
            val width = screenSize.x - DateFormats.dpToPx(32)
            // The height keeps page 0's aspect ratio. For a 612x792 page and a width of 1048 px,
            // the height is 792*1048/612 = 1356 after integer division.
            val height = page.height * width / page.width
            page.close()
            pageSize = Size(width, height)
          }
          // One null slot per page lets selectPage write pages[page] by index. If count is zero,
          // pages stays empty and pageSize stays 0x0.
          repeat(count) { pages += null }
        }
        withContext(Dispatchers.Main) {
          _heightLive.value = Event(pageSize.height)
        }
      } catch (e: IOException) {
        CrashReporter.log(e.message)
      }
    }
  }
}
