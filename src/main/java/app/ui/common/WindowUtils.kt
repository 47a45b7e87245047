/*
 * Assorted UI helpers: showing and hiding the soft keyboard through the window insets controller,
 * screen size by API level, ru count wording, hint and tint colors, feature switches, the bundled
 * server list and profile labels. The keyboard helpers post their work to the view, so it runs
 * after pending layout and focus changes.
 */
package app.ui.common

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Point
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.ImageViewCompat
import com.zaldelin.scanner.R
import com.zaldelin.scanner.ScannerApp
import com.zaldelin.scanner.models.contract.data.esign.Profile
import com.google.android.material.textfield.TextInputLayout
import java.util.Properties

fun showKeyboard(window: Window, view: EditText) {
    view.post {
        view.requestFocus()
        view.setSelection(view.text.toString().length)
        WindowCompat.getInsetsController(window, view)?.show(WindowInsetsCompat.Type.ime())
    }
}

/**
 * A view that is not laid out, or has a layout pending, waits for its next layout pass; the
 * listener removes itself, so the keyboard is shown once.
 */
fun showKeyboardWhenReady(window: Window, view: EditText) {
    if (!view.isLaidOut || view.isLayoutRequested) {
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                showKeyboard(window, view)
            }
        })
    } else {
        showKeyboard(window, view)
    }
}

fun hideKeyboard(window: Window, view: View) {
    view.clearFocus()
    view.post {
        WindowCompat.getInsetsController(window, view)?.hide(WindowInsetsCompat.Type.ime())
    }
}

@Suppress("DEPRECATION")
@RequiresApi(Build.VERSION_CODES.R)
private fun getWindowScreenSize(context: Context) = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).let { manager ->
    val metrics = manager.currentWindowMetrics
    metrics.bounds
}.let { bounds ->
    val res = Point()
    res.set(bounds.width(), bounds.height())
    res
}

@RequiresApi(Build.VERSION_CODES.HONEYCOMB_MR2)
@Suppress("DEPRECATION")
private fun getRealScreenSize(context: Context) = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).let { manager ->
    val display = manager.defaultDisplay
    val res = Point()
    display.getRealSize(res)
    res
}

/**
 * API 30 and later use the current window bounds, older versions the display's real size; both
 * count the system bar areas.
 */
fun getScreenSize(context: Context) =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        getWindowScreenSize(context)
    else
        getRealScreenSize(context)

/**
 * The last two digits decide the ending: 11-14 give ов; otherwise a last digit of 1 gives none,
 * 2-4 give а, and the rest give ов. For example, 21 stays bare and 112 gets ов. Negative counts
 * keep their sign under %, so -1 falls to ов.
 */
fun pluralizeRu(count: Int, name: String): String {
    val last = count % 10
    val lastTwo = count % 100
    return when {
        lastTwo in 11..14 -> "$count ${name}ов"
        last == 1 -> "$count $name"
        last in 2..4 -> "$count ${name}а"
        else -> "$count ${name}ов"
    }
}

fun TextInputLayout.setErrorHintColor(on: Boolean) {
    defaultHintTextColor = if (on)
        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.hint_highlighted))
    else
        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.hint_normal))
}

fun getProperties(context: Context? = null): Properties? = null

/**
 * Reads servers.properties from the app assets and closes the stream after loading; a missing
 * asset throws.
 */
fun loadServers() =
    ScannerApp.getContext()!!.assets.open("servers.properties").use {
        Properties().apply { load(it) }
    }

fun isAuthorAllowed(author: String) = false
fun isFeatureEnabled() = true
/**
 * Both derived flags follow isFeatureEnabled, so changing it flips them together.
 */
fun isFeatureDisabled() = !isFeatureEnabled()
fun isSettingsAvailable() = isFeatureEnabled()

/**
 * color is a color resource id, resolved through the view's context.
 */
fun AppCompatImageView.setTint(color: Int) =
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, color)))

/**
 * Known user types give a localized label, a bullet and the customer id or sipName (empty when
 * sipInfo is null); any other type gives an empty string.
 */
fun Profile.getUserTypeLabel() = when(userType) {
    "CONSULTANT" -> ScannerApp.getContext()!!.getString(R.string.consultant) + " • ${customerId}"
    "POSEMPLOYEE" -> ScannerApp.getContext()!!.getString(R.string.pos_employee) + " • ${sipInfo?.sipName ?: ""}"
    "EMPLOYEE" -> ScannerApp.getContext()!!.getString(R.string.employee) + " • ${customerId}"
    else -> ""
}
