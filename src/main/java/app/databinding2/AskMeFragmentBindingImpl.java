/*
 * Binds the ask-me fragment layout: a scroll view holding a header layout that hosts the included
 * recycler layout, and an action layout that acts as a click target. Setters and change callbacks
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes those bits and clears
 * them under a lock, wires the click listener, then runs the included binding's pending work. A
 * click on the action layout reads the fragment at click time and calls its sendSupportEmail
 * method.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.OnClickListener;
import com.newstar.md11.R;
import com.zentania.dt11.app.fragments.AskMeFragment;

/**
 * Also acts as the click callback target: onClickListener1 forwards clicks here with id 1.
 */
public class AskMeFragmentBindingImpl extends AskMeFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final LinearLayout actionLayout;
    @NonNull
    private final View.OnClickListener onClickListener1;
    /**
     * Bit 1 is a change in the included binding, bit 2 is a new fragment, bit 8 is a full
     * invalidation. It starts as -1 with all bits set, and the constructor's invalidateAll
     * replaces that with 8.
     */
    private long mDirtyFlags = -1L;

    static {
        // The layout maps 4 binding slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // View slot 1 (headerLayout) hosts the include "layout_recycler_view_default", and its
        // binding object is placed in slot 3.
        sIncludes.setIncludes(1, new String[]{"layout_recycler_view_default"}, new int[]{3}, new int[]{R.layout.layout_recycler_view_default});
        sViewsWithIds = null;
    }

    @SuppressWarnings("UnusedAssignment")
    public AskMeFragmentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills a 4-slot array: 0 scroll view, 1
        // header layout, 2 action layout, 3 included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AskMeFragmentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // One local field: slot 0 observes the included binding, and onFieldChange handles it.
        super(bindingComponent, root, 1,
                (RecyclerBaseBinding) bindings[3]);
        this.scrollView = (NestedScrollView) bindings[0];
        // Clearing the tags removes the binding-layout markers the runtime put on these views
        // during mapping.
        this.scrollView.setTag(null);
        this.headerLayout = (LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.actionLayout = (LinearLayout) bindings[2];
        this.actionLayout.setTag(null);
        setRootTag(root);
        // Listener id 1 is the value onClick receives.
        this.onClickListener1 = new OnClickListener(this, 1);
        // Sets the full-invalidation bit so the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work exists if this binding has dirty bits or the included binding still has
            // its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every bit with 8 alone, so any earlier partial bits are dropped. The full
            // rebind covers them anyway.
            mDirtyFlags = 8;
        }
        // Invalidates the child too, so both layouts are rebound together.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed slot. Any other id reports no change.
                return onChangeIncluded((RecyclerBaseBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 23 routes to setViewModel and 21 to setLoading; any other id returns false.
        // A non-Boolean value for id 21 fails the cast.
        if (23 == variableId) {
            setViewModel((AskMeFragment) variable);
        } else if (21 == variableId) {
            setLoading((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AskMeFragment viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 marks the fragment as changed; executeBindings does not test this bit.
            mDirtyFlags |= 2;
        }
        // Notifies property listeners with the same id that setVariable maps to this setter.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        // Only stores the value. Unlike setViewModel, it neither marks a dirty bit nor requests a
        // rebind.
        this.loading = loading;
    }

    private boolean onChangeIncluded(RecyclerBaseBinding included, int fieldId) {
        // A field id of 0 means the whole observed object changed. Returning true tells the
        // runtime a rebind is needed.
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
        // Reads the fragment at click time, so replacing it takes effect without reattaching the
        // listener. A null fragment makes the click do nothing.
        AskMeFragment viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.sendSupportEmail();
        }
    }

    @Override
    protected void executeBindings() {
        AskMeFragment viewModel = this.viewModel;
        long dirtyFlag;
        synchronized (this) {
            // Takes a snapshot of the bits and clears them in one locked step, so a setter running
            // concurrently sets bits for the next pass instead of losing them.
            dirtyFlag = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached only on full invalidation; later setter calls leave it in
        // place.
        if ((dirtyFlag & 8L) != 0) {
            actionLayout.setOnClickListener(onClickListener1);
        }
        // Runs the included binding's pending bindings after this one's, whatever bits were set
        // here.
        ViewDataBinding.executeBindingsOn(includedBinding);
    }
}
