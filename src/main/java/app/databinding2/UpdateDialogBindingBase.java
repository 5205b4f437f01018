/*
 * Abstract base for the update dialog binding. It holds the handler and settings objects that the
 * subclass reads and exposes both dialog buttons as public fields.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.ItemClickListener;
import com.zentania.dt11.app.models.ModelSettings;

public abstract class UpdateDialogBindingBase extends ViewDataBinding {

    protected ItemClickListener handler;
    protected ModelSettings settings;
    /**
     * Both buttons are assigned once in the constructor from the subclass's mapped views.
     */
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;

    protected UpdateDialogBindingBase(Object bindingComponent, View root, int localFieldCount,
                                       AppCompatButton firstButton,
                                       AppCompatButton secondButton) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

}
