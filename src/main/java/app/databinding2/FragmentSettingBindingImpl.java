/*
 * Binds the settings screen: three text views get click handlers that call the settings fragment,
 * and four toggle switches share one checked-change listener. Setters record what changed as bits
 * in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits and
 * touches only the views whose bit is set. Clicks arrive in onClick tagged with a small id that
 * picks the fragment method. The fragment is read at click time, and the constructor runs
 * invalidateAll last so the first pass wires every view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.newstar.md11.R;
import com.zentania.dt11.app.fragments.SettingsFragment;

import app.generated.callback.OnClickListener;

public class FragmentSettingBindingImpl extends FragmentSettingBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Places the container view, found by its id, in slot 8 of the nine-slot bindings array the
     * constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ScrollView rootScrollView;
    private final TextView introText;
    private final View.OnClickListener helpClickListener;
    private final View.OnClickListener logoutClickListener;
    private final View.OnClickListener introClickListener;
    /**
     * Bit 1 is the view model, bit 2 the checked listener and bit 4 a full rebind from
     * invalidateAll; it is read and written under this object's monitor.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.llContainer, 8);
    }

    public FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, sViewsWithIds));
    }

    private FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to views by index: 7 is the action button, 8 the container, 1 to 4 the
        // switches and 6 the activate text, while 0 and 5 are kept locally below; the local field
        // count is zero because nothing is observed here.
        super(bindingComponent, root, 0, (TextView) bindings[7], (LinearLayout) bindings[8], (Switch) bindings[1], (Switch) bindings[3], (Switch) bindings[2], (Switch) bindings[4], (TextView) bindings[6]);
        this.mDirtyFlags = -1;
        // Clears the view's tag, which mapBindings used to locate it.
        this.actionButton.setTag(null);
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.introText = (TextView) bindings[5];
        this.introText.setTag(null);
        this.switchCricket.setTag(null);
        this.switchKabaddi.setTag(null);
        this.switchFootball.setTag(null);
        this.switchNews.setTag(null);
        this.tvActivate.setTag(null);
        // Tags the root so this binding can be looked up from its view.
        setRootTag(root);
        // Each wrapper forwards its clicks to onClick with the given id: 2 opens the plan, 3 logs
        // out and 1 opens the intro.
        this.helpClickListener = new OnClickListener(this, 2);
        this.logoutClickListener = new OnClickListener(this, 3);
        this.introClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The ids are the ones the two setters pass to notifyPropertyChanged; any other id returns
        // false, telling the caller this layout has no such variable.
        if (23 == variableId) {
            setViewModel((SettingsFragment) value);
        } else if (20 != variableId) {
            return false;
        } else {
            setCheckedListener((CompoundButton.OnCheckedChangeListener) value);
        }
        return true;
    }

    @Override
    public void setViewModel(SettingsFragment viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // No branch in executeBindings tests bit 1, because the fragment is read only when a
            // click arrives.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setCheckedListener(CompoundButton.OnCheckedChangeListener CheckedListener) {
        this.mCheckedListener = CheckedListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter running during this pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SettingsFragment viewModel = this.mViewModel;
        CompoundButton.OnCheckedChangeListener checkedListener = this.mCheckedListener;
        // Mask 6 covers bits 2 and 4. After invalidateAll the flags are 4, and 6 & 4 = 4, so the
        // switches are rewired even if no listener was ever set; in that case they receive null.
        long listenerChanged = 6L & dirtyFlags;
        if ((dirtyFlags & 4L) != 0L) {
            this.actionButton.setOnClickListener(this.logoutClickListener);
            this.introText.setOnClickListener(this.introClickListener);
            this.tvActivate.setOnClickListener(this.helpClickListener);
        }
        if (listenerChanged != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.switchCricket, checkedListener, null);
            CompoundButtonBindingAdapter.setListeners(this.switchKabaddi, checkedListener, null);
            CompoundButtonBindingAdapter.setListeners(this.switchFootball, checkedListener, null);
            CompoundButtonBindingAdapter.setListeners(this.switchNews, checkedListener, null);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each branch reads mViewModel at click time, so a null fragment makes the click a no-op,
        // as does any id other than 1, 2 or 3.
        boolean viewModelJavaLangObjectNull = false;
        SettingsFragment settingsFragment;
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    settingsFragment = this.mViewModel;
                    if (settingsFragment != null) {
                        viewModelJavaLangObjectNull = true;
                    }
                    if (viewModelJavaLangObjectNull) {
                        settingsFragment.showLogoutDialog();
                    }
                }
            } else {
                settingsFragment = this.mViewModel;
                if (settingsFragment != null) {
                    viewModelJavaLangObjectNull = true;
                }
                if (viewModelJavaLangObjectNull) {
                    settingsFragment.openActivatePlan();
                }
            }
        } else {
            settingsFragment = this.mViewModel;
            if (settingsFragment != null) {
                viewModelJavaLangObjectNull = true;
            }
            if (viewModelJavaLangObjectNull) {
                settingsFragment.openIntro();
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
