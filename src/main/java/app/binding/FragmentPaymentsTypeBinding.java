/*
 * Holds typed references to two cards, two inner ConstraintLayouts, two icons and four texts in
 * the fragment_payments_type layout. bind checks each child through nested null tests in this
 * order: content layout, inner layout, primary and secondary cards, end and start icons, then
 * title, subtitle, time and status. The first absent view stops the chain, and its id reaches the
 * exception. inflate creates the view detached and optionally adds it to the parent before
 * binding. The fields carry no nullability annotations, but bind builds the object only after
 * every lookup has succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.zaldelin.scanner.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentPaymentsTypeBinding implements ViewBinding {
    public final MaterialCardView cardPrimary;
    public final MaterialCardView cardSecondary;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final AppCompatImageView iconEnd;
    public final AppCompatImageView iconStart;
    private final ConstraintLayout rootView;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView titleText;
    public final TextView statusText;

    /**
     * The constructor arguments follow bind's lookup order, not field order. The first
     * AppCompatImageView is the end icon and the second is the start icon. cardContentLayout maps
     * to contentLayout and cardInnerLayout maps to footerLayout. Both icon arguments have the same
     * type, so swapping them at a call site would exchange the icons with no compile error.
     */
    private FragmentPaymentsTypeBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, MaterialCardView materialCardView, MaterialCardView materialCardView2, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.footerLayout = constraintLayout3;
        this.cardPrimary = materialCardView;
        this.cardSecondary = materialCardView2;
        this.iconStart = appCompatImageView2;
        this.iconEnd = appCompatImageView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.timeText = textView3;
        this.statusText = textView4;
    }

    public static FragmentPaymentsTypeBinding bind(View view) {
        // id is reassigned before each lookup, so whichever null test fails, the throw below names
        // that view.
        int id = R.id.cardContentLayout;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (contentLayout != null) {
            // The view with id cardInnerLayout ends up in the footerLayout field.
            id = R.id.cardInnerLayout;
            ConstraintLayout innerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (innerLayout != null) {
                id = R.id.cardPrimary;
                MaterialCardView cardPrimary = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                if (cardPrimary != null) {
                    id = R.id.cardSecondary;
                    MaterialCardView cardSecondary = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                    if (cardSecondary != null) {
                        // The end icon is looked up before the start icon, so when both are
                        // missing the error names cardIconEnd.
                        id = R.id.cardIconEnd;
                        AppCompatImageView iconEnd = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (iconEnd != null) {
                            id = R.id.cardIconStart;
                            AppCompatImageView iconStart = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                            if (iconStart != null) {
                                id = R.id.cardTitle;
                                TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                                if (title != null) {
                                    id = R.id.cardSubtitle;
                                    TextView subtitle = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (subtitle != null) {
                                        id = R.id.cardTime;
                                        TextView time = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (time != null) {
                                            id = R.id.cardStatus;
                                            TextView status = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (status != null) {
                                                // The root itself is cast to ConstraintLayout and
                                                // becomes rootView. A different root type throws
                                                // ClassCastException here rather than the
                                                // missing-view error.
                                                return new FragmentPaymentsTypeBinding((ConstraintLayout) view, contentLayout,
                                                        innerLayout, cardPrimary, cardSecondary, iconEnd, iconStart,
                                                        title, subtitle, time, status);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Control reaches this point only after a failed null test. If the title is missing, for
        // example, id is cardTitle and the time and status lookups never run.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentPaymentsTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, so bind gets the layout root. With attachToParent true,
        // parent must be non-null for addView.
        View inflate = inflater.inflate(R.layout.fragment_payments_type, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
