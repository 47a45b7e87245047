/*
 * Binds the views of the fragment_login layout to typed fields: two buttons, a barrier, the inner
 * content layout, two icons, a spacer, two text inputs with their wrapping layouts, and a text
 * view. inflate creates the view tree and passes its root to bind. bind checks twelve children in
 * a fixed order and builds the instance only when all of them are present; otherwise it throws
 * with the name of the first absent one. The root itself must be a ScrollView, and it is stored
 * twice: once as the root and once as scrollView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldelin.scanner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLoginBinding implements ViewBinding {
    /**
     * The barrier draws nothing, but it is still a required lookup, so bind fails if the layout
     * drops it.
     */
    public final Barrier barrier;
    public final ConstraintLayout contentLayout;
    /**
     * Each form field takes its view from a generically named ID, and the constructor ties them
     * together. bLogin comes from first_button and bSettings from second_button. ivClear comes
     * from first_icon and ivShowPassword from second_icon. teLogin and tePassword come from
     * first_input and second_input. tiLogin and tiPassword come from first_input_layout and
     * second_input_layout.
     */
    public final Button bLogin;
    public final AppCompatImageView ivClear;
    public final TextInputEditText teLogin;
    public final TextInputLayout tiLogin;
    public final Button bSettings;
    public final AppCompatImageView ivShowPassword;
    public final TextInputEditText tePassword;
    public final TextInputLayout tiPassword;
    public final Space spacer;
    /**
     * Filled from the view with ID form_title_text.
     */
    public final TextView tvError;
    /**
     * rootView and scrollView refer to the same ScrollView, because bind passes the cast root for
     * both constructor arguments.
     */
    private final ScrollView rootView;
    public final ScrollView scrollView;

    /**
     * The parameter order differs from the order in which the fields are declared. The assignments
     * below are the only place that ties each argument to its field.
     */
    private FragmentLoginBinding(ScrollView rootView, Button firstButton, Button secondButton, Barrier barrier, ConstraintLayout contentLayout, AppCompatImageView firstIcon, AppCompatImageView secondIcon, ScrollView scrollView, Space spacer, TextInputEditText firstInput, TextInputEditText secondInput, TextInputLayout firstInputLayout, TextInputLayout secondInputLayout, TextView titleText) {
        this.rootView = rootView;
        this.bLogin = firstButton;
        this.bSettings = secondButton;
        this.barrier = barrier;
        this.contentLayout = contentLayout;
        this.ivClear = firstIcon;
        this.ivShowPassword = secondIcon;
        this.scrollView = scrollView;
        this.spacer = spacer;
        this.teLogin = firstInput;
        this.tePassword = secondInput;
        this.tiLogin = firstInputLayout;
        this.tiPassword = secondInputLayout;
        this.tvError = titleText;
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added to parent only when asked, so bind always
        // receives the layout's root. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLoginBinding bind(View rootView) {
        // id tracks the last ID tried so the final exception can name the first missing view. For
        // example, if second_icon is missing, id is set to id6 and none of the six later lookups
        // run.
        int id = R.id.first_button;
        Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (firstButton != null) {
            int id2 = R.id.second_button;
            Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id2);
            if (secondButton != null) {
                int id3 = R.id.barrier;
                Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id3);
                if (barrier != null) {
                    int id4 = R.id.content_layout;
                    ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id4);
                    if (contentLayout != null) {
                        int id5 = R.id.first_icon;
                        AppCompatImageView firstIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id5);
                        if (firstIcon != null) {
                            int id6 = R.id.second_icon;
                            AppCompatImageView secondIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id6);
                            if (secondIcon != null) {
                                // The root is cast here, in the middle of the chain and before the
                                // spacer lookup. Whenever the first six children exist, a root
                                // that is not a ScrollView throws ClassCastException at this step,
                                // before any later missing view can be reported.
                                ScrollView scrollView = (ScrollView) rootView;
                                int id7 = R.id.form_spacer;
                                Space spacer = (Space) ViewBindings.findChildViewById(rootView, id7);
                                if (spacer != null) {
                                    int id8 = R.id.first_input;
                                    TextInputEditText firstInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id8);
                                    if (firstInput != null) {
                                        int id9 = R.id.second_input;
                                        TextInputEditText secondInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id9);
                                        if (secondInput != null) {
                                            int id10 = R.id.first_input_layout;
                                            TextInputLayout firstInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id10);
                                            if (firstInputLayout != null) {
                                                int id11 = R.id.second_input_layout;
                                                TextInputLayout secondInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id11);
                                                if (secondInputLayout != null) {
                                                    int id12 = R.id.form_title_text;
                                                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id12);
                                                    if (titleText != null) {
                                                        // scrollView is passed twice, once as the root and
                                                        // once for the scrollView field.
                                                        return new FragmentLoginBinding(scrollView, firstButton, secondButton, barrier, contentLayout, firstIcon, secondIcon, scrollView, spacer, firstInput, secondInput, firstInputLayout, secondInputLayout, titleText);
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
        // Reached only when a lookup returned null, because a complete chain returns earlier. The
        // message carries the full resource name of the view that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
