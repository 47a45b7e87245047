/*
 * Holds typed references to a button, a group, an icon, title and subtitle texts and a divider in
 * the fragment_qr_order layout. bind finds each child by id in a nested chain and throws, naming
 * the first absent one. inflate creates the view unattached, optionally adds it to the parent,
 * then binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.zaldelin.scanner.R;

public final class FragmentQrOrderBinding implements ViewBinding {
    public final Button actionButton;
    public final Group gBottom;
    public final AppCompatImageView badgeIcon;
    public final View divider;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ConstraintLayout contentLayout;
    private final ConstraintLayout rootView;

    /**
     * The Group argument is stored in gBottom.
     */
    private FragmentQrOrderBinding(ConstraintLayout root, Button actionButton, Group contentGroup,
                                        AppCompatImageView badgeIcon, ConstraintLayout contentLayout,
                                        TextView titleText, TextView subtitleText, View divider) {
        this.rootView = root;
        this.actionButton = actionButton;
        this.gBottom = contentGroup;
        this.badgeIcon = badgeIcon;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    public static FragmentQrOrderBinding bind(View view) {
        // The lookup order is secondaryActionPanelButton, contentGroup, panelIcon, panelTitle,
        // panelSubtitle, panelDivider. id tracks the current one for the error message.
        int id = R.id.secondaryActionPanelButton;
        View v = ViewBindings.findChildViewById(view, id);
        Button button = (Button) v;
        if (button != null) {
            id = R.id.contentGroup;
            v = ViewBindings.findChildViewById(view, id);
            Group group = (Group) v;
            if (group != null) {
                id = R.id.panelIcon;
                v = ViewBindings.findChildViewById(view, id);
                AppCompatImageView icon = (AppCompatImageView) v;
                if (icon != null) {
                    // contentLayout is not looked up. The root itself is cast and passed twice, so
                    // contentLayout and rootView are the same ConstraintLayout and getRoot returns
                    // that same object. A root of another type throws ClassCastException here.
                    ConstraintLayout content = (ConstraintLayout) view;
                    id = R.id.panelTitle;
                    v = ViewBindings.findChildViewById(view, id);
                    TextView title = (TextView) v;
                    if (title != null) {
                        id = R.id.panelSubtitle;
                        v = ViewBindings.findChildViewById(view, id);
                        TextView subtitle = (TextView) v;
                        if (subtitle != null) {
                            id = R.id.panelDivider;
                            v = ViewBindings.findChildViewById(view, id);
                            View divider = v;
                            if (divider != null) {
                                return new FragmentQrOrderBinding(content, button, group, icon, content,
                                        title, subtitle, divider);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed null test. If panelIcon is absent, for example, the message
        // names it and the title lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentQrOrderBinding inflate(LayoutInflater inflater,
                                                      ViewGroup parent,
                                                      boolean attachToParent) {
        // The view is inflated unattached so that bind gets the layout root. With attachToParent
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_qr_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
