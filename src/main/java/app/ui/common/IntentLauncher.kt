/*
 * Starts system activities from the application context: opening a URL, the settings screen, and
 * share choosers for a URI, a PDF or plain text. Every launch adds FLAG_ACTIVITY_NEW_TASK, which
 * Android requires when an activity is started from a non-activity context. For URI and PDF
 * shares, queryActivities lists the packages that resolve the chooser, and each one is granted
 * read access to the URI before the chooser starts.
 */
package app.ui.common

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.Settings
import com.zaldelin.scanner.ScannerApp

object IntentLauncher {

    /**
     * Android 13 and later take the flags as a ResolveInfoFlags object; older versions use the int
     * overload.
     */
    private fun queryActivities(intent: Intent): List<ResolveInfo> {
        return ScannerApp.getContext()!!.packageManager.run {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong()))
            } else {
                @Suppress("DEPRECATION")
                queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            }
        }
    }

    fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            ScannerApp.getContext()!!.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    fun openSettings() {
        val context = ScannerApp.getContext()!!
        context.startActivity(Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun shareUri(uri: Uri) {
        val context = ScannerApp.getContext()!!
        val intent = Intent(Intent.ACTION_SEND)
        intent.type="application/text"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        val chooser = Intent.createChooser(intent, null)
        // Granting before startActivity lets a chosen app read the URI as soon as it starts.
        queryActivities(chooser).forEach { info ->
            context.grantUriPermission(info.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    fun sharePdf(uri: Uri) {
        val context = ScannerApp.getContext()!!
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "application/pdf"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        val chooser = Intent.createChooser(intent, null)
        queryActivities(chooser).forEach { info ->
            context.grantUriPermission(info.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    fun shareText(text: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        val chooser = Intent.createChooser(intent, null)
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ScannerApp.getContext()!!.startActivity(chooser)
    }
}
