/*
 * Builds the NavDirections for action R.id.action_customerSearchFragment_to_inputSumFragment,
 * which carries one Customer under the key "customer". Callers get it only through
 * actionToInputSum. Navigation reads the action id and the Bundle from the returned object.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zaldelin.scanner.R
import com.zaldelin.scanner.models.contract.data.Customer
import java.io.Serializable

public class CustomerSearchFragmentDirections private constructor() {
  private data class ActionCustomerSearchFragmentToInputSumFragment(
    public val customer: Customer
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_customerSearchFragment_to_inputSumFragment

    @Suppress("UNCHECKED_CAST")
    public override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable wins when Customer implements both interfaces. If Customer implements neither,
      // the exception comes only when getArguments is called, not when the object is built.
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
  }

  public companion object {
    public fun actionToInputSum(customer: Customer): NavDirections =
        ActionCustomerSearchFragmentToInputSumFragment(customer)
  }
}
