/*
 * Binds fragment_dummy, whose only mapped view is the LinearLayout root, found by its binding tag.
 * setFragment stores the fragment and raises bit 1, but executeBindings only clears the bits, so
 * no view changes with it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.fragment.DummyFragment;

/**
 * Binding of fragment_dummy. The fragment is only stored; no view reads it. Bit 1 marks a fragment
 * change and bit 2 a full rebind.
 */
public class FragmentDummyBinding extends DummyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public FragmentDummyBinding(DataBindingComponent bindingComponent, View root) {
        // A one-slot array; sViewsWithIds is null, so nothing is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragmentDummyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, since nothing is observed; onFieldChange has nothing to handle
        // and returns false.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the bits.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 16 is the fragment.
        if (16 == variableId) {
            setFragment((DummyFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(DummyFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bits is the whole pass, and it keeps hasPendingBindings false until the
            // next setFragment or invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
