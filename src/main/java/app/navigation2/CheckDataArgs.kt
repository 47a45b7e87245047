/*
 * Reads the required "check" argument from a navigation Bundle into a typed holder whose equality,
 * hash and text form depend only on that value.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaldelin.scanner.models.contract.data.screenhelper.CheckWrapper
import java.io.Serializable
import kotlin.jvm.JvmStatic

class CheckDataArgs(
  val check: CheckWrapper
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CheckDataArgs = parse(bundle)

    /**
     * The checks run in order: the key must exist, CheckWrapper must be Parcelable or
     * Serializable, and the stored value must be non-null. Each failure throws instead of
     * returning a default. A value of another type under "check" fails the cast with
     * ClassCastException.
     */
    fun parse(bundle: Bundle): CheckDataArgs {
      // Setting the app's class loader lets the Bundle rebuild app-defined Parcelable classes when
      // the value is read.
      bundle.setClassLoader(CheckDataArgs::class.java.classLoader)
      val __check : CheckWrapper
      if (bundle.containsKey("check")) {
        if (Parcelable::class.java.isAssignableFrom(CheckWrapper::class.java) ||
            Serializable::class.java.isAssignableFrom(CheckWrapper::class.java)) {
          __check = bundle.get("check") as CheckWrapper?
              ?: throw IllegalArgumentException("Argument \"check\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(CheckWrapper::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"check\" is missing and does not have an android:defaultValue")
      }
      return CheckDataArgs(__check)
    }
  }

  override fun hashCode(): Int {
    return check.hashCode()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is CheckDataArgs) {
      return false
    }
    return check == other.check
  }

  override fun toString(): String = "CheckDataFragmentArgs(check=$check)"
}
