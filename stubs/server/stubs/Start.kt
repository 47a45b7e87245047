// The start: runs the app under Robolectric, its host here, against the stand-in server, and prints what it shows.
// Run it with the README's start command (mvn -q test -Dtest=Start).
package stubs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.zaldelin.scanner.R
import com.zaldelin.scanner.ScannerApp
import com.zaldelin.scanner.ui.await
import com.zaldelin.scanner.ui.activities.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val server = StubServer.start()
        runBlocking { server.pointPrefs() }
        val app = RuntimeEnvironment.getApplication() as ScannerApp
        println("Started ${app.javaClass.name} (${app.packageName}) against the stand-in server at ${server.url}")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // MainActivity chooses login or home once the saved session is read: the looper runs until it has chosen
        val navController = activity.findNavController(R.id.content_container)
        val destination = await { navController.currentDestination?.takeIf { it.id != R.id.stubFragment } }
        ShadowLooper.idleMainLooper()
        println("First screen: ${destination.label} (${activity.resources.getResourceEntryName(destination.id)})")
        val host = activity.supportFragmentManager.findFragmentById(R.id.content_container) as NavHostFragment
        host.childFragmentManager.primaryNavigationFragment?.view?.let { texts(it) }?.forEach { println("  $it") }
        server.stop()
    }
}

private fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
