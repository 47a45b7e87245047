// The start: runs the app under Robolectric, its host here, against the stand-in server, and prints what it shows.
// Run it with the README's start command (mvn -q test -Dtest=Start).
package stubs

import com.zaldelin.scanner.ScannerApp
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val server = StubServer.start()
        runBlocking { server.pointPrefs() }
        val app = RuntimeEnvironment.getApplication() as ScannerApp
        println("Started ${app.javaClass.name} (${app.packageName}) against the stand-in server at ${server.url}")
        server.stop()
    }
}
