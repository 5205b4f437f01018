/*
 * Binds a registration layout that has no variables and includes a default toolbar layout. Its own
 * binding pass only clears flags and then runs the toolbar's bindings, and both pending state and
 * invalidation reach the toolbar as well. The email and password fields and the register button
 * are found by id and exposed through the base class.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.newstar.md11.R;

public class RegisterBinding extends RegisterBindingBase {

    private static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: the toolbar layout is included inside view 0 with its binding in slot 1,
        // while the id map puts the two inputs and the button in slots 2 to 4.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar_default"}, new int[]{1}, new int[]{R.layout.layout_toolbar_default});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etEmail, 2);
        sViewsWithIds.put(R.id.etPassword, 3);
        sViewsWithIds.put(R.id.tvBtnRegister, 4);
    }

    private long dirtyFlags = -1L;
    // views
    private final ToolbarDefaultBinding toolbarLayout;
    private final LinearLayout rootLayout;

    public RegisterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings on every pass, since this binding has nothing of its
        // own to write.
        ViewDataBinding.executeBindingsOn(this.toolbarLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    private RegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[2]
                , (EditText) bindings[3]
                , (AppCompatButton) bindings[4]
        );
        this.toolbarLayout = (ToolbarDefaultBinding) bindings[1];
        // Registers the toolbar binding as contained in this one.
        setContainedBinding(toolbarLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns true for any id without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
