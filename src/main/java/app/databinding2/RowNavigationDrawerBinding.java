/*
 * Keeps a drawer row in step with its IconItem and click handler. Setters store the value, set a
 * dirty bit and request a rebind. executeBindings then takes and clears the bits and writes only
 * the views they cover. The root view's single click listener calls back into onClick, which reads
 * the handler and item current at tap time.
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

import app.generated.callback.OnClickListener;
import app.model.IconItem;
import app.ui.listener.ItemClickListener;

/**
 * Binds a drawer row: the item's icon and name. A tap sends the current item to the handler. Bit 1
 * marks an item change, bit 2 a handler change and bit 4 a full rebind.
 */
public class RowNavigationDrawerBinding extends IconLabelBindingBase implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    private final View.OnClickListener onClickListener1;
    private long mDirtyFlags = -1L;

    public RowNavigationDrawerBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds three views, in this order: index 0 the root layout, 1 the icon, 2 the
        // label. The private constructor casts them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RowNavigationDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        this.onClickListener1 = new OnClickListener(this, 1);
        // Replaces the initial -1 with bit 4 alone, so the first executeBindings sets the click
        // listener as well as the icon and name.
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 12 is the handler and id 19 is the item.
        if (12 == variableId) {
            setHandler((ItemClickListener) variable);
        } else if (19 == variableId) {
            setPresenter((IconItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(ItemClickListener handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 2 is never tested in executeBindings, so a new handler on its own rewrites no
            // view; onClick picks it up at the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setPresenter(IconItem presenter) {
        // Registers the item in slot 0 so that whole-object change callbacks mark bit 1.
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePresenter((IconItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangePresenter(IconItem presenter, int fieldId) {
        // Only field id 0 marks the item dirty; any other field id returns false and leaves the
        // flags as they are.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        ItemClickListener handler = this.handler;
        if (handler != null) {
            // sourceId is not checked, since 1 is the only id this binding creates; with a null
            // handler the tap does nothing.
            handler.onItemClick(callbackArg_0, this.presenter);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the same lock the setters use, so a setter called
            // during binding sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        IconItem presenter = this.presenter;
        int image = 0;
        String name = null;
        // A null item clears the icon (resource 0) and the name.
        if (presenter != null) {
            image = presenter.getImage();
            name = presenter.getName();
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(onClickListener1);
        }
        // Mask 0x5 covers the item bit and the full-rebind bit. After setPresenter the flags are
        // 0x1: 0x1 & 0x5 = 1, so the icon and name are rewritten, while 0x1 & 0x4 = 0 leaves the
        // listener alone.
        if ((dirtyFlags & 0x5L) != 0) {
            this.iconView.setImageResource(image);
            TextViewBindingAdapter.setText(this.label, name);
        }
    }
}
