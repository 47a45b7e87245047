package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import com.zaldelin.scanner.Resources
import com.zaldelin.scanner.ui.states.CameraType
import java.io.Serializable
import x0.t_2

abstract class ActionDirections private constructor() {
    private data class ActionInfoFragmentToCameraFragment(
        val type: CameraType
    ) : t_2 {
        // Navigation action id
        override fun a(): Int = Resources.Id.actionInfoFragmentToCameraFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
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
        fun actionToCameraFragment(type: CameraType): t_2 =
            ActionInfoFragmentToCameraFragment(type)
    }
}
