/*
 * Binds one help row: the help item's title goes into a text view, and a click on the row layout
 * calls the item-click handler with the view and the current help item. setHelp and setHandler
 * store values, set dirty bits and request a rebind. The help item is also observed through slot
 * 0, so its change notifications mark it dirty again. executeBindings takes and clears the bits,
 * then updates only the views those bits cover.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.generated.callback.OnClickListener;
import app.ui.listener.ItemClickListener;
import com.zentania.dt11.app.models.ModelHelp;

/**
 * Serves as its own click target: onClickListener1 forwards clicks here.
 */
public class HelpRowBinding extends HelpBindingBase implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final View.OnClickListener onClickListener1;
    /**
     * Bit 1 is the help item (set or notified), bit 2 is the handler, bit 4 is a full
     * invalidation. The initial -1 is replaced by 4 in the constructor.
     */
    private long mDirtyFlags = -1L;

    @SuppressWarnings("UnusedAssignment")
    public HelpRowBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots: 0 is the root LinearLayout and 1 is the title TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private HelpRowBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // One local field, slot 0, is used to observe the help item.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        this.onClickListener1 = new OnClickListener(this, 1);
        // Makes the first executeBindings attach the listener and set the title.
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
            // Assigns 4 instead of OR-ing it, so earlier bits are dropped; the full pass covers
            // them.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the help item registered by setHelp.
                return onChangeHelp((ModelHelp) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 12 routes to setHandler and 19 to setHelp; any other id returns false. The
        // cast fails if the value has the wrong type.
        if (12 == variableId) {
            setHandler((ItemClickListener) variable);
        } else if (19 == variableId) {
            setHelp((ModelHelp) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable ItemClickListener handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 2 is set, but executeBindings tests no mask that includes it, because onClick
            // reads the handler when a click happens.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setHelp(@Nullable ModelHelp help) {
        // Moves observation of slot 0 to the new item before storing it, so later change
        // notifications come from this item. Passing null stops observing.
        updateRegistration(0, help);
        this.help = help;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    private boolean onChangeHelp(ModelHelp help, int fieldId) {
        // Field id 0 is the whole-object notification. Only that id marks the title dirty; any
        // other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int id, View source) {
        ItemClickListener handler = this.handler;
        // Passes the help item current at click time, which may be null. There is no call when the
        // handler is null.
        ModelHelp help = this.help;
        if (handler != null) {
            handler.onItemClick(source, help);
        }
    }

    @Override
    protected void executeBindings() {
        // The title stays null when help is null, so the text view is cleared.
        String title = null;
        ItemClickListener handler = this.handler;
        ModelHelp help = this.help;
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 5 covers bit 1 (help) and bit 4 (full pass). Example: after setHelp alone the bits
        // are 1, so 1 & 5 = 1 and the title is refreshed while the listener check below (1 & 4 =
        // 0) is skipped.
        if ((dirtyFlag & 5L) != 0) {
            if (help != null) {
                title = help.getTitle();
            }
        }
        if ((dirtyFlag & 4L) != 0) {
            // The listener is attached only on full invalidation.
            rootLayout.setOnClickListener(onClickListener1);
        }
        if ((dirtyFlag & 5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}
