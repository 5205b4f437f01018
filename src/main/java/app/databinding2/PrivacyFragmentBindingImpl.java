/*
 * Binds the privacy layout. Its root LinearLayout holds a FrameLayout that contains the included
 * progress bar layout, and a web view. It has no variables of its own. Invalidation and pending
 * checks are forwarded to the progress bar child, and executeBindings clears its own flags and
 * then runs only that child's bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.newstar.md11.R;
import com.zentania.dt11.app.utils.LollipopFixedWebView;

public class PrivacyFragmentBindingImpl extends PrivacyFragmentBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(4);
        // The progress bar include lives in the view at slot 1 and is created into slot 2. The web
        // view is found by id into slot 3, so there are four slots in all.
        sIncludes.setIncludes(1, 
            new String[] {"layout_progressbar"},
            new int[] {2},
            new int[] {R.layout.layout_progressbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myWebView, 3);
    }
    // views
    private final LinearLayout llRoot;
    private final FrameLayout flContent;

    public PrivacyFragmentBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
    }
    private PrivacyFragmentBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // One local field is reserved. Index 0 is routed to the progress bar handler in
        // onFieldChange.
        super(_bindingComponent, _root, 1
            , (ProgressBarBinding) _bindings[2]
            , (LollipopFixedWebView) _bindings[3]
            );
        this.llRoot = (LinearLayout) _bindings[0];
        this.llRoot.setTag(null);
        this.flContent = (FrameLayout) _bindings[1];
        this.flContent.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit. The child is invalidated too, so both rebind together.
                mDirtyFlags = 0x2L;
        }
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending child work keeps this binding pending even when its own flags are clear.
        if (progressBar.hasPendingBindings()) {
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
                return onChangeprogress((ProgressBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeprogress(ProgressBarBinding progress, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks this binding pending. executeBindings binds nothing from this bit and
                    // only runs the child.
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
        // The child's bindings run in this same pass, after the flags are cleared.
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progress
        flag 1 (0x2L): null
    flag mapping end*/
}
