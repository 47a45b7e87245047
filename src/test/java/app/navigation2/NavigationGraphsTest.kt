/*
 * Inflates both navigation graphs with a provider that knows only graph and fragment destinations,
 * then checks every action id of the generated Directions classes. Each action must be found on a
 * graph or on one of its direct destinations, and its target destination must exist in at least
 * one graph, so a renamed or removed action fails here rather than on a tap.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import com.zaldelin.scanner.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class NavigationGraphsTest {

    @Test
    fun bothGraphsInflateAndHoldEveryActionOfTheDirections() {
        val context = RuntimeEnvironment.getApplication()
        val provider = NavigatorProvider()
        provider.addNavigator(NavGraphNavigator(provider))
        // The fragment navigator only creates destinations; navigate returns null and nothing
        // moves, which is enough for inflation.
        provider.addNavigator("fragment", object : Navigator<NavDestination>() {
            override fun createDestination() = NavDestination("fragment")
            override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, extras: Extras?) = null
            override fun popBackStack() = false
        })
        val graphs = listOf(R.xml.content_graph, R.xml.overlay_graph).map { NavInflater(context, provider).inflate(it) }

        // Every action class of the Directions in the build, made without its arguments: only its id is read.
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        // Every classpath root with an app/navigation2 directory is listed, so Directions classes
        // from each root are collected.
        val actionIds = javaClass.classLoader!!.getResources("app/navigation2").toList()
            .flatMap { File(it.toURI()).list()!!.toList() }
            .map { Class.forName("app.navigation2." + it.removeSuffix(".class")) }
            .filter { NavDirections::class.java.isAssignableFrom(it) && !it.isInterface }
            .map { (unsafe.allocateInstance(it) as NavDirections).actionId }
        // A lower bound keeps a scan that finds no classes from passing with an empty loop.
        assertTrue(actionIds.size >= 9)
        for (id in actionIds) {
            // A graph is iterable over its direct children, so the search covers actions on the
            // graph itself and on its top-level destinations, not those inside nested graphs.
            val action = graphs.flatMap { listOf(it) + it }.firstNotNullOfOrNull { it.getAction(id) }
            // The action's resource name becomes the failure message, naming the missing action.
            assertNotNull(context.resources.getResourceEntryName(id), action)
            assertTrue(graphs.any { it.findNode(action!!.destinationId) != null })
        }
    }
}
