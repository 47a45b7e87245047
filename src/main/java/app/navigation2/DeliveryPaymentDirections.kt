/*
 * Builds the two navigation requests that leave the check-data screen. One goes to choosing a
 * payment type and carries delivery info; the other goes to the QR account screen and carries a QR
 * state. Each action bundles its single argument under a fixed key when arguments are requested,
 * and compares and hashes by that argument alone. Only the companion factories create them,
 * exposing plain NavDirections.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zaldelin.scanner.R
import com.zaldelin.scanner.models.contract.data.screenhelper.DeliveryInfoWrapper
import com.zaldelin.scanner.models.contract.data.screenhelper.QrWrapper
import java.io.Serializable

abstract class DeliveryPaymentDirections private constructor() {
  private class ToOrderPaymentTypeAction(
    private val deliveryInfo: DeliveryInfoWrapper
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_checkDataFragment_to_orderPaymentTypeFragment

    /**
     * The storage kind is chosen from DeliveryInfoWrapper's declared class, with Parcelable tried
     * before Serializable. The key "deliveryInfo" must match what the receiving screen reads.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(DeliveryInfoWrapper::class.java)) {
        result.putParcelable("deliveryInfo", this.deliveryInfo as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DeliveryInfoWrapper::class.java)) {
        result.putSerializable("deliveryInfo", this.deliveryInfo as Serializable)
      } else {
        // This is reached only when the wrapper type implements neither interface; enums pass
        // through the Serializable branch.
        throw UnsupportedOperationException(DeliveryInfoWrapper::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun hashCode(): Int {
      return deliveryInfo.hashCode()
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ToOrderPaymentTypeAction) {
        return false
      }
      return deliveryInfo == other.deliveryInfo
    }

    override fun toString(): String =
        "ActionCheckDataFragmentToOrderPaymentTypeFragment(deliveryInfo=" + deliveryInfo + ")"
  }

  private class ToQrAccountAction(
    private val state: QrWrapper
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_checkDataFragment_to_QRAccountFragment

    /**
     * The argument travels under the key "state", so the receiving screen must read it by that
     * name.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(QrWrapper::class.java)) {
        result.putParcelable("state", this.state as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(QrWrapper::class.java)) {
        result.putSerializable("state", this.state as Serializable)
      } else {
        throw UnsupportedOperationException(QrWrapper::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun hashCode(): Int {
      return state.hashCode()
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ToQrAccountAction) {
        return false
      }
      return state == other.state
    }

    override fun toString(): String = "ActionCheckDataFragmentToQRAccountFragment(state=" + state +
        ")"
  }

  companion object {
    fun toOrderPaymentType(deliveryInfo: DeliveryInfoWrapper): NavDirections =
        ToOrderPaymentTypeAction(deliveryInfo)

    fun toQrAccount(state: QrWrapper): NavDirections = ToQrAccountAction(state)
  }
}
