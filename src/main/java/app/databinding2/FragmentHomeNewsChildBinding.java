/*
 * Binds the news feed screen. The root, the list frame and the admin button are found by tag, the
 * included empty state has its own child binding, and the banner container, list and refresh
 * layout are found by id and exposed to the owner. setFragment and setAdmin store their values and
 * raise bits. executeBindings attaches the button's click listener on the full rebind, sets its
 * visibility from admin when an admin change or a full rebind is pending, and then runs the empty
 * state's pending bindings. A tap calls openPostNews on whatever fragment is set when the tap
 * happens.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.newstar.md11.R;
import com.zentania.dt11.app.fragments.NewsFeedFragment;

import app.binding.ViewBindings;
import app.generated.callback.OnClickListener;

/**
 * Binding of fragment_home_news_child, the news feed: the list under pull-to-refresh with the empty
 * state over it, the admin button and the banner container. The admin button shows only for
 * admins and calls openPostNews on the fragment. Bit 1 marks a fragment change, bit 2 an admin
 * change and bit 4 a full rebind.
 */
public class FragmentHomeNewsChildBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The empty state is included under the list frame (slot 1) and lands at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
                new String[]{"layout_nothing_to_display"},
                new int[]{3}, new int[]{R.layout.layout_nothing_to_display});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bannerContainer, 4);
        sViewsWithIds.put(R.id.rvDefault, 5);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 6);
    }

    public final LinearLayout bannerContainer;
    public final RecyclerView rvDefault;
    public final SwipeRefreshLayout swipeRefreshLayout;
    private final LinearLayout rootLayout;
    private final FrameLayout listFrame;
    private final FloatingActionButton fab;
    private final EmptyStateBinding nothingToDisplay;
    private final View.OnClickListener onClickListener1;
    private NewsFeedFragment fragment;
    private boolean admin;
    private long mDirtyFlags = -1L;

    public FragmentHomeNewsChildBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 to 2 found by tag, 3 for the included empty state, and 4 to 6 found by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentHomeNewsChildBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listFrame = (FrameLayout) bindings[1];
        this.listFrame.setTag(null);
        this.fab = (FloatingActionButton) bindings[2];
        this.fab.setTag(null);
        this.nothingToDisplay = (EmptyStateBinding) bindings[3];
        // Makes this binding the container of the empty state binding, so the child's rebind
        // requests are routed through this binding.
        setContainedBinding(this.nothingToDisplay);
        this.bannerContainer = (LinearLayout) bindings[4];
        this.rvDefault = (RecyclerView) bindings[5];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[6];
        setRootTag(root);
        this.onClickListener1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public static FragmentHomeNewsChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentHomeNewsChildBinding) inflateInternal(inflater, R.layout.fragment_home_news_child, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own bits are clear; the child is then asked outside the
        // lock.
        return nothingToDisplay.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so the next pass redoes the empty state's views.
        nothingToDisplay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 16 is the fragment and id 18 is admin; admin is unboxed, so null throws.
        if (16 == variableId) {
            setFragment((NewsFeedFragment) variable);
        } else if (18 == variableId) {
            setAdmin((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(NewsFeedFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Bit 1 is not tested when binding. onClick reads the fragment at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public NewsFeedFragment getFragment() {
        return fragment;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public boolean getAdmin() {
        return admin;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        NewsFeedFragment fragment = this.fragment;
        if (fragment != null) {
            // A tap before any fragment is set is ignored.
            fragment.openPostNews();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 4 is the full rebind, and the listener is attached only then because the same
        // listener object serves every later tap.
        if ((dirtyFlags & 0x4L) != 0) {
            this.fab.setOnClickListener(onClickListener1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // 0x6 is bit 2 or bit 4. For example, after setAdmin(false) the bits are 0x2, and 0x2
            // & 0x6 is 2, so the button's visibility is set again from admin.
            ViewBindings.setVisible(this.fab, admin);
        }
        // The empty state's bindings run after this binding's own views on every pass, whichever
        // bits were set.
        executeBindingsOn(nothingToDisplay);
    }
}
