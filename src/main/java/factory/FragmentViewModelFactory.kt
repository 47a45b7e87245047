/*
 * Creates view models for a fragment or an activity. The secondary constructors supply the
 * saved-state owner and its default arguments. create builds the requested class by reflection,
 * passing the owner's SavedStateHandle when the class has a public constructor taking one.
 */
package factory

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Builds the app's view models, each with the SavedStateHandle of its owner (a fragment or the activity).
 */
class FragmentViewModelFactory(owner: SavedStateRegistryOwner, defaultArgs: Bundle?) :
    AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    constructor(fragment: Fragment) : this(fragment, fragment.arguments)

    constructor(activity: ComponentActivity) : this(activity, activity.intent?.extras)

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        try {
            modelClass.getConstructor(SavedStateHandle::class.java).newInstance(handle)
        } catch (e: NoSuchMethodException) {
            // Without that constructor, the public no-argument one is used; a class with neither
            // fails here with NoSuchMethodException.
            modelClass.getConstructor().newInstance()
        }
}
