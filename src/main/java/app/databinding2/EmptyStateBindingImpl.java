/*
 * Builds an EmptyStateBinding from an inflated root: mapBindings places the root at index 0 and
 * each view whose id is in sViewsWithIds at its listed index, and the private constructor casts
 * each slot up. No layout variables exist, so the dirty flag only marks a pending rebind, set by
 * invalidateAll, cleared by executeBindings and reported by hasPendingBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.newstar.md11.R;

public class EmptyStateBindingImpl extends EmptyStateBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;

    static {
        // Indexes 1 to 6 must agree with the slots read in the private constructor; with the root
        // at 0 the array needs 7 entries, the size passed to mapBindings.
        sViewsWithIds.put(R.id.pbNothing, 1);
        sViewsWithIds.put(R.id.flParentNothing, 2);
        sViewsWithIds.put(R.id.tvTitleNothing, 3);
        sViewsWithIds.put(R.id.ivNothing, 4);
        sViewsWithIds.put(R.id.tvMsgNothing, 5);
        sViewsWithIds.put(R.id.btnNothing, 6);
    }

    public EmptyStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private EmptyStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, as nothing here is observed.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[6]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.ProgressBar) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
        );

        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing under the same lock as invalidateAll keeps a concurrent
        // invalidation from being lost; no view updates follow because the layout binds no values.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
}
