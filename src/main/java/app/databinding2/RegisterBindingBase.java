package app.databinding2;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * Base form binding: the constructor takes etEmail, etPassword, then tvBtnRegister, so callers must pass
 * them in that order.
 */
public abstract class RegisterBindingBase extends ViewDataBinding {
    public final AppCompatButton tvBtnRegister;
    public final EditText etEmail;
    public final EditText etPassword;

    /**
     * The fields are final and assigned only here. The parameter order differs from the field
     * order, so positional arguments must follow this signature.
     */
    protected RegisterBindingBase(Object _bindingComponent, View _root, int _localFieldCount, EditText etEmail, EditText etPassword, AppCompatButton tvBtnRegister) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.tvBtnRegister = tvBtnRegister;
    }
}
