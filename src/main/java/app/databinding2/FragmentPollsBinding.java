/*
 * Declares the polls layout's binding. It holds the included recycler binding, the refresh view,
 * and two bound variables, a view model and a loading flag, which concrete subclasses set and
 * rebind. Callers create it through the static inflate methods, which inflate the polls layout and
 * cast the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.newstar.md11.R;
import com.zentania.dt11.app.fragments.NewsFragment;

public abstract class FragmentPollsBinding extends ViewDataBinding {
  public final RecyclerBaseBinding includedRecycler;

  public final SwipeRefreshLayout swipeRefresh;

  protected NewsFragment mViewModel;

  protected boolean mLoading;

  protected FragmentPollsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerBaseBinding includedRecycler, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedRecycler = includedRecycler;
    // Registers the included recycler binding as a nested child of this one.
    setContainedBinding(this.includedRecycler);
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setViewModel(NewsFragment viewModel);

  public abstract void setLoading(boolean loading);

  public static FragmentPollsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPollsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only if the polls layout is bound by a subclass of this type.
    return (FragmentPollsBinding)inflateInternal(inflater, R.layout.fragment_polls, root, attachToRoot, component);
  }
}
