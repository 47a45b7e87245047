/*
 * Rebuilds the one argument of QROrderFragment, a QrWrapper stored under the key "state", from a
 * Bundle. There is no default, so a missing key, a null value or an unsupported class each end in
 * an exception.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import com.zaldelin.scanner.models.contract.data.screenhelper.QrWrapper
import java.io.Serializable
import androidx.navigation.NavArgs

data class QROrderFragmentArgs(
    val state: QrWrapper
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QROrderFragmentArgs {
            bundle.classLoader = QROrderFragmentArgs::class.java.classLoader
            val __state : QrWrapper?
            if (bundle.containsKey("state")) {
                if (Parcelable::class.java.isAssignableFrom(QrWrapper::class.java) ||
                        Serializable::class.java.isAssignableFrom(QrWrapper::class.java)) {
                    // The nullable cast still throws a ClassCastException if the key holds an
                    // object of another type. Only null passes through to the check below.
                    __state = bundle.get("state") as QrWrapper?
                } else {
                    throw UnsupportedOperationException(QrWrapper::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__state == null) {
                    throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"state\" is missing and does not have an android:defaultValue")
            }
            return QROrderFragmentArgs(__state)
        }
    }
}
