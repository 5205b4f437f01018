package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.zentania.dt11.app.models.ModelActivation;

/**
 * Base for the activate-plan form: the two buttons the activity wires itself and the activation
 * the form edits.
 */
public abstract class ActivatePlanBinding extends ViewDataBinding {
    public final AppCompatButton btnCancel;
    public final AppCompatButton btnSubmit;
    /**
     * Kept here so the inverse listeners in this package can read it as binding.activation. It may
     * be null.
     */
    protected ModelActivation activation;

    protected ActivatePlanBinding(Object bindingComponent, View root, int localFieldCount,
                                  AppCompatButton btnCancel, AppCompatButton btnSubmit) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
    }

    /**
     * ActivityActivatePlanBinding stores the activation and marks it changed. A null activation
     * clears the form's texts.
     */
    public abstract void setActivation(ModelActivation activation);

    public ModelActivation getActivation() {
        return activation;
    }
}
