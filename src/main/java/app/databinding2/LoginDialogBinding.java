/*
 * Binds a login dialog with two buttons that both report clicks to one item-click handler. Neither
 * button passes an item; the handler receives the clicked view, so it must tell the buttons apart
 * by that view. The buttons come from the parent type as positiveButton and negativeButton. Their
 * listeners are attached on a full invalidation and read the handler only when a click happens.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.OnClickListener;
import app.ui.listener.ItemClickListener;

/**
 * Serves as the click target for both button listeners, which pass ids 1 and 2.
 */
public class LoginDialogBinding extends LoginDialogBindingBase implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final View.OnClickListener onClickListener1;
    @NonNull
    private final View.OnClickListener onClickListener2;
    /**
     * Bit 1 is the handler and bit 2 is a full invalidation. The constructor replaces the initial
     * -1 with 2.
     */
    private long mDirtyFlags = -1L;

    @SuppressWarnings("UnusedAssignment")
    public LoginDialogBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root layout, 1 positive button, 2 negative button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LoginDialogBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Zero local fields: nothing here is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0,
                (AppCompatButton) bindings[1],
                (AppCompatButton) bindings[2]);
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Id 1 marks positive-button clicks and id 2 marks negative-button clicks in onClick.
        this.onClickListener1 = new OnClickListener(this, 1);
        this.onClickListener2 = new OnClickListener(this, 2);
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
            // Assigning 2 drops any pending handler bit, which executeBindings does not read
            // anyway.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 12 is accepted, routed to setHandler; any other id returns false.
        if (12 == variableId) {
            setHandler((ItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable ItemClickListener handler) {
        this.handler = handler;
        synchronized (this) {
            // Sets bit 1 and requests a rebind. No view depends on it, because the listeners look
            // up the handler on each click.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final void onClick(int id, View source) {
        // Both cases read the handler at click time and skip the call when it is null; an id other
        // than 1 or 2 does nothing.
        switch (id) {
            case 1:
                ItemClickListener positiveHandler = this.handler;
                if (positiveHandler != null) {
                    // No item accompanies a dialog button, so null is passed as the item argument.
                    positiveHandler.onItemClick(source, null);
                }
                break;
            case 2:
                ItemClickListener negativeHandler = this.handler;
                if (negativeHandler != null) {
                    negativeHandler.onItemClick(source, null);
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        ItemClickListener handler = this.handler;
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Wires both buttons only on a full invalidation. A handler-only change (bits 1) leaves
        // them as they are.
        if ((dirtyFlag & 2L) != 0) {
            positiveButton.setOnClickListener(onClickListener1);
            negativeButton.setOnClickListener(onClickListener2);
        }
    }
}
