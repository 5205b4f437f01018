/*
 * Binds one sport's match list screen. The root, the list frame and the admin button are found by
 * tag, two included layouts get child bindings of their own, and the ad container, list and
 * refresh layout are found by id and exposed to the owner. setFragment and setAdmin store their
 * values and raise bits. executeBindings attaches the click listener on the full rebind, updates
 * the button's visibility when an admin change or a full rebind is pending, and then runs the
 * pending bindings of both child bindings. The pending check and invalidateAll cover the children
 * too, so parent and children rebind together.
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
import com.zentania.dt11.app.fragments.GameListFragment;

import app.binding.ViewBindings;
import app.generated.callback.OnClickListener;

/**
 * Binding of fragment_home_game_child, one sport's match list: the rate prompt include, the list
 * under pull-to-refresh with the empty state over it, the admin button and the ad container. The
 * admin button shows only for admins and calls openPostMatch on the fragment. Bit 1 marks a fragment
 * change, bit 2 an admin change and bit 4 a full rebind.
 */
public class FragmentHomeGameChildBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The rate prompt is included under the root (slot 0) and lands at slot 3; the empty
        // state is included under the list frame (slot 1) and lands at slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[]{"layout_rate_ask_home"},
                new int[]{3}, new int[]{R.layout.layout_rate_ask_home});
        sIncludes.setIncludes(1,
                new String[]{"layout_nothing_to_display"},
                new int[]{4}, new int[]{R.layout.layout_nothing_to_display});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adContainer, 5);
        sViewsWithIds.put(R.id.rvDefault, 6);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 7);
    }

    public final RateDialogBinding includedRateLayout;
    public final LinearLayout adContainer;
    public final RecyclerView rvDefault;
    public final SwipeRefreshLayout swipeRefreshLayout;
    private final LinearLayout rootLayout;
    private final FrameLayout listFrame;
    private final FloatingActionButton fab;
    private final EmptyStateBinding nothingToDisplay;
    private final View.OnClickListener onClickListener1;
    private GameListFragment fragment;
    private boolean admin;
    private long mDirtyFlags = -1L;

    public FragmentHomeGameChildBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 to 2 found by tag, 3 and 4 for the included bindings, and 5 to 7 found by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentHomeGameChildBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listFrame = (FrameLayout) bindings[1];
        this.listFrame.setTag(null);
        this.fab = (FloatingActionButton) bindings[2];
        this.fab.setTag(null);
        this.includedRateLayout = (RateDialogBinding) bindings[3];
        // Makes this binding the container of the child, so the child's rebind requests are routed
        // through this binding.
        setContainedBinding(this.includedRateLayout);
        this.nothingToDisplay = (EmptyStateBinding) bindings[4];
        setContainedBinding(this.nothingToDisplay);
        this.adContainer = (LinearLayout) bindings[5];
        this.rvDefault = (RecyclerView) bindings[6];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[7];
        setRootTag(root);
        this.onClickListener1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public static FragmentHomeGameChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentHomeGameChildBinding) inflateInternal(inflater, R.layout.fragment_home_game_child, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own bits are checked under the lock first; the children are asked only
        // when those bits are clear, outside the lock.
        return includedRateLayout.hasPendingBindings() || nothingToDisplay.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Both children are invalidated so that the next pass, which also runs them, redoes all of
        // their views.
        includedRateLayout.invalidateAll();
        nothingToDisplay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 16 is the fragment and id 18 is admin; admin is unboxed, so null throws.
        if (16 == variableId) {
            setFragment((GameListFragment) variable);
        } else if (18 == variableId) {
            setAdmin((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(GameListFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Bit 1 is not tested when binding. onClick reads the fragment at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public GameListFragment getFragment() {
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

    public boolean isAdmin() {
        return admin;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        GameListFragment fragment = this.fragment;
        // A tap before any fragment is set is ignored.
        if (fragment != null) {
            fragment.openPostMatch();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 4 attaches the listener; the listener object never changes, so one attachment
        // is enough.
        if ((dirtyFlags & 0x4L) != 0) {
            this.fab.setOnClickListener(onClickListener1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: setAdmin(true) sets bit 2. Since 0x2 & 0x4 is 0, the listener is left as
            // is, and since 0x2 & 0x6 is 2, setVisible is called with true. On the first pass
            // admin is still false, so setVisible gets false.
            ViewBindings.setVisible(this.fab, admin);
        }
        // The children are run after this binding's own views on every pass, whichever bits were
        // set.
        executeBindingsOn(includedRateLayout);
        executeBindingsOn(nothingToDisplay);
    }
}
