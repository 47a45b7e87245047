/*
 * Holds typed references to the thirty-nine child views bound from the fragment_info layout, whose
 * root is a ScrollView rather than a ConstraintLayout. inflate creates the layout and passes it to
 * bind. bind resolves seven constraint layouts, seven cards, seven images, a spacer, sixteen text
 * views and a footer in that order, and stops with a NullPointerException at the first id it
 * cannot find. The constructor then copies the views into final fields purely by position, so
 * field order, parameter order and argument order all have to agree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldelin.scanner.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentInfoBinding implements ViewBinding {
  /**
   * getRoot returns this ScrollView. bind casts the supplied root to ScrollView, so a layout with
   * another root class throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Filled from scroll_cards_layout_one. The remaining layout fields take layout_two through
   * layout_seven in declaration order, so containerInfo holds layout_two.
   */
  @NonNull
  public final ConstraintLayout layoutDocuments;

  @NonNull
  public final ConstraintLayout containerInfo;

  @NonNull
  public final ConstraintLayout layoutLogs;

  /**
   * Holds scroll_cards_layout_four; layoutPayment, layoutScan and layoutSettings take five, six
   * and seven.
   */
  @NonNull
  public final ConstraintLayout layoutOrderAccept;

  @NonNull
  public final ConstraintLayout layoutPayment;

  @NonNull
  public final ConstraintLayout layoutScan;

  @NonNull
  public final ConstraintLayout layoutSettings;

  /**
   * Filled from scroll_cards_card_one. cvSettings through cvLogs follow with card_two through
   * card_seven, so cvUpdate, not cvDocuments, comes first.
   */
  @NonNull
  public final MaterialCardView cvUpdate;

  @NonNull
  public final MaterialCardView cvSettings;

  @NonNull
  public final MaterialCardView cvDocuments;

  @NonNull
  public final MaterialCardView cvScan;

  @NonNull
  public final MaterialCardView cvPayment;

  @NonNull
  public final MaterialCardView cvOrderAccept;

  @NonNull
  public final MaterialCardView cvLogs;

  /**
   * Filled from scroll_cards_image_one. ivUpdate to ivSettings take image_two to image_seven, so
   * the image order differs from the card order above.
   */
  @NonNull
  public final AppCompatImageView ivDocument;

  @NonNull
  public final AppCompatImageView ivUpdate;

  @NonNull
  public final AppCompatImageView ivLogs;

  @NonNull
  public final AppCompatImageView ivOrderAccept;

  @NonNull
  public final AppCompatImageView ivPayment;

  @NonNull
  public final AppCompatImageView ivScan;

  @NonNull
  public final AppCompatImageView ivSettings;

  /**
   * Bound from scroll_cards_spacer. It is typed as Space, so a view of another class under that id
   * fails the cast in bind.
   */
  @NonNull
  public final Space spacer;

  /**
   * Filled from scroll_cards_text_one. The fifteen text fields after it take text_two through
   * text_sixteen in declaration order, ending with tvVersion.
   */
  @NonNull
  public final TextView tvUserType;

  @NonNull
  public final TextView tvDocumentsAccess;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvPaymentAccess;

  @NonNull
  public final TextView tvScanAccess;

  @NonNull
  public final TextView tvDocumentsTitle;

  @NonNull
  public final TextView tvOrderAcceptTitle;

  /**
   * Holds scroll_cards_text_nine, between tvOrderAcceptTitle (text_eight) and tvPaymentTitle
   * (text_ten).
   */
  @NonNull
  public final TextView tvOrderAcceptDescription;

  @NonNull
  public final TextView tvPaymentTitle;

  @NonNull
  public final TextView tvScanTitle;

  @NonNull
  public final TextView tvUpdateTitle;

  /**
   * Holds scroll_cards_text_thirteen, directly after tvUpdateTitle, which holds text_twelve.
   */
  @NonNull
  public final TextView tvUpdateMessage;

  @NonNull
  public final TextView tvLogsTitle;

  @NonNull
  public final TextView tvSettingsTitle;

  /**
   * Holds scroll_cards_text_sixteen, the last text lookup in bind.
   */
  @NonNull
  public final TextView tvVersion;

  /**
   * Typed as plain View, so any class under scroll_cards_footer_view is accepted; it is the last
   * view bind looks up.
   */
  @NonNull
  public final View footerView;

  /**
   * All forty parameters are positional and many share a type. The order here, the argument order
   * in bind and the assignments below must stay aligned, because moving one TextView argument
   * would compile and shift every later text field.
   */
  private FragmentInfoBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout layoutOne,
      @NonNull ConstraintLayout layoutTwo, @NonNull ConstraintLayout layoutThree,
      @NonNull ConstraintLayout layoutFour, @NonNull ConstraintLayout layoutFive,
      @NonNull ConstraintLayout layoutSix, @NonNull ConstraintLayout layoutSeven,
      @NonNull MaterialCardView cardOne, @NonNull MaterialCardView cardTwo,
      @NonNull MaterialCardView cardThree, @NonNull MaterialCardView cardFour,
      @NonNull MaterialCardView cardFive, @NonNull MaterialCardView cardSix,
      @NonNull MaterialCardView cardSeven, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageView imageThree,
      @NonNull AppCompatImageView imageFour, @NonNull AppCompatImageView imageFive,
      @NonNull AppCompatImageView imageSix, @NonNull AppCompatImageView imageSeven,
      @NonNull Space spacer, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree, @NonNull TextView textFour, @NonNull TextView textFive,
      @NonNull TextView textSix, @NonNull TextView textSeven, @NonNull TextView textEight,
      @NonNull TextView textNine, @NonNull TextView textTen, @NonNull TextView textEleven,
      @NonNull TextView textTwelve, @NonNull TextView textThirteen, @NonNull TextView textFourteen,
      @NonNull TextView textFifteen, @NonNull TextView textSixteen, @NonNull View footerView) {
    // Assignments follow parameter order, which is why each field's source id can be read off its
    // position: the n-th text parameter comes from scroll_cards_text_n.
    this.rootView = rootView;
    this.layoutDocuments = layoutOne;
    this.containerInfo = layoutTwo;
    this.layoutLogs = layoutThree;
    this.layoutOrderAccept = layoutFour;
    this.layoutPayment = layoutFive;
    this.layoutScan = layoutSix;
    this.layoutSettings = layoutSeven;
    this.cvUpdate = cardOne;
    this.cvSettings = cardTwo;
    this.cvDocuments = cardThree;
    this.cvScan = cardFour;
    this.cvPayment = cardFive;
    this.cvOrderAccept = cardSix;
    this.cvLogs = cardSeven;
    this.ivDocument = imageOne;
    this.ivUpdate = imageTwo;
    this.ivLogs = imageThree;
    this.ivOrderAccept = imageFour;
    this.ivPayment = imageFive;
    this.ivScan = imageSix;
    this.ivSettings = imageSeven;
    this.spacer = spacer;
    this.tvUserType = textOne;
    this.tvDocumentsAccess = textTwo;
    this.tvFullName = textThree;
    this.tvUserId = textFour;
    this.tvPaymentAccess = textFive;
    this.tvScanAccess = textSix;
    this.tvDocumentsTitle = textSeven;
    this.tvOrderAcceptTitle = textEight;
    this.tvOrderAcceptDescription = textNine;
    this.tvPaymentTitle = textTen;
    this.tvScanTitle = textEleven;
    this.tvUpdateTitle = textTwelve;
    this.tvUpdateMessage = textThirteen;
    this.tvLogsTitle = textFourteen;
    this.tvSettingsTitle = textFifteen;
    this.tvVersion = textSixteen;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Narrows the ViewBinding return type to ScrollView, so callers get the scrolling container
    // without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it without
    // adding the view. Attaching is done by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any of the thirty-nine ids, so a layout edit that
    // drops a view surfaces here.
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the throw after the block can name it.
    int id;
    // Every null lookup breaks out here. The return at the end of the block runs only if all
    // thirty-nine lookups succeeded, so there is no partial binding.
    missingId: {
      id = R.id.scroll_cards_layout_one;
      // The generic findChildViewById result is cast to the declared type on assignment. A view of
      // the wrong class with this id therefore throws ClassCastException rather than the
      // missing-view exception.
      ConstraintLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.scroll_cards_layout_two;
      ConstraintLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.scroll_cards_layout_three;
      ConstraintLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.scroll_cards_layout_four;
      ConstraintLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = R.id.scroll_cards_layout_five;
      ConstraintLayout layoutFive = ViewBindings.findChildViewById(rootView, id);
      if (layoutFive == null) {
        break missingId;
      }

      id = R.id.scroll_cards_layout_six;
      ConstraintLayout layoutSix = ViewBindings.findChildViewById(rootView, id);
      if (layoutSix == null) {
        break missingId;
      }

      id = R.id.scroll_cards_layout_seven;
      ConstraintLayout layoutSeven = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeven == null) {
        break missingId;
      }

      id = R.id.scroll_cards_card_one;
      MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.scroll_cards_card_two;
      MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.scroll_cards_card_three;
      MaterialCardView cardThree = ViewBindings.findChildViewById(rootView, id);
      if (cardThree == null) {
        break missingId;
      }

      id = R.id.scroll_cards_card_four;
      MaterialCardView cardFour = ViewBindings.findChildViewById(rootView, id);
      if (cardFour == null) {
        break missingId;
      }

      id = R.id.scroll_cards_card_five;
      MaterialCardView cardFive = ViewBindings.findChildViewById(rootView, id);
      if (cardFive == null) {
        break missingId;
      }

      id = R.id.scroll_cards_card_six;
      MaterialCardView cardSix = ViewBindings.findChildViewById(rootView, id);
      if (cardSix == null) {
        break missingId;
      }

      id = R.id.scroll_cards_card_seven;
      MaterialCardView cardSeven = ViewBindings.findChildViewById(rootView, id);
      if (cardSeven == null) {
        break missingId;
      }

      // Image lookups start only after all seven cards were found, so a missing card hides whether
      // any image is also missing.
      id = R.id.scroll_cards_image_one;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.scroll_cards_image_two;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.scroll_cards_image_three;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.scroll_cards_image_four;
      AppCompatImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.scroll_cards_image_five;
      AppCompatImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = R.id.scroll_cards_image_six;
      AppCompatImageView imageSix = ViewBindings.findChildViewById(rootView, id);
      if (imageSix == null) {
        break missingId;
      }

      id = R.id.scroll_cards_image_seven;
      AppCompatImageView imageSeven = ViewBindings.findChildViewById(rootView, id);
      if (imageSeven == null) {
        break missingId;
      }

      id = R.id.scroll_cards_spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // Text lookups run in numeric order from one to sixteen, matching textOne to textSixteen in
      // the constructor call.
      id = R.id.scroll_cards_text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.scroll_cards_text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.scroll_cards_text_three;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.scroll_cards_text_four;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.scroll_cards_text_five;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.scroll_cards_text_six;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.scroll_cards_text_seven;
      TextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.scroll_cards_text_eight;
      TextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = R.id.scroll_cards_text_nine;
      TextView textNine = ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      id = R.id.scroll_cards_text_ten;
      TextView textTen = ViewBindings.findChildViewById(rootView, id);
      if (textTen == null) {
        break missingId;
      }

      id = R.id.scroll_cards_text_eleven;
      TextView textEleven = ViewBindings.findChildViewById(rootView, id);
      if (textEleven == null) {
        break missingId;
      }

      id = R.id.scroll_cards_text_twelve;
      TextView textTwelve = ViewBindings.findChildViewById(rootView, id);
      if (textTwelve == null) {
        break missingId;
      }

      id = R.id.scroll_cards_text_thirteen;
      TextView textThirteen = ViewBindings.findChildViewById(rootView, id);
      if (textThirteen == null) {
        break missingId;
      }

      id = R.id.scroll_cards_text_fourteen;
      TextView textFourteen = ViewBindings.findChildViewById(rootView, id);
      if (textFourteen == null) {
        break missingId;
      }

      id = R.id.scroll_cards_text_fifteen;
      TextView textFifteen = ViewBindings.findChildViewById(rootView, id);
      if (textFifteen == null) {
        break missingId;
      }

      id = R.id.scroll_cards_text_sixteen;
      TextView textSixteen = ViewBindings.findChildViewById(rootView, id);
      if (textSixteen == null) {
        break missingId;
      }

      // The footer is checked last; if only it is missing, thirty-eight lookups succeed before the
      // break.
      id = R.id.scroll_cards_footer_view;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // Arguments are passed in constructor parameter order. The ScrollView cast happens only
      // here, after every child was found.
      return new FragmentInfoBinding((ScrollView) rootView, layoutOne, layoutTwo, layoutThree,
          layoutFour, layoutFive, layoutSix, layoutSeven, cardOne, cardTwo, cardThree, cardFour,
          cardFive, cardSix, cardSeven, imageOne, imageTwo, imageThree, imageFour, imageFive,
          imageSix, imageSeven, spacer, textOne, textTwo, textThree, textFour, textFive, textSix,
          textSeven, textEight, textNine, textTen, textEleven, textTwelve, textThirteen,
          textFourteen, textFifteen, textSixteen, footerView);
    }
    // id is always assigned before a break, so this names the first missing view, for example
    // scroll_cards_card_three when all layouts and the two earlier cards exist.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full name from getResourceName, which includes the package and
    // resource type as well as the entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
