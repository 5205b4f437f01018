package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_paid. The layout declares no variables, so only its LinearLayout root is mapped.
 */
public class FragmentPaidBinding extends LinearBinding {

    /**
     * Everything beyond construction is inherited from LinearBinding.
     */
    public FragmentPaidBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
