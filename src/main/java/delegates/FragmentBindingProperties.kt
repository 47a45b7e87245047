/*
 * The delegate holds a fragment's view binding. Setting it stores the value and registers an
 * observer on the current view lifecycle that clears it on ON_DESTROY; reading it while empty
 * throws IllegalStateException. Each factory and extension here returns a new
 * FragmentBindingProperty.
 */
package delegates

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment's view binding: set in onCreateView, cleared when the fragment's view is destroyed.
 */
class FragmentBindingProperty<T : Any> : ReadWriteProperty<Fragment, T> {
    private var value: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        value ?: throw IllegalStateException("${property.name} is read while the view of $thisRef does not exist")

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
        // viewLifecycleOwner throws before the fragment's view is being created, so the value must
        // be set in onCreateView or later; each set adds another observer to that view's
        // lifecycle.
        thisRef.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) this.value = null
        })
    }
}

object FragmentBindingProperties {
    fun <T : Any> create(fragment: Fragment): ReadWriteProperty<Fragment, T> = FragmentBindingProperty()

    fun <T : Any> of(fragment: Fragment): ReadWriteProperty<Fragment, T> = create(fragment)

    fun <T : Any> autoCleared(fragment: Fragment): ReadWriteProperty<Fragment, T> = create(fragment)
}

fun <T : Any> Fragment.viewBinding(): ReadWriteProperty<Fragment, T> = FragmentBindingProperties.create(this)

fun <T : Any> Fragment.fragmentBinding(): ReadWriteProperty<Fragment, T> = viewBinding()

fun <T : Any> Fragment.autoCleared(): ReadWriteProperty<Fragment, T> = viewBinding()

fun <T : Any> Fragment.bindingDelegate(): ReadWriteProperty<Fragment, T> = viewBinding()

fun <T : Any> Fragment.bindingProperty(): ReadWriteProperty<Fragment, T> = viewBinding()

fun <T : Any> Fragment.bindings(): ReadWriteProperty<Fragment, T> = viewBinding()
