/*
 * Declares the game preview layout's binding. It holds a container, a web view and a progress bar
 * as final fields, and one bound variable, the game, with a getter and an abstract setter. The
 * static inflate methods inflate the preview layout through the default or a given component and
 * cast the result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.newstar.md11.R;
import com.zentania.dt11.app.models.ModelGame;
import com.zentania.dt11.app.utils.LollipopFixedWebView;

public abstract class PreviewFragmentBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final LollipopFixedWebView myWebView;

  public final ProgressBar progressBar;

  /**
   * Null until a game is set. getGame returns whatever was set last.
   */
  protected ModelGame mGame;

  /**
   * container, myWebView and progressBar are id lookups, not included bindings, so none is
   * registered as contained.
   */
  protected PreviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, LollipopFixedWebView myWebView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.myWebView = myWebView;
    this.progressBar = progressBar;
  }

  public abstract void setGame(ModelGame game);

  public ModelGame getGame() {
    return mGame;
  }

  public static PreviewFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreviewFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (PreviewFragmentBinding)inflateInternal(inflater, R.layout.fragment_preview, root, attachToRoot, component);
  }
}
