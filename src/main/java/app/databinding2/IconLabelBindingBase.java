/*
 * Abstract binding base for an icon-and-label item. It exposes the mapped image view and label as
 * public final fields and holds an item and a click handler for subclasses.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.ItemClickListener;
import app.model.IconItem;

public abstract class IconLabelBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final TextView label;

    protected IconItem presenter;
    protected ItemClickListener handler;

    /**
     * The subclass passes in the mapped views; this constructor only stores them after the base
     * setup.
     */
    protected IconLabelBindingBase(Object bindingComponent, View root, int localFieldCount,
                                   AppCompatImageView iconView, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.label = label;
    }

}
