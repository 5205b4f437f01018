package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.fragment.DummyFragment;

/**
 * Base for the placeholder fragment's binding, holding the fragment it is bound to.
 */
public abstract class DummyBinding extends ViewDataBinding {

    protected DummyFragment fragment;

    protected DummyBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * FragmentDummyBinding stores the fragment and requests a rebind, but no view reads it.
     */
    public abstract void setFragment(DummyFragment fragment);
}
