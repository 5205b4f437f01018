/*
 * Binds an update dialog: a title chosen by whether the update is critical, release notes text, a
 * status layout shown only for non-empty notes, and two buttons reporting clicks to one handler.
 * setSettings observes the settings object through slot 0, so replacing it or a change
 * notification from it sets bit 1. executeBindings takes and clears the bits, derives extra bits
 * for the critical and notes branches in a local copy, then updates the title, status visibility
 * and message. The buttons pass a null item, so the handler must tell them apart by the clicked
 * view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.generated.callback.OnClickListener;
import app.binding.ViewBindings;
import app.ui.listener.ItemClickListener;
import com.newstar.md11.R;
import com.zentania.dt11.app.models.ModelSettings;

/**
 * Also the click target: the two listeners forward ids 1 and 2 here.
 */
public class UpdateDialogBinding extends UpdateDialogBindingBase implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final LinearLayout statusLayout;
    @NonNull
    private final TextView messageView;
    @NonNull
    private final View.OnClickListener onClickListener1;
    @NonNull
    private final View.OnClickListener onClickListener2;
    /**
     * Bit 1 is settings, bit 2 is the handler, bit 4 is a full invalidation. Bits 8/16 (notes
     * absent/present) and 32/64 (optional/critical) are only set on the local copy in
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    @SuppressWarnings("UnusedAssignment")
    public UpdateDialogBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 title, 2 status layout, 3 message, 4 first button, 5 second button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private UpdateDialogBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // One observed field (slot 0, settings); the two buttons are handed to the base as
        // firstButton and secondButton.
        super(bindingComponent, root, 1,
                (AppCompatButton) bindings[4],
                (AppCompatButton) bindings[5]);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.statusLayout = (LinearLayout) bindings[2];
        this.statusLayout.setTag(null);
        this.messageView = (TextView) bindings[3];
        this.messageView.setTag(null);
        setRootTag(root);
        // onClickListener1 carries id 2 and onClickListener2 carries id 1. executeBindings
        // attaches onClickListener2 to firstButton and onClickListener1 to secondButton, so
        // firstButton clicks arrive as id 1 and secondButton clicks as id 2.
        this.onClickListener1 = new OnClickListener(this, 2);
        this.onClickListener2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 drops earlier bits; 4 & 5 still makes the settings-dependent views
            // refresh.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSettings((ModelSettings) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 19 routes to setSettings and 12 to setHandler; other ids return false.
        if (19 == variableId) {
            setSettings((ModelSettings) variable);
        } else if (12 == variableId) {
            setHandler((ItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSettings(@Nullable ModelSettings settings) {
        // Moves slot 0 observation to the new settings object; null stops observing.
        updateRegistration(0, settings);
        this.settings = settings;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public void setHandler(@Nullable ItemClickListener handler) {
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    private boolean onChangeSettings(ModelSettings settings, int fieldId) {
        // Only the whole-object notification (field id 0) marks the settings views dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int id, View source) {
        // Each case reads the handler at click time and skips the call when it is null; any other
        // id does nothing.
        switch (id) {
            case 1:
                ItemClickListener firstHandler = this.handler;
                if (firstHandler != null) {
                    firstHandler.onItemClick(source, null);
                }
                break;
            case 2:
                ItemClickListener secondHandler = this.handler;
                if (secondHandler != null) {
                    secondHandler.onItemClick(source, null);
                }
                break;
        }
    }

    @Override
    @SuppressWarnings("UnusedAssignment")
    protected void executeBindings() {
        // Each local starts from a default, so a null settings object gives the optional title, no
        // notes and a hidden status layout.
        Boolean criticalFlag = null;
        String descriptionText = null;
        boolean updateCritical = false;
        String dialogTitle = null;
        boolean hasDescription = false;
        boolean notesNotEmpty = true;
        ModelSettings settings = this.settings;
        ItemClickListener handler = this.handler;
        boolean updateOpt = false;
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 5 means settings changed or a full pass; a handler-only change (bits 2) skips all
        // of this.
        if ((dirtyFlag & 5L) != 0) {
            if (settings != null) {
                criticalFlag = settings.is_critical_update();
                descriptionText = settings.getRelease_notes();
            }
            // ViewDataBinding.safeUnbox turns a null Boolean into false, so a missing critical
            // flag counts as an optional update.
            updateCritical = ViewDataBinding.safeUnbox(criticalFlag);
            hasDescription = descriptionText != null;
            if ((dirtyFlag & 5L) != 0) {
                if (updateCritical) {
                    // Bits 64/32 record which title branch applies; nothing later in this method
                    // reads them.
                    dirtyFlag |= 64L;
                } else {
                    dirtyFlag |= 32L;
                }
            }
            if ((dirtyFlag & 5L) != 0) {
                if (hasDescription) {
                    // Bit 16 records that notes are non-null, and the visibility check below
                    // depends on it.
                    dirtyFlag |= 16L;
                } else {
                    dirtyFlag |= 8L;
                }
            }
            if (updateCritical) {
                // Both strings are read from the title view's resources, so they follow its
                // current configuration.
                dialogTitle = titleView.getResources().getString(R.string.update_msg_critical);
            } else {
                dialogTitle = titleView.getResources().getString(R.string.update_msg_optional);
            }
        }
        // Release notes are shown only when they are present and not empty.
        if ((dirtyFlag & 16L) == 0 || (descriptionText != null && descriptionText.isEmpty())) {
            // The false branch also runs whenever bit 16 is clear, including passes where settings
            // were not dirty. In those passes updateOpt is not used because the mask 5 checks
            // fail.
            notesNotEmpty = false;
        }
        // Traces: notes "Fixes" give bit 16 and non-empty text, so updateOpt is true. Notes "" set
        // bit 16 but are empty, so updateOpt is false. Null notes set bit 8 and hasDescription
        // false, so updateOpt stays false.
        if ((dirtyFlag & 5L) != 0 && hasDescription) {
            updateOpt = notesNotEmpty;
        }
        if ((dirtyFlag & 4L) != 0) {
            // Attached only on full invalidation; handler replacement needs no rewiring because
            // onClick reads the field.
            firstButton.setOnClickListener(onClickListener2);
            secondButton.setOnClickListener(onClickListener1);
        }
        if ((dirtyFlag & 5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, dialogTitle);
            // The message text is set even when the status layout is hidden; null notes clear it.
            ViewBindings.setVisible(statusLayout, updateOpt);
            TextViewBindingAdapter.setText(messageView, descriptionText);
        }
    }
}
