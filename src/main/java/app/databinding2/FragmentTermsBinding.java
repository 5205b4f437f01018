/*
 * Exposes the terms layout's single web view, with static inflate methods that build that layout
 * and return it cast to this type; the three-argument form uses the default binding component. The
 * class declares no bindable variables, so nothing needs setting after inflation.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.newstar.md11.R;
import com.zentania.dt11.app.utils.LollipopFixedWebView;

public abstract class FragmentTermsBinding extends ViewDataBinding {
    public final LollipopFixedWebView webView;

    protected FragmentTermsBinding(Object _bindingComponent, View _root, int _localFieldCount, LollipopFixedWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    public static FragmentTermsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTermsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentTermsBinding) inflateInternal(inflater, R.layout.fragment_terms, root, attachToRoot, component);
    }
}
