package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import bindingbase.ChildViews;
import bindingbase.LayoutBinding;

import com.zaldelin.scanner.Resources;
import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding implements LayoutBinding {
    public final MaterialCardView cardPrimary;
    public final MaterialCardView cardSecondary;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout innerLayout;
    public final AppCompatImageView iconEnd;
    public final AppCompatImageView iconStart;
    private final ConstraintLayout rootView;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView titleText;
    public final TextView statusText;

    private CardItemBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, MaterialCardView materialCardView, MaterialCardView materialCardView2, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.innerLayout = constraintLayout3;
        this.cardPrimary = materialCardView;
        this.cardSecondary = materialCardView2;
        this.iconStart = appCompatImageView2;
        this.iconEnd = appCompatImageView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.timeText = textView3;
        this.statusText = textView4;
    }

    public static CardItemBinding bind(View view) {
        int id = Resources.Id.cardContentLayout;
        ConstraintLayout contentLayout = (ConstraintLayout) ChildViews.findChildViewById(view, id);
        if (contentLayout != null) {
            id = Resources.Id.cardInnerLayout;
            ConstraintLayout innerLayout = (ConstraintLayout) ChildViews.findChildViewById(view, id);
            if (innerLayout != null) {
                id = Resources.Id.cardPrimary;
                MaterialCardView cardPrimary = (MaterialCardView) ChildViews.findChildViewById(view, id);
                if (cardPrimary != null) {
                    id = Resources.Id.cardSecondary;
                    MaterialCardView cardSecondary = (MaterialCardView) ChildViews.findChildViewById(view, id);
                    if (cardSecondary != null) {
                        id = Resources.Id.cardIconEnd;
                        AppCompatImageView iconEnd = (AppCompatImageView) ChildViews.findChildViewById(view, id);
                        if (iconEnd != null) {
                            id = Resources.Id.cardIconStart;
                            AppCompatImageView iconStart = (AppCompatImageView) ChildViews.findChildViewById(view, id);
                            if (iconStart != null) {
                                id = Resources.Id.cardTitle;
                                TextView title = (TextView) ChildViews.findChildViewById(view, id);
                                if (title != null) {
                                    id = Resources.Id.cardSubtitle;
                                    TextView subtitle = (TextView) ChildViews.findChildViewById(view, id);
                                    if (subtitle != null) {
                                        id = Resources.Id.cardTime;
                                        TextView time = (TextView) ChildViews.findChildViewById(view, id);
                                        if (time != null) {
                                            id = Resources.Id.cardStatus;
                                            TextView status = (TextView) ChildViews.findChildViewById(view, id);
                                            if (status != null) {
                                                return new CardItemBinding((ConstraintLayout) view, contentLayout,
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(Resources.Layout.view_card_item, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
