/*
 * Carries a BundleDocument and a signature string through a Parcel. The document goes through
 * writeParcelable, which records its class along with its contents, and the string follows.
 */
package com.zaldelin.scanner.models.contract.data.screenhelper

import android.os.Parcel
import android.os.Parcelable
import com.zaldelin.scanner.models.contract.data.esign.BundleDocument

data class DocumentSignatoryWrapper(val document: BundleDocument, val signature: String): Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable stores the class name before the data. This lets readParcelable find the
        // right creator.
        parcel.writeParcelable(document, flags)
        parcel.writeString(signature)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocumentSignatoryWrapper> {
        override fun createFromParcel(parcel: Parcel): DocumentSignatoryWrapper {
            // The class loader is used to resolve the stored class name. The !! throws if a null
            // document or string was written.
            return DocumentSignatoryWrapper(parcel.readParcelable(BundleDocument::class.java.classLoader)!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DocumentSignatoryWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
