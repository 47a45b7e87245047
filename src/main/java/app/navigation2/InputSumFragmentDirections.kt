/*
 * Builds the one navigation action out of the input-sum screen, which carries a CheckWrapper under
 * the key "check". Callers get it only through actionToCheckData, because the outer class has a
 * private constructor and the action class is private.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zaldelin.scanner.R
import com.zaldelin.scanner.models.contract.data.screenhelper.CheckWrapper
import java.io.Serializable

abstract class InputSumFragmentDirections private constructor() {
    /**
     * Being a data class, two actions built from equal check values compare equal and share a
     * hashCode.
     */
    private data class ActionToCheckDataFragment(
        val check: CheckWrapper
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_inputSumFragment_to_checkDataFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is tested first, so a type that implements both interfaces is stored with
            // putParcelable. A type that implements neither makes this method throw instead of
            // returning a Bundle.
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

        override fun toString(): String = "ActionInputSumFragmentToCheckDataFragment(check=$check)"
    }

    companion object {
        fun actionToCheckData(check: CheckWrapper): NavDirections =
                ActionToCheckDataFragment(check)
    }
}
