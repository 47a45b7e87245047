/*
 * Provides the single action from OrderAcceptFragment to the check data fragment, packing a
 * CheckWrapper under the key "check". The destination must read that same key. Because the action
 * is a data class, two actions built from equal wrappers compare equal.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import com.zaldelin.scanner.R
import com.zaldelin.scanner.models.contract.data.screenhelper.CheckWrapper
import java.io.Serializable
import androidx.navigation.NavDirections

abstract class OrderAcceptFragmentDirections private constructor() {
    private data class ActionOrderAcceptFragmentToCheckDataFragment(
        val check: CheckWrapper
    ) : NavDirections {
        // Navigation action id
        override fun getActionId(): Int = R.id.actionOrderAcceptFragmentToCheckDataFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable wins over Serializable when both apply. If neither applies, building the
            // Bundle throws when navigation asks for the arguments, not when the action is
            // created.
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
        fun actionToCheckDataFragment(check: CheckWrapper): NavDirections =
            ActionOrderAcceptFragmentToCheckDataFragment(check)
    }
}
