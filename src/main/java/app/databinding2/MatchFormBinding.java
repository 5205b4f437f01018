package app.databinding2;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * Base form binding: the constructor takes etTeam1, etTeam2, then btnSubmit, so callers must pass
 * them in that order.
 */
public abstract class MatchFormBinding extends ViewDataBinding {
    public final AppCompatButton btnSubmit;
    public final EditText etTeam1;
    public final EditText etTeam2;

    protected MatchFormBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etTeam1, EditText etTeam2, AppCompatButton btnSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etTeam1 = etTeam1;
        this.etTeam2 = etTeam2;
        this.btnSubmit = btnSubmit;
    }
}
