/*
 * Binds the fragment_order layout to typed fields: two inner ConstraintLayouts, three cards, an
 * icon and six text views, with a ScrollView as root. inflate creates the view tree and hands its
 * root to bind. bind tries twelve IDs in a fixed order and, when all of them exist, casts the root
 * and builds the instance. At the first missing ID it stops and throws with that view's resource
 * name. The generic detail_card and detail_text IDs receive their named roles only in the
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldelin.scanner.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentOrderBinding implements ViewBinding {
    /**
     * The card fields come from detail_card1, detail_card2 and detail_card3 in declaration order:
     * numberCard, markCard and dateCard.
     */
    public final MaterialCardView numberCard;
    public final MaterialCardView markCard;
    public final MaterialCardView dateCard;
    public final AppCompatImageView icon;
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout topLayout;
    /**
     * The text fields do not follow declaration order. markText comes from detail_text1 and
     * dateText from detail_text2. numberLabel, markLabel and dateLabel come from detail_text3,
     * detail_text4 and detail_text5. numberText comes from detail_text6.
     */
    public final TextView markText;
    public final TextView dateText;
    public final TextView numberLabel;
    public final TextView markLabel;
    public final TextView dateLabel;
    public final TextView numberText;
    private final ScrollView rootView;

    /**
     * card1 to card3 and text1 to text6 are positional. The six texts share the TextView type, so
     * swapping two of those arguments in bind would compile and bind a view to the wrong field.
     */
    private FragmentOrderBinding(ScrollView rootView, ConstraintLayout topLayout, ConstraintLayout bottomLayout, MaterialCardView card1, MaterialCardView card2, MaterialCardView card3, AppCompatImageView icon, TextView text1, TextView text2, TextView text3, TextView text4, TextView text5, TextView text6) {
        this.rootView = rootView;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.numberCard = card1;
        this.markCard = card2;
        this.dateCard = card3;
        this.icon = icon;
        this.markText = text1;
        this.dateText = text2;
        this.numberLabel = text3;
        this.markLabel = text4;
        this.dateLabel = text5;
        this.numberText = text6;
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static FragmentOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added to parent only on request, so bind always
        // receives the layout root. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in this order: top_layout, bottom_layout, the three cards, icon, then the six
     * texts. Each lookup is nested inside the success of the one before it.
     */
    public static FragmentOrderBinding bind(View rootView) {
        // id keeps the ID of the view being checked. For example, if detail_text4 is missing, the
        // else branch at that level sets id to id10. The exception then reports detail_text4, and
        // detail_text5 and detail_text6 are never looked up.
        int id = R.id.top_layout;
        ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (topLayout != null) {
            int id2 = R.id.bottom_layout;
            ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id2);
            if (bottomLayout != null) {
                int id3 = R.id.detail_card1;
                MaterialCardView card1 = (MaterialCardView) ViewBindings.findChildViewById(rootView, id3);
                if (card1 != null) {
                    int id4 = R.id.detail_card2;
                    MaterialCardView card2 = (MaterialCardView) ViewBindings.findChildViewById(rootView, id4);
                    if (card2 != null) {
                        int id5 = R.id.detail_card3;
                        MaterialCardView card3 = (MaterialCardView) ViewBindings.findChildViewById(rootView, id5);
                        if (card3 != null) {
                            int id6 = R.id.icon;
                            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id6);
                            if (icon != null) {
                                int id7 = R.id.detail_text1;
                                TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id7);
                                if (text1 != null) {
                                    int id8 = R.id.detail_text2;
                                    TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id8);
                                    if (text2 != null) {
                                        int id9 = R.id.detail_text3;
                                        TextView text3 = (TextView) ViewBindings.findChildViewById(rootView, id9);
                                        if (text3 != null) {
                                            int id10 = R.id.detail_text4;
                                            TextView text4 = (TextView) ViewBindings.findChildViewById(rootView, id10);
                                            if (text4 != null) {
                                                int id11 = R.id.detail_text5;
                                                TextView text5 = (TextView) ViewBindings.findChildViewById(rootView, id11);
                                                if (text5 != null) {
                                                    int id12 = R.id.detail_text6;
                                                    TextView text6 = (TextView) ViewBindings.findChildViewById(rootView, id12);
                                                    if (text6 != null) {
                                                        // The cast comes last, so a root that is not a
                                                        // ScrollView throws ClassCastException only after
                                                        // all twelve children are found.
                                                        return new FragmentOrderBinding((ScrollView) rootView, topLayout, bottomLayout, card1, card2, card3, icon, text1, text2, text3, text4, text5, text6);
                                                    }
                                                    id = id12;
                                                } else {
                                                    id = id11;
                                                }
                                            } else {
                                                id = id10;
                                            }
                                        } else {
                                            id = id9;
                                        }
                                    } else {
                                        id = id8;
                                    }
                                } else {
                                    id = id7;
                                }
                            } else {
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // Reached only after a null lookup. The message carries the full resource name held in id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
