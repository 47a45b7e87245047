package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import com.zaldelin.scanner.Resources
import com.zaldelin.scanner.models.contract.data.screenhelper.CheckWrapper
import java.io.Serializable
import x0.t_2

abstract class ActionOrderAcceptFragmentDirections private constructor() {
    private data class ActionOrderAcceptFragmentToCheckDataFragment(
        val check: CheckWrapper
    ) : t_2 {
        // Navigation action id
        override fun a(): Int = Resources.Id.actionOrderAcceptFragmentToCheckDataFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(CheckWrapper::class.java)) {
                result.putParcelable("check", this.check as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CheckWrapper::class.java)) {
                result.putSerializable("check", this.check as Serializable)
            } else {
                throw UnsupportedOperationException(CheckWrapper::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionToCheckDataFragment(check: CheckWrapper): t_2 =
            ActionOrderAcceptFragmentToCheckDataFragment(check)
    }
}
