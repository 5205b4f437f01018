package app.databinding2;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zentania.dt11.app.models.ModelActivation;

/**
 * Copies the email field's text into the bound activation on each change; a null activation is
 * skipped.
 */
class ActivationEmailInverseListener implements InverseBindingListener {
    final ActivityActivatePlanBinding binding;

    ActivationEmailInverseListener(ActivityActivatePlanBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // This follows the days listener: read etEmail now, and write it only if an activation is
        // bound at this moment.
        String callbackArg_0 = TextViewBindingAdapter.getTextString(binding.etEmail);
        ModelActivation activation = binding.activation;
        if (activation != null) {
            activation.setEmail(callbackArg_0);
        }
    }
}
