/*
 * Binds a user row layout that maps only its root view. It accepts a user and an adapter through
 * setVariable and stores them in the inherited fields, and its rebind pass only clears the dirty
 * bits, so no view is updated from either value. Slot 0 is set up to react to the user's change
 * notifications, but the setters here do not register anything in it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.ItemListAdapter;
import com.zentania.dt11.app.models.User;

public class UserItemBinding extends UserBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Bit 1 is a user change notification and bit 4 is a full invalidation. The initial -1 is
     * replaced by 4 in the constructor.
     */
    private long mDirtyFlags = -1L;

    @SuppressWarnings("UnusedAssignment")
    public UserItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot holds the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private UserItemBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // One local field is declared, slot 0, which onFieldChange treats as the user.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUser((User) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 12 routes to setPresenter and 19 to setUser; other ids return false.
        if (12 == variableId) {
            setPresenter((ItemListAdapter) variable);
        } else if (19 == variableId) {
            setUser((User) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable ItemListAdapter presenter) {
        // Only stores the adapter; it sets no dirty bit and requests no rebind.
        this.presenter = presenter;
    }

    public void setUser(@Nullable User user) {
        // Stores the user without calling updateRegistration, so this method neither observes it
        // nor sets a dirty bit.
        this.user = user;
    }

    private boolean onChangeUser(User user, int fieldId) {
        if (fieldId == 0) {
            // Bit 1 is set on a whole-object notification, but executeBindings reads no bit.
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            // Clearing the bits is the whole pass; afterwards hasPendingBindings returns false.
            dirtyFlag = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
