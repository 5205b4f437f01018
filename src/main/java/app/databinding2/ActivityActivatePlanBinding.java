/*
 * Keeps the activate-plan form and a ModelActivation in step in both directions. The activation is
 * registered as an observed field, so its property notifications arrive in onChangeActivation,
 * which turns them into dirty bits. executeBindings then copies the email, days and the two date
 * strings into the views, and rewrites each view only when a bit it depends on is set. In the
 * other direction, the two inverse listeners are attached on the first full rebind and push edited
 * email and days text into whatever activation is bound when the edit happens. Every read and
 * write of the dirty bits is made under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.newstar.md11.R;
import com.zentania.dt11.app.models.ModelActivation;

/**
 * Activate-plan form: email and days edits flow back into the activation, and the start and end
 * dates follow it. Bit 1 marks an activation change, bit 2 a days change, bit 4 an end date change
 * and bit 8 a full rebind.
 */
public class ActivityActivatePlanBinding extends ActivatePlanBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // mapBindings finds the two buttons by id at slots 5 and 6; slots 0 to 4 come from binding
        // tags, which the constructor clears once each view has been taken.
        sViewsWithIds.put(R.id.btnCancel, 5);
        sViewsWithIds.put(R.id.btnSubmit, 6);
    }

    private final LinearLayout rootLayout;
    final EditText etEmail;
    final EditText etDays;
    private final TextView tvStartDate;
    private final TextView tvEndDate;
    /**
     * Both watchers read binding.activation when they fire, so they follow later setActivation
     * calls without being attached again.
     */
    private InverseBindingListener emailWatcher = new ActivationEmailInverseListener(this);
    private InverseBindingListener daysWatcher = new ActivationDaysInverseListener(this);
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8, so the first
     * pass sets every view and attaches the watchers.
     */
    private long mDirtyFlags = -1L;

    public ActivityActivatePlanBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityActivatePlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot: slot 0 holds the observed activation.
        super(bindingComponent, root, 1
                , (AppCompatButton) bindings[5]
                , (AppCompatButton) bindings[6]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.etEmail = (EditText) bindings[1];
        this.etEmail.setTag(null);
        this.etDays = (EditText) bindings[2];
        this.etDays.setTag(null);
        this.tvStartDate = (TextView) bindings[3];
        this.tvStartDate.setTag(null);
        this.tvEndDate = (TextView) bindings[4];
        this.tvEndDate.setTag(null);
        setRootTag(root);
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
            // The bits are replaced rather than ORed, since bit 8 alone already selects every view
            // in executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the activation.
        if (2 == variableId) {
            setActivation((ModelActivation) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivation(ModelActivation activation) {
        // Registers the activation in slot 0 so that its property changes reach onFieldChange.
        updateRegistration(0, activation);
        this.activation = activation;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The returned flag tells the base class whether to schedule a rebind.
                return onChangeActivation((ModelActivation) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActivation(ModelActivation activation, int fieldId) {
        // Field 27 is days; 10 and 11 are the end time and its text.
        if (fieldId == 0) {
            // Field id 0 sets bit 1, the same bit as a new activation, so all three texts are
            // rewritten.
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 27) {
            synchronized (this) {
                // Example: a days change that the model reports as field 27 sets only bit 2. In
                // executeBindings 0x2 & 0x9 is 0 and 0x2 & 0xd is 0, so only etDays is rewritten;
                // the end date waits for a field 10 or 11 notification.
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 10 || fieldId == 11) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other field returns false, so no rebind is scheduled for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are taken and cleared under the lock, so a change that arrives while the
            // views are being set raises fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ModelActivation activation = this.activation;
        String email = null, days = null, startTime = null, endTime = null;
        // With a null activation every text is cleared to null.
        if (activation != null) {
            email = activation.getEmail();
            days = activation.getDays();
            startTime = activation.getStartTimeString();
            endTime = activation.getEndTimeString();
        }
        // 0x9 is bit 1 or bit 8, so the email and start date are rewritten only for a new
        // activation or a full rebind.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.etEmail, email);
            TextViewBindingAdapter.setText(this.tvStartDate, startTime);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.etDays, days);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.tvEndDate, endTime);
        }
        // The watchers are attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etEmail, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, emailWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etDays, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, daysWatcher);
        }
    }
}
