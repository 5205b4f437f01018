/*
 * Abstract binding base that holds a help item and an item-click handler for a concrete row
 * binding to fill and read.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.listener.ItemClickListener;
import com.zentania.dt11.app.models.ModelHelp;

/**
 * Adds no views of its own; subclasses supply the mapped views.
 */
public abstract class HelpBindingBase extends ViewDataBinding {

    protected ModelHelp help;
    protected ItemClickListener handler;

    protected HelpBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);

    }

}
