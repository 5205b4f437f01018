/*
 * Binds a drawer row to a TextItem profile and an ItemClickListener. The profile's image and name
 * go to avatarView and nameView, a fixed drawable goes to iconView, and a click on the container
 * forwards the clicked view and the current profile to the handler. Each setter stores its
 * variable, sets a dirty bit and requests a rebind; executeBindings takes and clears the bits
 * under the lock and updates only the views those bits reach. Bit 0x1 is the profile, 0x2 the
 * click handler and 0x4 a full rebind, and the profile is observed as local field 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindings;
import app.ui.listener.ItemClickListener;
import app.model.TextItem;
import app.generated.callback.OnClickListener;

import com.newstar.md11.R;

public class DrawerAdBinding extends DrawerAdBindingBase implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1L;

    private final LinearLayout container;
    private final AppCompatImageView iconView;

    private final View.OnClickListener clickListener;

    public DrawerAdBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids are compared as given; an unknown id returns false, and a value of the
        // wrong type throws ClassCastException from the cast.
        if (12 == variableId) {
            setClickHandler((ItemClickListener) variable);
        } else if (19 == variableId) {
            setProfile((TextItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemClickListener clickHandler = this.clickHandler;
        TextItem profile = this.profile;

        String profileImage = null;
        String profileName = null;
        // Mask 0x5 covers a profile change or a full rebind; a null profile leaves both strings
        // null, and those nulls are then passed to the views.
        if ((dirtyFlags & 0x5) != 0) {

            if ((dirtyFlags & 0x5) != 0) {
                profileImage = profile != null ? profile.getImage() : null;
                profileName = profile != null ? profile.getName() : null;
            }
        }

        // The listener and icon are set only on a full rebind because neither depends on a
        // variable; the listener reads clickHandler when clicked, so bit 0x2 needs no step here.
        if ((dirtyFlags & 0x4) != 0) {

            this.container.setOnClickListener(clickListener);
            ViewBindings.loadImage(this.iconView, getDrawableFromResource(this.iconView, R.drawable.ic_exit_to_app_black_24dp), null, null);
        }
        if ((dirtyFlags & 0x5) != 0) {

            ViewBindings.loadImage(this.avatarView, profileImage, null, null);
            TextViewBindingAdapter.setText(this.nameView, profileName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4;
        }
        requestRebind();
    }
    private DrawerAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for observing the profile; slots 1 and 2 become avatarView
        // and nameView in the base class, and slots 0 and 3 are the container and icon kept here.
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.avatarView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.iconView = (AppCompatImageView) bindings[3];
        this.iconView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // onClick does not read its source id, so the 1 here has no effect on what a click does.
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void setClickHandler(ItemClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setProfile(TextItem Profile) {
        // Moves the observer for local field 0 from the old profile to the new one before the
        // field is replaced.
        updateRegistration(0, Profile);
        this.profile = Profile;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onProfileChanged((TextItem) object, fieldId);
        }
        return false;
    }
    private boolean onProfileChanged(TextItem profile, int fieldId) {
        // field id 0 means that every property changed
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the fields at click time, so a handler or profile set after binding is used at once;
     * with no handler the click is dropped.
     */
    @Override
    public final void onClick(int sourceId,View callbackArg_0) {
        ItemClickListener clickHandler = this.clickHandler;
        TextItem profile = this.profile;
        if (clickHandler != null) {
            clickHandler.onItemClick(callbackArg_0, profile);
        }
    }

}
