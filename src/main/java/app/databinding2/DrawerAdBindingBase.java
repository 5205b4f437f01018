/*
 * Abstract base for the drawer row binding that holds the avatar image and name text views, plus
 * the profile and click handler variables the subclass writes and binds.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.ItemClickListener;
import app.model.TextItem;

public abstract class DrawerAdBindingBase extends ViewDataBinding {

    // views
    public final AppCompatImageView avatarView;
    public final TextView nameView;
    // variables
    protected TextItem profile;
    protected ItemClickListener clickHandler;

    /**
     * The views arrive already cast from the subclass's mapped slots.
     */
    protected DrawerAdBindingBase(Object bindingComponent, View root,int localFieldCount
            , AppCompatImageView avatarView
            , TextView nameView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.nameView = nameView;
    }
}
