/*
 * Binds a list layout that shows no model data: a root layout, a recycler view found by id, and an
 * included empty-state layout. Its binding pass only clears its bits and runs the empty-state
 * binding, and invalidation and pending checks are passed down to that child as well.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.newstar.md11.R;

public class RecyclerBindingImpl extends RecyclerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Three slots: root 0, the empty-state binding 1 included by the root, and the recycler in
        // slot 2, located by its rvDefault id rather than a tag.
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0,
                new String[]{"layout_nothing_to_display"},
                new int[]{1}, new int[]{R.layout.layout_nothing_to_display});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.rvDefault, 2);
    }

    private final LinearLayout rootLayout;
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    public RecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNothing((EmptyStateBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Sets 0x1 when registration 0 reports field id 0; executeBindings tests no bits, so this only
     * makes a pass pending.
     */
    private boolean onChangeNothing(EmptyStateBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // The bits are cleared but never tested; clearing them lets hasPendingBindings report
        // false once the child has nothing pending.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.nothingToDisplay);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (nothingToDisplay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 only marks this binding pending; the child is invalidated separately below.
            dirtyFlags = 0x2L;
        }
        nothingToDisplay.invalidateAll();
        requestRebind();
    }

    private RecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (EmptyStateBinding) bindings[1]
                , (RecyclerView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2 and invalidates the empty-state child.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

}
