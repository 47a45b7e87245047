/*
 * Binds the fragment_order_error layout to typed fields: an inner ConstraintLayout, a card and
 * three text views, under a ScrollView root. inflate builds the views and passes the root to bind.
 * bind looks up summary_layout, summary_card_view and summary_text1 to summary_text3 in that
 * order, and returns an instance only if every lookup succeeds; otherwise it throws naming the
 * first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldelin.scanner.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentOrderErrorBinding implements ViewBinding {
    /**
     * card comes from summary_card_view and codeLayout from summary_layout. messageText, codeText
     * and codeLabel come from summary_text1, summary_text2 and summary_text3, in that order.
     */
    public final MaterialCardView card;
    public final ConstraintLayout codeLayout;
    public final TextView messageText;
    public final TextView codeText;
    public final TextView codeLabel;
    private final ScrollView rootView;

    private FragmentOrderErrorBinding(ScrollView rootView, ConstraintLayout layout, MaterialCardView card, TextView text1, TextView text2, TextView text3) {
        this.rootView = rootView;
        this.codeLayout = layout;
        this.card = card;
        this.messageText = text1;
        this.codeText = text2;
        this.codeLabel = text3;
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static FragmentOrderErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that bind receives its root. parent is used only
        // for addView when attachToParent is true, and must be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_order_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * For example, if summary_layout and summary_card_view exist but summary_text2 does not, id
     * becomes id4 and summary_text3 is never looked up.
     */
    public static FragmentOrderErrorBinding bind(View rootView) {
        int id = R.id.summary_layout;
        ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (layout != null) {
            int id2 = R.id.summary_card_view;
            MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id2);
            if (card != null) {
                int id3 = R.id.summary_text1;
                TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id3);
                if (text1 != null) {
                    int id4 = R.id.summary_text2;
                    TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id4);
                    if (text2 != null) {
                        int id5 = R.id.summary_text3;
                        TextView text3 = (TextView) ViewBindings.findChildViewById(rootView, id5);
                        if (text3 != null) {
                            // The root is cast to ScrollView only after all five children are
                            // found.
                            return new FragmentOrderErrorBinding((ScrollView) rootView, layout, card, text1, text2, text3);
                        }
                        id = id5;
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
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
