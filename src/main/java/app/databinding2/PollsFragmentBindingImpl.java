/*
 * Binds the polls layout: a root FrameLayout holding a refresh view that wraps an included
 * recycler layout, plus a floating action button. Each setter stores its value, sets a dirty bit
 * and requests a rebind. executeBindings then applies only the parts whose bits are set and runs
 * the included recycler binding. A tap on the button reaches onClick through a numbered click
 * callback, and onClick calls openPostNews on the current view model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.newstar.md11.R;
import com.zentania.dt11.app.fragments.NewsFragment;
import app.generated.callback.OnClickListener;
import app.binding.ViewBindings;

public class PollsFragmentBindingImpl extends FragmentPollsBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots: root 0, refresh view 1, button 2, and the recycler include at 3,
        // which is created inside the view in slot 1.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"layout_recycler_view_default"},
            new int[] {3},
            new int[] {R.layout.layout_recycler_view_default});
        sViewsWithIds = null;
    }
    // views
    private final FrameLayout container;
    private final FloatingActionButton fab;
    private final View.OnClickListener clickCallback;

    public PollsFragmentBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
    }
    private PollsFragmentBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 1
            , (RecyclerBaseBinding) _bindings[3]
            , (SwipeRefreshLayout) _bindings[1]
            );
        this.container = (FrameLayout) _bindings[0];
        this.container.setTag(null);
        this.fab = (FloatingActionButton) _bindings[2];
        this.fab.setTag(null);
        // swipeRefresh was set by the parent constructor from slot 1, so its tag is cleared only
        // now.
        this.swipeRefresh.setTag(null);
        setRootTag(_root);
        // listeners
        clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit also clears the view model and loading bits. executeBindings
                // treats 0x8 as covering them.
                mDirtyFlags = 0x8L;
        }
        includedRecycler.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedRecycler.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 23 and 21 are the variable ids for viewModel and loading. Any other id leaves state
        // untouched and returns false.
        if (23 == variableId) {
            setViewModel((com.zentania.dt11.app.fragments.NewsFragment) variable);
        }
        else if (21 == variableId) {
            // This cast unboxes, so a null value throws a NullPointerException.
            setLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.zentania.dt11.app.fragments.NewsFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view model is read when the button is tapped, so a new one takes effect on the
            // next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // Bit 0x4 feeds the 0xc test in executeBindings, which shows or hides the button.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded((RecyclerBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(RecyclerBaseBinding IncludedRecycler, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zentania.dt11.app.fragments.NewsFragment viewModel = mViewModel;
        boolean loading = mLoading;

        if ((dirtyFlags & 0x8L) != 0) {
            this.fab.setOnClickListener(clickCallback);
            // The listener and the refresh color are set only on a full rebind, bit 0x8.
            ViewBindings.setRefreshColor(this.swipeRefresh, getColorFromResource(this.swipeRefresh, R.color.primary));
        }
        // 0xc combines loading 0x4 and full 0x8. For example, after setLoading(true) the flags are
        // 0x4, the test passes, and setVisible gets true.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindings.setVisible(this.fab, loading);
        }
        executeBindingsOn(includedRecycler);
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // The field is read into a local once, so the null check and the call see the same value
        // even if it changes meanwhile.
        com.zentania.dt11.app.fragments.NewsFragment viewModel = mViewModel;

        // A tap before a view model is set does nothing.
        if (viewModel != null) {
            viewModel.openPostNews();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): included
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): loading
        flag 3 (0x8L): null
    flag mapping end*/
}
