/*
 * Abstract base for the splash dialog binding that only forwards construction to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SplashDialogBindingBase extends ViewDataBinding {

    protected SplashDialogBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
