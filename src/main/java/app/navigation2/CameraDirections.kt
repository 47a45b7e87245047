/*
 * Builds the navigation requests that leave the camera screen for order acceptance, an order
 * error, or an order view. Each private action class pairs a fixed action id with one argument.
 * When arguments are requested, it packs that argument into a fresh Bundle under a fixed key.
 * Callers get the actions only through the companion factories, which return plain NavDirections.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zaldelin.scanner.R
import com.zaldelin.scanner.models.contract.data.partner.PartnerOrder
import com.zaldelin.scanner.models.contract.data.scanner.Order
import com.zaldelin.scanner.models.contract.data.screenhelper.OrderError
import java.io.Serializable

/**
 * The private constructor on an abstract class means no instance can exist, so the type serves
 * only as a namespace for the companion factories.
 */
abstract class CameraDirections private constructor() {
  private class ToOrderAcceptAction(
    private val order: PartnerOrder
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_cameraFragment_to_orderAcceptFragment

    /**
     * The branch is picked from PartnerOrder's declared class, not from the runtime object, so
     * every call takes the same path. Parcelable is tried first, so a type that implements both is
     * stored as Parcelable.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(PartnerOrder::class.java)) {
        result.putParcelable("order", this.order as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PartnerOrder::class.java)) {
        result.putSerializable("order", this.order as Serializable)
      } else {
        // Enums take the Serializable branch because every Kotlin enum is Serializable. This
        // throws only for a type that is neither, and only when arguments are requested, not when
        // the action is built.
        throw UnsupportedOperationException(PartnerOrder::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    /**
     * Equality and hash depend only on the wrapped order, so two actions built from equal orders
     * are interchangeable.
     */
    override fun hashCode(): Int {
      return order.hashCode()
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ToOrderAcceptAction) {
        return false
      }
      return order == other.order
    }

    override fun toString(): String = "ActionCameraFragmentToOrderAcceptFragment(order=" + order + ")"
  }

  private class ToOrderErrorAction(
    private val orderError: OrderError
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_cameraFragment_to_orderErrorFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(OrderError::class.java)) {
        result.putParcelable("orderError", this.orderError as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(OrderError::class.java)) {
        result.putSerializable("orderError", this.orderError as Serializable)
      } else {
        throw UnsupportedOperationException(OrderError::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun hashCode(): Int {
      return orderError.hashCode()
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ToOrderErrorAction) {
        return false
      }
      return orderError == other.orderError
    }

    override fun toString(): String = "ActionCameraFragmentToOrderErrorFragment(orderError=" +
        orderError + ")"
  }

  private class ToOrderAction(
    private val order: Order
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_cameraFragment_to_orderFragment

    /**
     * Like the accept action, this uses the key "order", but it stores an Order rather than a
     * PartnerOrder, so the reader must expect that type.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Order::class.java)) {
        result.putParcelable("order", this.order as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Order::class.java)) {
        result.putSerializable("order", this.order as Serializable)
      } else {
        throw UnsupportedOperationException(Order::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun hashCode(): Int {
      return order.hashCode()
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ToOrderAction) {
        return false
      }
      return order == other.order
    }

    override fun toString(): String = "ActionCameraFragmentToOrderFragment(order=" + order + ")"
  }

  companion object {
    fun toOrderAccept(order: PartnerOrder): NavDirections = ToOrderAcceptAction(order)

    fun toOrderError(orderError: OrderError): NavDirections = ToOrderErrorAction(orderError)

    fun toOrder(order: Order): NavDirections = ToOrderAction(order)
  }
}
