/*
 * Abstract binding base with no views or variables that passes its arguments straight to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBinding extends ViewDataBinding {

    protected SimpleBinding(Object bindingComponent, View root,int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
