/*
 * Declares the typed view handles and bindable variables for the settings screen layout, on top of
 * the data binding library's ViewDataBinding. The constructor only stores view references that a
 * subclass has already resolved. The static inflate methods build the layout and return it cast to
 * this type. Callers then supply a checked-change listener and the settings fragment through the
 * two abstract setters, which a concrete subclass turns into switch wiring and click routing.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.newstar.md11.R;
import com.zentania.dt11.app.fragments.SettingsFragment;

public abstract class FragmentSettingBinding extends ViewDataBinding {
    /**
     * Shared with the subclass: the listener the toggle switches receive, and the fragment that
     * click handlers call into; both stay null until their setters run.
     */
    protected CompoundButton.OnCheckedChangeListener mCheckedListener;
    protected SettingsFragment mViewModel;
    public final TextView actionButton;
    public final LinearLayout container;
    public final Switch switchCricket;
    public final Switch switchKabaddi;
    public final Switch switchFootball;
    public final Switch switchNews;
    public final TextView tvActivate;

    protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionButton, LinearLayout container, Switch switchCricket, Switch switchKabaddi, Switch switchFootball, Switch switchNews, TextView tvActivate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.container = container;
        this.switchCricket = switchCricket;
        this.switchKabaddi = switchKabaddi;
        this.switchFootball = switchFootball;
        this.switchNews = switchNews;
        this.tvActivate = tvActivate;
    }

    /**
     * Uses the process-wide default binding component, so callers need not pass one.
     */
    public static FragmentSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentSettingBinding) inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
    }

    public abstract void setCheckedListener(CompoundButton.OnCheckedChangeListener checkedListener);

    public abstract void setViewModel(SettingsFragment viewModel);
}
