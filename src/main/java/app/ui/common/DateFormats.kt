/*
 * Shared ru-RU date and time formatters plus dp-to-px conversion by the current screen density.
 */
package app.ui.common

import android.util.DisplayMetrics
import com.zaldelin.scanner.ScannerApp
import java.text.SimpleDateFormat
import java.util.Locale

object DateFormats {
    val instance: DateFormats
        get() = this

    private val locale = Locale("ru", "RU")
    val dotDateFormat = SimpleDateFormat("dd.MM.yyyy", locale)
    val textDateFormat = SimpleDateFormat("dd MMM yyyy", locale)
    val isoDateFormat = SimpleDateFormat("yyyy-MM-dd", locale)
    val timeFormat = SimpleDateFormat("HH:mm:ss", locale)

    /**
     * Scales by densityDpi over the 160 dpi baseline, e.g. 10 dp at 480 dpi gives 30 px; the Int
     * overload truncates, so 5 dp at 420 dpi gives 13.
     */
    fun dpToPx(dp: Float): Float =
        dp * (getDensity() / DisplayMetrics.DENSITY_DEFAULT)
    fun dpToPx(dp: Int): Int =
        (dp * (getDensity() / DisplayMetrics.DENSITY_DEFAULT)).toInt()

    private fun getDensity() = ScannerApp.getContext()!!.resources.displayMetrics.densityDpi.toFloat()
}
