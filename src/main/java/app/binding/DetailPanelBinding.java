/*
 * Connects the views of the inflated detail panel layout to typed public fields. bind looks up
 * each required child by ID in a fixed order: three buttons, barrier, group, icon, title,
 * subtitle, divider. It stops at the first lookup that returns null and throws with that ID's
 * resource name. inflate builds the layout, can add it to a parent, and then hands it to bind. The
 * root view fills both contentLayout and the private root field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.zaldelin.scanner.R;

public final class DetailPanelBinding implements ViewBinding {
    public final Button primaryButton;
    public final Button secondaryButton;
    public final Button tertiaryButton;
    public final Barrier barrier;
    public final Group contentGroup;
    public final AppCompatImageView iconView;
    public final View divider;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ConstraintLayout contentLayout;
    /**
     * Holds the view that bind received, cast to ConstraintLayout; it is the same object as
     * contentLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Stores each argument as given; bind passes the same ConstraintLayout for both root and
     * contentLayout.
     */
    private DetailPanelBinding(ConstraintLayout root, Button primary, Button secondary, Button tertiary,
                               Barrier barrier, Group contentGroup, AppCompatImageView icon,
                               ConstraintLayout contentLayout, TextView title, TextView subtitle,
                               View divider) {
        this.rootView = root;
        this.primaryButton = primary;
        this.secondaryButton = secondary;
        this.tertiaryButton = tertiary;
        this.barrier = barrier;
        this.contentGroup = contentGroup;
        this.iconView = icon;
        this.contentLayout = contentLayout;
        this.titleText = title;
        this.subtitleText = subtitle;
        this.divider = divider;
    }

    public static DetailPanelBinding bind(View view) {
        // id is set before every lookup, so when a lookup fails it still holds that view's ID for
        // the exception message; for example, a missing subtitle leaves id equal to
        // R.id.detailPanelSubtitle.
        int id = R.id.detailPanelPrimaryButton;
        View v = ViewBindings.findChildViewById(view, id);
        // A view found under this ID but of another type makes the cast throw ClassCastException
        // instead of reaching the missing-view exception.
        Button primary = (Button) v;
        if (primary != null) {
            id = R.id.detailPanelSecondaryButton;
            v = ViewBindings.findChildViewById(view, id);
            Button secondary = (Button) v;
            if (secondary != null) {
                id = R.id.detailPanelTertiaryButton;
                v = ViewBindings.findChildViewById(view, id);
                Button tertiary = (Button) v;
                if (tertiary != null) {
                    id = R.id.detailPanelActionBarrier;
                    v = ViewBindings.findChildViewById(view, id);
                    Barrier barrierActions = (Barrier) v;
                    if (barrierActions != null) {
                        id = R.id.detailPanelContentGroup;
                        v = ViewBindings.findChildViewById(view, id);
                        Group group = (Group) v;
                        if (group != null) {
                            id = R.id.detailPanelIcon;
                            v = ViewBindings.findChildViewById(view, id);
                            AppCompatImageView icon = (AppCompatImageView) v;
                            if (icon != null) {
                                // The root is cast only after the icon is found, and the cast
                                // throws ClassCastException if the bound view is not a
                                // ConstraintLayout.
                                ConstraintLayout root = (ConstraintLayout) view;
                                id = R.id.detailPanelTitle;
                                v = ViewBindings.findChildViewById(view, id);
                                TextView title = (TextView) v;
                                if (title != null) {
                                    id = R.id.detailPanelSubtitle;
                                    v = ViewBindings.findChildViewById(view, id);
                                    TextView subtitle = (TextView) v;
                                    if (subtitle != null) {
                                        id = R.id.panelDivider;
                                        v = ViewBindings.findChildViewById(view, id);
                                        View divider = v;
                                        if (divider != null) {
                                            // root is passed twice, once as the binding root and
                                            // once as contentLayout.
                                            return new DetailPanelBinding(root, primary, secondary, tertiary,
                                                    barrierActions, group, icon, root, title, subtitle, divider);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
        // readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static DetailPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which is what bind needs; parent still supplies layout parameters when it is non-null.
        View root = inflater.inflate(R.layout.view_detail_panel, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        // Binding happens after attaching, so a missing child throws while the root is already in
        // the parent.
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
