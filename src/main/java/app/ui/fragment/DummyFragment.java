/*
 * Placeholder fragment that inflates a data-bound layout, gives the binding a reference to itself,
 * and on every resume shows the app name through the host activity's progress display inherited
 * from HostFragment. initViews does nothing here.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.newstar.md11.R;

import app.databinding2.DummyBinding;

public class DummyFragment extends HostFragment {

    public View rootView;
    DummyBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dummy, container, false);
        binding.setFragment(this);
        rootView = binding.getRoot();
        initViews();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the message appears again each time the screen comes back to
        // the foreground.
        showMessage(getString(R.string.app_name));
    }

    @Override
    public void initViews() {
    }

}
