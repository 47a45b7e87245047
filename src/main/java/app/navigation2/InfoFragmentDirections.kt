/*
 * Offers the one navigation action from InfoFragment to the camera fragment, and the action
 * carries a CameraType. The class cannot be instantiated, so callers go through the companion
 * factory. getArguments builds a fresh Bundle on each call.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import com.zaldelin.scanner.R
import com.zaldelin.scanner.ui.states.CameraType
import java.io.Serializable
import androidx.navigation.NavDirections

abstract class InfoFragmentDirections private constructor() {
    private data class ActionInfoFragmentToCameraFragment(
        val type: CameraType
    ) : NavDirections {
        // Navigation action id
        override fun getActionId(): Int = R.id.actionInfoFragmentToCameraFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is tried first, so a type that implements both interfaces is stored with
            // putParcelable. Any enum lands in the Serializable branch, because every enum is
            // Serializable.
            if (Parcelable::class.java.isAssignableFrom(CameraType::class.java)) {
                result.putParcelable("type", this.type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CameraType::class.java)) {
                result.putSerializable("type", this.type as Serializable)
            } else {
                throw UnsupportedOperationException(CameraType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionToCameraFragment(type: CameraType): NavDirections =
            ActionInfoFragmentToCameraFragment(type)
    }
}
