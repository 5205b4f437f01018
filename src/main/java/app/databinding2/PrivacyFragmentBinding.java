/*
 * Declares the privacy layout's binding, with an included progress bar binding and a web view as
 * final fields. The progress bar is registered as a nested child. The static inflate methods
 * inflate the privacy layout and cast the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.newstar.md11.R;
import com.zentania.dt11.app.utils.LollipopFixedWebView;

public abstract class PrivacyFragmentBinding extends ViewDataBinding {
  public final ProgressBarBinding progressBar;

  public final LollipopFixedWebView myWebView;

  protected PrivacyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBarBinding progressBar, LollipopFixedWebView myWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    // Nests the progress bar binding under this one.
    setContainedBinding(this.progressBar);
    this.myWebView = myWebView;
  }

  public static PrivacyFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivacyFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only if the privacy layout is bound by a subclass of this type.
    return (PrivacyFragmentBinding)inflateInternal(inflater, R.layout.fragment_privacy, root, attachToRoot, component);
  }
}
