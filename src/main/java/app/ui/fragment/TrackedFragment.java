/*
 * Each time it resumes, after HostFragment's own resume handling, it registers itself with the app
 * object as the current fragment.
 */
package app.ui.fragment;

import com.zentania.dt11.app.App;

public class TrackedFragment extends HostFragment {

    @Override
    public void onResume() {
        super.onResume();
        App.getInstance().setCurrentFragment(this);
    }

}
