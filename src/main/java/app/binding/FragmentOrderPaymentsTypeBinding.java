/*
 * Binds the views of the fragment_order_payments_type layout to typed fields. inflate builds the
 * view tree and hands its root to bind, which looks up eleven required views by id and passes
 * them, with the root, to the private constructor. A binding is only created once every lookup has
 * succeeded, so each public field is non-null and stays fixed for the binding's life; the first
 * missing view aborts the whole bind with an exception that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldelin.scanner.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentOrderPaymentsTypeBinding implements ViewBinding {
    public final Button bTopUp;
    public final MaterialCardView cvQr;
    public final MaterialCardView cvBalance;
    public final AppCompatImageView ivQr;
    public final AppCompatImageView ivRefill;
    public final ConstraintLayout layoutQr;
    public final ConstraintLayout layoutBalance;
    public final TextView tvQrTitle;
    public final TextView tvBalanceInfo;
    public final TextView tvQrDescription;
    public final TextView tvBalanceTitle;
    /**
     * Held privately and exposed through getRoot. It is the same object that bind received, cast
     * to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Arguments are matched by position, not by name, so bind must pass them in exactly this
     * order. For example, the view found under payment_layout1 becomes layoutQr and the view under
     * payment_text2 becomes tvBalanceInfo.
     */
    private FragmentOrderPaymentsTypeBinding(ConstraintLayout rootView, Button button, ConstraintLayout layout1, ConstraintLayout layout2, MaterialCardView card1, MaterialCardView card2, AppCompatImageView icon1, AppCompatImageView icon2, TextView text1, TextView text2, TextView text3, TextView text4) {
        this.rootView = rootView;
        this.bTopUp = button;
        this.layoutQr = layout1;
        this.layoutBalance = layout2;
        this.cvQr = card1;
        this.cvBalance = card2;
        this.ivQr = icon1;
        this.ivRefill = icon2;
        this.tvQrTitle = text1;
        this.tvBalanceInfo = text2;
        this.tvQrDescription = text3;
        this.tvBalanceTitle = text4;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentOrderPaymentsTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent, and parent
        // still supplies the layout params. This lets bind search the inflated tree itself.
        View root = inflater.inflate(R.layout.fragment_order_payments_type, parent, false);
        if (attachToParent) {
            // Attaching here, after inflation, keeps root as the value handed to bind, whichever
            // way attachToParent is set.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOrderPaymentsTypeBinding bind(View rootView) {
        // id always holds the id of the lookup being checked. It starts as payment_button, so a
        // missing button drops straight to the throw with no reassignment.
        int id = R.id.payment_button;
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            int id2 = R.id.payment_layout1;
            ConstraintLayout layout1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id2);
            if (layout1 != null) {
                int id3 = R.id.payment_layout2;
                ConstraintLayout layout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id3);
                if (layout2 != null) {
                    int id4 = R.id.payment_card1;
                    MaterialCardView card1 = (MaterialCardView) ViewBindings.findChildViewById(rootView, id4);
                    if (card1 != null) {
                        int id5 = R.id.payment_card2;
                        MaterialCardView card2 = (MaterialCardView) ViewBindings.findChildViewById(rootView, id5);
                        if (card2 != null) {
                            int id6 = R.id.payment_icon1;
                            AppCompatImageView icon1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id6);
                            if (icon1 != null) {
                                int id7 = R.id.payment_icon2;
                                AppCompatImageView icon2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id7);
                                if (icon2 != null) {
                                    int id8 = R.id.payment_text1;
                                    TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id8);
                                    if (text1 != null) {
                                        int id9 = R.id.payment_text2;
                                        TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id9);
                                        if (text2 != null) {
                                            int id10 = R.id.payment_text3;
                                            TextView text3 = (TextView) ViewBindings.findChildViewById(rootView, id10);
                                            if (text3 != null) {
                                                int id11 = R.id.payment_text4;
                                                TextView text4 = (TextView) ViewBindings.findChildViewById(rootView, id11);
                                                if (text4 != null) {
                                                    // Reached only when all eleven lookups returned
                                                    // non-null. A layout root that is not a
                                                    // ConstraintLayout fails here with a
                                                    // ClassCastException rather than the missing-view
                                                    // exception.
                                                    return new FragmentOrderPaymentsTypeBinding((ConstraintLayout) rootView, button, layout1, layout2, card1, card2, icon1, icon2, text1, text2, text3, text4);
                                                }
                                                // Each else branch records the id of the lookup that
                                                // just failed. For example, if text1 to text3 are
                                                // found but text4 is null, id becomes id11 and the
                                                // message names payment_text4.
                                                id = id11;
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
        // getResourceName turns the recorded int into its full resource name for the message. If
        // that id cannot be resolved, Resources.NotFoundException is thrown instead.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
