/*
 * Abstract base for the help detail binding that keeps the back image view and the help model, and
 * requires subclasses to implement setHelp to store and bind it.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.zentania.dt11.app.models.ModelHelp;

public abstract class HelpDetailBindingBase extends ViewDataBinding {

    // views
    public final AppCompatImageView ivBack;
    // variables
    protected ModelHelp help;

    protected HelpDetailBindingBase(Object bindingComponent, View root,int localFieldCount
                              , AppCompatImageView ivBack
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
    }

    public abstract void setHelp(ModelHelp help);
}
