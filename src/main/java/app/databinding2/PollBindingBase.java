/*
 * Abstract binding base that holds a poll item and an item-click handler for a concrete poll row
 * binding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.listener.ItemClickListener;
import com.zentania.dt11.app.models.ModelPolls;

/**
 * Has no views of its own; the subclass maps them from its layout.
 */
public abstract class PollBindingBase extends ViewDataBinding {

    protected ModelPolls poll;
    protected ItemClickListener handler;

    protected PollBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
