/*
 * Inflates every generated binding class of app.binding without a parent under Robolectric, inside
 * a themed AppCompatActivity, and collects the root cause of each one that fails. Fragment hosts
 * in the layouts get plain fragments, so only the views and their types are checked.
 */
package app.binding

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.zaldelin.scanner.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsInflateTest {

    @Test
    fun everyBindingFindsItsViewsInItsLayout() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before create(), so the layouts' theme attributes resolve when they are
        // inflated.
        controller.get().setTheme(R.style.Theme_Scanner)
        val activity = controller.create().get()
        // the hosts of main_screen stay empty: the navigation graphs are not what this test reads
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String) = Fragment()
        }
        val inflater = activity.layoutInflater
        // The class directory is found from FragmentCameraBinding's own class file, so the
        // bindings must sit on disk as separate files.
        val dir = File(FragmentCameraBinding::class.java.getResource("FragmentCameraBinding.class")!!.toURI()).parentFile!!
        // Names with '$' are nested or synthetic classes, which have no static inflate of their
        // own.
        val classes = dir.list()!!.filter { !it.contains('$') }.map { Class.forName("app.binding." + it.removeSuffix(".class")) }
        // The count is fixed: adding or removing a layout changes it and needs this number
        // updated.
        assertEquals(50, classes.size)
        // bind() throws when the layout lacks a view the binding needs, or holds it under another type
        val failures = classes.mapNotNull { type ->
            val inflate = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            try {
                // A null parent with attach false inflates each layout on its own, as a fragment's
                // first inflation would.
                inflate.invoke(null, inflater, null, false)
                null
            } catch (e: InvocationTargetException) {
                "${type.simpleName}: ${generateSequence(e.targetException) { it.cause }.last()}"
            }
        }
        // Comparing with an empty list makes a failure list every broken binding at once, not only
        // the first.
        assertEquals(emptyList<String>(), failures)
    }
}
