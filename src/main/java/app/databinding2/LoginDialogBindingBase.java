/*
 * Abstract base for a dialog binding that keeps a positive button and a negative button, both
 * passed in by a subclass, and a handler variable; no setter for the handler is declared here.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.ItemClickListener;

public abstract class LoginDialogBindingBase extends ViewDataBinding {

    // views
    public final AppCompatButton positiveButton;
    public final AppCompatButton negativeButton;
    // variables
    protected ItemClickListener handler;

    protected LoginDialogBindingBase(Object bindingComponent, View root,int localFieldCount
            , AppCompatButton positiveButton
            , AppCompatButton negativeButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }
}
