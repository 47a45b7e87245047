/*
 * Offers the three navigation actions that leave the payment-type screen, and each one pairs a
 * fixed action resource id with a one-argument Bundle. Callers obtain them only through the
 * companion factories, which return the NavDirections interface and keep the private data classes
 * hidden behind it. Each getArguments builds a new Bundle on every call. It picks putParcelable or
 * putSerializable by checking the argument's declared class, so a given argument class is always
 * stored the same way.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zaldelin.scanner.R
import com.zaldelin.scanner.models.contract.data.Customer
import com.zaldelin.scanner.models.contract.data.screenhelper.DeliveryInfoWrapper
import com.zaldelin.scanner.models.contract.data.screenhelper.QrWrapper
import java.io.Serializable

abstract class OrderPaymentTypeFragmentDirections private constructor() {
    /**
     * Carries a QrWrapper under the key "state", and its equality and hashCode come from that
     * single field.
     */
    private data class ActionToQROrderFragment(
        val state: QrWrapper
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_orderPaymentTypeFragment_to_QROrderFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable wins when a class implements both interfaces. For example, a QrWrapper
            // that is both Parcelable and Serializable goes through putParcelable and never
            // reaches putSerializable.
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

        override fun toString(): String = "ActionOrderPaymentTypeFragmentToQROrderFragment(state=$state)"
    }

    /**
     * Writes the customer under "customer", the key that InputSumFragmentArgs.fromBundle requires,
     * so renaming either side breaks that screen's argument parsing.
     */
    private data class ActionToInputSumFragment(
        val customer: Customer
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_orderPaymentTypeFragment_to_inputSumFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Customer::class.java)) {
                result.putParcelable("customer", this.customer as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Customer::class.java)) {
                result.putSerializable("customer", this.customer as Serializable)
            } else {
                throw UnsupportedOperationException(Customer::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override fun toString(): String = "ActionOrderPaymentTypeFragmentToInputSumFragment(customer=$customer)"
    }

    /**
     * Writes the wrapper under "deliveryInfo", the same key that
     * OrderPaymentTypeFragmentArgs.fromBundle reads.
     */
    private data class ActionToConfirmRefillFragment(
        val deliveryInfo: DeliveryInfoWrapper
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_orderPaymentTypeFragment_to_confirmRefillFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DeliveryInfoWrapper::class.java)) {
                result.putParcelable("deliveryInfo", this.deliveryInfo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeliveryInfoWrapper::class.java)) {
                result.putSerializable("deliveryInfo", this.deliveryInfo as Serializable)
            } else {
                // Reached only when DeliveryInfoWrapper implements neither interface. The failure
                // then comes when the arguments are requested, not when the action is created.
                throw UnsupportedOperationException(DeliveryInfoWrapper::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override fun toString(): String = "ActionOrderPaymentTypeFragmentToConfirmRefillFragment(deliveryInfo=$deliveryInfo)"
    }

    /**
     * Each factory only wraps its argument, and no Bundle is built until getArguments is called.
     */
    companion object {
        fun actionToQROrder(state: QrWrapper): NavDirections = ActionToQROrderFragment(state)

        fun actionToInputSum(customer: Customer): NavDirections = ActionToInputSumFragment(customer)

        fun actionToConfirmRefill(deliveryInfo: DeliveryInfoWrapper): NavDirections =
                ActionToConfirmRefillFragment(deliveryInfo)
    }
}
