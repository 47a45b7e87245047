/*
 * Builds the navigation actions that lead from the overlay screen to each of its sheet
 * destinations. Callers use only the companion's factory functions, since the outer constructor is
 * private, and each factory returns a private data class typed as NavDirections. The navigation
 * controller asks that object for its action id and calls getArguments to get a fresh Bundle,
 * whose keys must match the argument names the target screen reads. Object arguments are checked
 * for Parcelable, then Serializable, each time getArguments runs, so a type that is neither raises
 * UnsupportedOperationException at that point rather than when the action is created.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zaldelin.scanner.models.contract.data.MarksWrapper
import com.zaldelin.scanner.models.contract.data.esign.BundleDocument
import com.zaldelin.scanner.models.contract.data.partner.PartnerOrder
import com.zaldelin.scanner.models.contract.data.screenhelper.ConfigUpdate
import com.zaldelin.scanner.models.contract.data.screenhelper.Filter
import java.io.Serializable

class OverlayDirections private constructor() {
  /**
   * Carries an order and a barcode; being a data class, two instances with equal fields are equal
   * and hash alike.
   */
  private data class OverlayToProductSheetAction(
    val order: PartnerOrder,
    val barcode: String,
  ) : NavDirections {
    override fun getActionId(): Int = com.zaldelin.scanner.R.id.action_stubOverlayFragment_to_productSheetFragment

    /**
     * The as-casts below are written without regard to the static type; the isAssignableFrom
     * branch that guards each one makes sure it succeeds, and the suppression only silences the
     * compile-time warning.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable wins when a type implements both interfaces; for example a PartnerOrder that is
      // Parcelable is stored under "order" with putParcelable and the Serializable branch is never
      // tried.
      if (Parcelable::class.java.isAssignableFrom(PartnerOrder::class.java)) {
        result.putParcelable("order", this.order as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PartnerOrder::class.java)) {
        result.putSerializable("order", this.order as Serializable)
      } else {
        throw UnsupportedOperationException(PartnerOrder::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Plain strings need no type check and are stored directly under "barcode".
      result.putString("barcode", this.barcode)
      return result
    }

    /**
     * toString returns a fixed label that differs from the class name, so logs show that label
     * rather than the data class default.
     */
    override fun toString(): String =
        "ActionStubOverlayFragmentToProductSheetFragment(order=$order, barcode=$barcode)"
  }

  /**
   * Pairs a document with a signatory string for the document sign sheet; the document follows the
   * same Parcelable-then-Serializable rule as the order above.
   */
  private data class OverlayToDocumentSignSheetAction(
    val document: BundleDocument,
    val signatory: String,
  ) : NavDirections {
    override fun getActionId(): Int = com.zaldelin.scanner.R.id.action_stubOverlayFragment_to_documentSignSheetFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(BundleDocument::class.java)) {
        result.putParcelable("document", this.document as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BundleDocument::class.java)) {
        result.putSerializable("document", this.document as Serializable)
      } else {
        throw UnsupportedOperationException(BundleDocument::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("signatory", this.signatory)
      return result
    }

    override fun toString(): String =
        "ActionStubOverlayFragmentToDocumentSignSheetFragment(document=$document, signatory=$signatory)"
  }

  /**
   * Passes a Filter under the key "state", so the filter sheet reads its argument by that name
   * rather than "filter".
   */
  private data class OverlayToFilterSheetAction(
    val state: Filter,
  ) : NavDirections {
    override fun getActionId(): Int = com.zaldelin.scanner.R.id.action_stubOverlayFragment_to_filterSheetFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Filter::class.java)) {
        result.putParcelable("state", this.state as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Filter::class.java)) {
        result.putSerializable("state", this.state as Serializable)
      } else {
        throw UnsupportedOperationException(Filter::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun toString(): String = "ActionStubOverlayFragmentToFilterSheetFragment(state=$state)"
  }

  /**
   * Wraps the single MarksWrapper argument under the key "data".
   */
  private data class OverlayToMarksSheetAction(
    val data: MarksWrapper,
  ) : NavDirections {
    override fun getActionId(): Int = com.zaldelin.scanner.R.id.action_stubOverlayFragment_to_marksSheetFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(MarksWrapper::class.java)) {
        result.putParcelable("data", this.data as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MarksWrapper::class.java)) {
        result.putSerializable("data", this.data as Serializable)
      } else {
        throw UnsupportedOperationException(MarksWrapper::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun toString(): String = "ActionStubOverlayFragmentToMarksSheetFragment(data=$data)"
  }

  /**
   * Only a primitive is passed, so no interface check is needed; toIssueResultSheetAction(false)
   * yields a Bundle holding isSuccess=false.
   */
  private data class OverlayToIssueResultSheetAction(
    val isSuccess: Boolean,
  ) : NavDirections {
    override fun getActionId(): Int = com.zaldelin.scanner.R.id.action_stubOverlayFragment_to_issueResultSheetFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("isSuccess", this.isSuccess)
      return result
    }

    override fun toString(): String =
        "ActionStubOverlayFragmentToIssueResultSheetFragment(isSuccess=$isSuccess)"
  }

  /**
   * Uses the same "order" key as the product sheet action but sends no barcode, so the two
   * destinations read differently shaped arguments.
   */
  private data class OverlayToSuccessAcceptSheetAction(
    val order: PartnerOrder,
  ) : NavDirections {
    override fun getActionId(): Int = com.zaldelin.scanner.R.id.action_stubOverlayFragment_to_successAcceptSheetFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(PartnerOrder::class.java)) {
        result.putParcelable("order", this.order as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PartnerOrder::class.java)) {
        result.putSerializable("order", this.order as Serializable)
      } else {
        throw UnsupportedOperationException(PartnerOrder::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun toString(): String =
        "ActionStubOverlayFragmentToSuccessAcceptSheetFragment(order=$order)"
  }

  private data class OverlayToUpdateSheetAction(
    val isRequired: Boolean,
    val config: ConfigUpdate,
  ) : NavDirections {
    override fun getActionId(): Int = com.zaldelin.scanner.R.id.action_stubOverlayFragment_to_updateSheetFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The Boolean is written before the config check, so if ConfigUpdate fails both interface
      // checks the exception discards the partly filled Bundle.
      result.putBoolean("isRequired", this.isRequired)
      if (Parcelable::class.java.isAssignableFrom(ConfigUpdate::class.java)) {
        result.putParcelable("config", this.config as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ConfigUpdate::class.java)) {
        result.putSerializable("config", this.config as Serializable)
      } else {
        throw UnsupportedOperationException(ConfigUpdate::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun toString(): String =
        "ActionStubOverlayFragmentToUpdateSheetFragment(isRequired=$isRequired, config=$config)"
  }

  /**
   * The factories do no validation of their own; any failure surfaces only when getArguments is
   * called during navigation.
   */
  public companion object {
    public fun toProductSheetAction(order: PartnerOrder, barcode: String): NavDirections =
        OverlayToProductSheetAction(order, barcode)

    public fun toDocumentSignSheetAction(document: BundleDocument, signatory: String): NavDirections
        = OverlayToDocumentSignSheetAction(document, signatory)

    public fun toFilterSheetAction(state: Filter): NavDirections = OverlayToFilterSheetAction(state)

    public fun toMarksSheetAction(data: MarksWrapper): NavDirections = OverlayToMarksSheetAction(data)

    public fun toIssueResultSheetAction(isSuccess: Boolean): NavDirections =
        OverlayToIssueResultSheetAction(isSuccess)

    public fun toSuccessAcceptSheetAction(order: PartnerOrder): NavDirections =
        OverlayToSuccessAcceptSheetAction(order)

    public fun toUpdateSheetAction(isRequired: Boolean, config: ConfigUpdate): NavDirections =
        OverlayToUpdateSheetAction(isRequired, config)
  }
}
