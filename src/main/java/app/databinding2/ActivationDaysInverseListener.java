package app.databinding2;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zentania.dt11.app.models.ModelActivation;

/**
 * Copies the days field's text into the bound activation on each change, which moves its end date;
 * a null activation is skipped.
 */
class ActivationDaysInverseListener implements InverseBindingListener {
    final ActivityActivatePlanBinding binding;

    ActivationDaysInverseListener(ActivityActivatePlanBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // The text is read when the change happens, so the activation gets the field's current
        // content. This listener is attached only on a full rebind.
        String callbackArg_0 = TextViewBindingAdapter.getTextString(binding.etDays);
        ModelActivation activation = binding.activation;
        if (activation != null) {
            activation.setDays(callbackArg_0);
        }
    }
}
