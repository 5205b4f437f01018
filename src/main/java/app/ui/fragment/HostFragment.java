/*
 * Base fragment that routes messages, toolbar titles and toasts to its host SupportActivity
 * through the ProgressHost methods. The host is cached in onAttach when the context is a
 * SupportActivity and cleared in onDetach; getHostActivity falls back to casting getActivity when
 * nothing is cached, so after detaching it returns null.
 */
package app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.ui.ProgressHost;
import app.ui.SupportActivity;

public class HostFragment extends BaseFragment implements ProgressHost {

    private SupportActivity host;

    public HostFragment() {
    }

    public void initViews() {

    }

    @Override
    public void showMessage(String message) {
        // Messages go to the host's progress display, not to a toast.
        getHostActivity().showProgress(message);
    }

    @Override
    public void showTitleRes(int res) {
        getHostActivity().setToolbarTitle(res);
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SupportActivity) {
            host = (SupportActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }

    public SupportActivity getHostActivity() {
        if (host == null) {
            host = (SupportActivity) getActivity();
        }
        return host;
    }

    public SupportActivity getBaseProjectActivity() {
        return getHostActivity();
    }

    /**
     * setToolbarTitle and changeToolbarTitle both pass straight to showTitleRes, so overriding
     * showTitleRes changes all three.
     */
    public void setToolbarTitle(int res) {
        showTitleRes(res);
    }

    public void changeToolbarTitle(int res) {
        showTitleRes(res);
    }

}
