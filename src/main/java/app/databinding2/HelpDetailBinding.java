/*
 * Binds a help detail screen to a ModelHelp, writing its title and body into two text views.
 * setHelp stores the model, observes it as local field 0, sets bit 0x1 and requests a rebind.
 * executeBindings clears the bits and rewrites both texts when bit 0x1 or the full-rebind bit 0x2
 * is set. The back image has no expression; it is found by id only and handed to the base class as
 * ivBack.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.newstar.md11.R;
import com.zentania.dt11.app.models.ModelHelp;

public class HelpDetailBinding extends HelpDetailBindingBase {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The id map sends R.id.iv_back to slot 3, so mapBindings finds that view by its id rather
        // than by a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 3);
    }

    private long dirtyFlags = -1L;

    private final LinearLayout container;
    private final TextView titleView;
    private final TextView bodyView;

    public HelpDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setHelp((ModelHelp) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ModelHelp help = this.help;

        String helpBody = null;
        String helpTitle = null;
        // A help change or a full rebind (0x3) reads both texts; a null help writes null to both
        // views.
        if ((dirtyFlags & 0x3) != 0) {
            if ((dirtyFlags & 0x3) != 0) {
                helpBody = help != null ? help.getBody() : null;
                helpTitle = help != null ? help.getTitle() : null;
            }
        }

        if ((dirtyFlags & 0x3) != 0) {

            TextViewBindingAdapter.setText(this.titleView, helpTitle);
            TextViewBindingAdapter.setText(this.bodyView, helpBody);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }
    private HelpDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is used for observing help; slot 3 is the id-mapped back image, so
        // unlike slots 0 to 2 it gets no setTag(null) below.
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[3]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.bodyView = (TextView) bindings[2];
        this.bodyView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass writes both texts even before any help model is set.
        invalidateAll();
    }
    @Override
    public void setHelp(ModelHelp Help) {
        // Moves the observer for local field 0 onto the new model before it is stored.
        updateRegistration(0, Help);
        this.help = Help;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHelpChanged((ModelHelp) object, fieldId);
        }
        return false;
    }
    /**
     * Property ids other than 0 from the model return false and trigger no rebind.
     */
    private boolean onHelpChanged(ModelHelp help, int fieldId) {
        // field id 0 means that every property changed
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

}
