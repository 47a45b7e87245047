/*
 * Builds the single navigation request from the payment type screen to the camera, passing a
 * CameraType under the key "type".
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zaldelin.scanner.R
import com.zaldelin.scanner.ui.states.CameraType
import java.io.Serializable

abstract class PaymentTypeDirections private constructor() {
  private class ToCameraAction(
    private val type: CameraType
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_paymentTypeFragment_to_cameraFragment

    /**
     * CameraType is stored as Parcelable when its class implements that interface, otherwise as
     * Serializable, which covers the enum case. Any other type throws at this call, not when
     * toCamera builds the action.
     */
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

    /**
     * Hash and equality follow the type alone, so two requests for the same CameraType are equal.
     */
    override fun hashCode(): Int {
      return type.hashCode()
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ToCameraAction) {
        return false
      }
      return type == other.type
    }

    override fun toString(): String = "ActionPaymentTypeFragmentToCameraFragment(type=" + type + ")"
  }

  companion object {
    fun toCamera(type: CameraType): NavDirections = ToCameraAction(type)
  }
}
