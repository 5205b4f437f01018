package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_dummy. The layout declares no variables, so only its LinearLayout root is mapped.
 */
public class ActivityDummyBinding extends LinearBinding {

    /**
     * Adds nothing to LinearBinding; both arguments are passed on unchanged.
     */
    public ActivityDummyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
