/*
 * Binds a ModelTeam and a position to an item layout with a root LinearLayout, a CircleImageView
 * and a name TextView. The setters store their value, set a dirty bit and request a rebind;
 * setVariable routes ids to them. Changes inside the registered team arrive through onFieldChange
 * and set the team bit again. executeBindings snapshots and clears the bits, then refreshes only
 * the views whose bits are set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zentania.dt11.app.models.ModelTeam;

import app.binding.ViewBindings;

public class TeamItemBindingImpl extends TeamItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No view is located by id; the size-3 array is read at slots 0 to 2 below.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout rootLayout;
    private final de.hdodenhof.circleimageview.CircleImageView civProfileImage;
    private final TextView tvTeamName;

    // 0x1: team changed, 0x2: position changed, 0x4: everything invalidated
    private long mDirtyFlags = -1L;

    public TeamItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TeamItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the team, registered as local field 0 in setTeam.
        super(bindingComponent, root, 1
        );

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.civProfileImage = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.civProfileImage.setTag(null);
        this.tvTeamName = (TextView) bindings[2];
        this.tvTeamName.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 22 is the team, 30 the position
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 22: {
                setTeam((ModelTeam) variable);
                break;
            }
            case 30: {
                // Unboxing throws if the value is null or not an Integer.
                setPosition((int) variable);
                break;
            }
            default: {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setTeam(ModelTeam team) {
        // Registering the team as local field 0 lets its change notifications reach onFieldChange;
        // a new team replaces the previous registration.
        updateRegistration(0, team);
        this.team = team;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Only local field 0, the team, is observed; any other id reports no change.
                return markTeamDirty((ModelTeam) object, fieldId);
            }
        }
        return false;
    }

    private boolean markTeamDirty(ModelTeam object, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the team changed by setting 0x1; any other field id returns false,
            // so it is not treated as a change.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }

        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ModelTeam team = this.team;
        int position = this.position;
        String teamName = null;
        String teamImage;
        // Masks: 0x7 passes any bit, while 0x5 passes team (0x1) or full invalidation (0x4) but
        // not position alone (0x2).
        if ((dirtyFlags & 0x7L) != 0) {
            teamImage = team != null ? team.getImage() : null;
            // The name is read only when the team or everything changed; a null team leaves
            // teamName null, which is then written as the text.
            if ((dirtyFlags & 0x5L) != 0 && team != null) {
                teamName = team.getName();
            }
        } else {
            teamImage = null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: after only setPosition, dirtyFlags is 0x2, so the image reloads with the
            // current team's image and the new position while the name text is left alone.
            ViewBindings.loadImage(this.civProfileImage, teamImage, Integer.valueOf(position), Integer.valueOf(position));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeamName, teamName);
        }
    }
}
