package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_general. The layout declares no variables, so only its LinearLayout root is mapped.
 */
public class FragmentGeneralBinding extends LinearBinding {

    /**
     * Adds nothing to LinearBinding; both arguments are passed on unchanged for fragment_general.
     */
    public FragmentGeneralBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
