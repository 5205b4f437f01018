/*
 * Binds the drawer layout, which nests two included layouts: a default toolbar inside the content
 * container and a navigation header inside the bottom section. mapBindings fills fourteen slots
 * and creates child bindings for the includes at slots 4 and 5. Dirty bit 0x2 means a full rebind,
 * and bit 0x1 means the header reported a change. executeBindings sets the toolbar's back
 * visibility and title only on a full rebind, then runs both child bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.newstar.md11.R;

public class MainDrawerBindingImpl extends MainDrawerBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 is the slot count and must match the count given to mapBindings.
        sIncludes = new IncludedLayouts(14);
        // The view in slot 1 holds the toolbar include, created into slot 4. The view in slot 3
        // holds the header include, created into slot 5.
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar_default"},
            new int[] {4},
            new int[] {R.layout.layout_toolbar_default});
        sIncludes.setIncludes(3, 
            new String[] {"layout_header_navigation"},
            new int[] {5},
            new int[] {R.layout.layout_header_navigation});
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 13 are found by id. Slots 0 to 3 are not listed and are read by index in the
        // constructor.
        sViewsWithIds.put(R.id.btnDrawer, 6);
        sViewsWithIds.put(R.id.navigation_view, 7);
        sViewsWithIds.put(R.id.rvDrawerMenu, 8);
        sViewsWithIds.put(R.id.lineAdDrawer, 9);
        sViewsWithIds.put(R.id.rvDrawerAd, 10);
        sViewsWithIds.put(R.id.tvBtnLogout, 11);
        sViewsWithIds.put(R.id.iv, 12);
        sViewsWithIds.put(R.id.tvVersion, 13);
    }
    // views
    private final LinearLayout contentContainer;
    private final FrameLayout flContent;
    private final LinearLayout llBottom;
    private final ToolbarDefaultBinding toolbar;

    public MainDrawerBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 14, sIncludes, sViewsWithIds));
    }
    private MainDrawerBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // One local field is reserved. Index 0 is dispatched to the header handler in
        // onFieldChange.
        super(_bindingComponent, _root, 1
            , (AppCompatImageView) _bindings[6]
            , (DrawerLayout) _bindings[0]
            , (HeaderNavigationBinding) _bindings[5]
            , (AppCompatImageView) _bindings[12]
            , (View) _bindings[9]
            , (NavigationView) _bindings[7]
            , (RecyclerView) _bindings[10]
            , (RecyclerView) _bindings[8]
            , (AppCompatButton) _bindings[11]
            , (TextView) _bindings[13]
            );
        // drawerLayout is the root, slot 0, and is set by the parent constructor, so its tag is
        // cleared only after super returns.
        this.drawerLayout.setTag(null);
        this.contentContainer = (LinearLayout) _bindings[1];
        this.contentContainer.setTag(null);
        this.toolbar = (ToolbarDefaultBinding) _bindings[4];
        // Registers the toolbar binding as a nested child of this one.
        setContainedBinding(this.toolbar);
        this.flContent = (FrameLayout) _bindings[2];
        this.flContent.setTag(null);
        this.llBottom = (LinearLayout) _bindings[3];
        this.llBottom.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the full-rebind bit also drops any pending header bit, because a
                // full rebind covers it.
                mDirtyFlags = 0x2L;
        }
        // The children are invalidated too, so a full rebind also refreshes the toolbar and the
        // header.
        toolbar.invalidateAll();
        headerNavigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, so anything waiting on this binding also waits for
        // the includes.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (headerNavigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeheader((HeaderNavigationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeheader(HeaderNavigationBinding header, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // The header bit only marks this binding as pending. executeBindings then runs
                    // the header's own bindings.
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
        // Runs only on a full invalidate. setBackVisibility(View.GONE) hides the toolbar's back icon
        // while still setting its title.
        if ((dirtyFlags & 0x2L) != 0) {
            this.toolbar.setBackVisibility(View.GONE);
            this.toolbar.setTitle(getRoot().getResources().getString(R.string.app_name_large));
        }
        // The children run after the toolbar values are set, so the toolbar's new title and back
        // visibility are applied in this same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(headerNavigation);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
