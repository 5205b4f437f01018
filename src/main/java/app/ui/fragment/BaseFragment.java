package app.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: message calls each subclass answers, and loading/content hooks
 * that do nothing unless overridden.
 */
public abstract class BaseFragment extends Fragment {

    public abstract void showMessage(String message);

    public abstract void showTitleRes(int res);

    public abstract void showToast(String msg);

    /**
     * Empty by default, so a fragment without a loading state need not override it.
     */
    public void showLoading() {
    }

    public void showContent() {
    }
}
