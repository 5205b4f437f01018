package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_forgot_password. The layout declares no variables, so only its LinearLayout root is mapped.
 */
public class ActivityForgotPasswordBinding extends LinearBinding {

    /**
     * No state of its own; both arguments go straight to the LinearBinding constructor.
     */
    public ActivityForgotPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
