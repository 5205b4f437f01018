// Stand-in for the data-binding runtime's androidx.databinding.ViewDataBinding (the runtime AAR is not served):
// the base of the app's binding classes; finds the views of an inflated layout, observes the bound models and
// runs the binding's executeBindings on the main looper after a change.
package androidx.databinding;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding extends BaseObservable {
    /**
     * Only tags starting "layout/" count as layout roots here; the real class accepts any "layout"
     * prefix, as in "layout-land/main_0".
     */
    private static final String LAYOUT_TAG_PREFIX = "layout/";
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View mRoot;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            mPendingRebind = false;
            executePendingBindings();
        }
    };
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    // the binding of the layout that includes this one; it runs this binding's work along with its own
    private ViewDataBinding mContainingBinding;
    // per local field: the observed model and the callback registered on it
    private final Observable[] mLocalFieldObservables;
    private final FieldCallback[] mLocalFieldCallbacks;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLocalFieldObservables = new Observable[localFieldCount];
        mLocalFieldCallbacks = new FieldCallback[localFieldCount];
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public View getRoot() {
        return mRoot;
    }

    /** Lets DataBindingUtil find this binding from its root view. */
    protected void setRootTag(View view) {
        DataBindingUtil.setBinding(view, this);
    }

    /** Marks an included layout's binding as part of this one: its rebinds run through this binding. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /** Schedules executePendingBindings on the main looper, once for any number of requests before it runs. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // Posted through a Handler here; the real class uses a Choreographer frame callback on API
        // 16 and up.
        mMainHandler.post(mRebindRunnable);
    }

    /** Runs the pending bindings now (for an included layout, those of the outermost binding). */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            // a change made while binding is bound on the next pass
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        executeBindings();
        mIsExecutingPendingBindings = false;
    }

    /** Runs an included layout's pending bindings from its containing binding's executeBindings. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /**
     * Observes the model in a local field: a property change calls onFieldChange and, when that answers true,
     * rebinds. The model observed before in that field is let go. Answers whether the field changed.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        Observable previous = mLocalFieldObservables[localFieldId];
        if (previous == observable) {
            return false;
        }
        if (previous != null) {
            previous.removeOnPropertyChangedCallback(mLocalFieldCallbacks[localFieldId]);
        }
        mLocalFieldObservables[localFieldId] = observable;
        if (observable != null) {
            if (mLocalFieldCallbacks[localFieldId] == null) {
                mLocalFieldCallbacks[localFieldId] = new FieldCallback(localFieldId);
            }
            // The model holds this callback, and so this binding, strongly; the real class
            // registers a weak listener instead.
            observable.addOnPropertyChangedCallback(mLocalFieldCallbacks[localFieldId]);
        }
        return true;
    }

    private class FieldCallback extends Observable.OnPropertyChangedCallback {
        private final int mLocalFieldId;

        FieldCallback(int localFieldId) {
            mLocalFieldId = localFieldId;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (onFieldChange(mLocalFieldId, sender, propertyId)) {
                requestRebind();
            }
        }
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    protected static Drawable getDrawableFromResource(View view, int resourceId) {
        return view.getContext().getDrawable(resourceId);
    }

    /** A null Boolean reads as false. */
    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    /**
     * Finds the views of an inflated layout, one slot each: the root by its "layout/<name>_0" tag in slot 0,
     * a view tagged "binding_N" in slot N, an untagged view whose id is in viewsWithIds in that slot. The roots
     * of included layouts (tagged "layout/...") are not searched; where includes lists them under a parent
     * slot, their own bindings are made through DataBindingUtil and put in the slots it gives.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (isRoot && tag instanceof String && ((String) tag).startsWith(LAYOUT_TAG_PREFIX)) {
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(((String) tag).substring(BINDING_TAG_PREFIX.length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] includedNames = index >= 0 && includes != null ? includes.layouts[index] : null;
        // several includes under one parent are matched to the names in order
        int nextInclude = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            Object childTag = child.getTag();
            if (!(childTag instanceof String) || !((String) childTag).startsWith(LAYOUT_TAG_PREFIX)) {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
                continue;
            }
            if (includedNames == null) {
                continue;
            }
            String childLayoutTag = (String) childTag;
            String childName = childLayoutTag.substring(LAYOUT_TAG_PREFIX.length(), childLayoutTag.lastIndexOf('_'));
            for (int include = nextInclude; include < includedNames.length; include++) {
                if (includedNames[include].equals(childName)) {
                    bindings[includes.indexes[index][include]] =
                            DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[index][include]);
                    nextInclude = include + 1;
                    break;
                }
            }
        }
    }

    /** Where the included layouts sit: per parent slot, the layout names, their slots and their layout ids. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
