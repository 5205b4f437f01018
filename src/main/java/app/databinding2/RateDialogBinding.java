/*
 * Abstract binding for a rating dialog: it exposes the negative and positive buttons and holds the
 * bound dialog model and selected flag for a subclass. getDialog returns the stored model;
 * setDialog and setSelected are left abstract.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.zentania.dt11.app.models.ModelRateDialog;

public abstract class RateDialogBinding extends ViewDataBinding {
    public final AppCompatButton btnNegative;
    public final AppCompatButton btnPositive;
    protected ModelRateDialog dialog;
    protected boolean selected;

    protected RateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnNegative, AppCompatButton btnPositive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
    }

    public abstract void setDialog(ModelRateDialog dialog);

    public ModelRateDialog getDialog() {
        return dialog;
    }

    public abstract void setSelected(boolean selected);
}
