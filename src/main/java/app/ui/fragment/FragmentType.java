/*
 * Lists the drawer destinations, each pairing a string key, also used as its fragment tag, with a
 * title string resource, and builds a fragment for a destination on request. Six entries map to
 * their own fragment classes; FragmentShare and FragmentRate fall to the default branch and get a
 * plain HostFragment, as would any entry added later without its own case. Every call creates a
 * new instance, so any reuse has to go through the tag.
 */
package app.ui.fragment;

import androidx.fragment.app.Fragment;

import com.newstar.md11.R;
import com.zentania.dt11.app.fragments.AskMeFragment;
import com.zentania.dt11.app.fragments.FeedbackFragment;
import com.zentania.dt11.app.fragments.PrivacyFragment;
import com.zentania.dt11.app.fragments.SettingsFragment;
import com.zentania.dt11.app.fragments.SportsHomeFragment;
import com.zentania.dt11.app.fragments.TermsFragment;

public enum FragmentType {

    FragmentHome("drawer_home", R.string.app_name_large),
    FragmentAskMe("drawer_askme", R.string.ask_me),
    FragmentFeedback("drawer_feedback", R.string.feedback),
    FragmentPrivacy("drawer_privacy", R.string.privacy_policy),
    FragmentTerms("drawer_terms", R.string.terms_and_conditions),
    FragmentShare("drawer_share", R.string.share),
    FragmentRate("drawer_rate", R.string.rate_app),
    FragmentSettings("drawer_settings", R.string.settings);

    /**
     * Each entry has a distinct key, so the keys work as unique fragment tags.
     */
    private String key;
    private int titleRes;

    FragmentType(String k, int titleRes) {
        key = k;
        this.titleRes = titleRes;
    }

    public Fragment createFragment() {
        switch (this) {
            case FragmentHome:
                return new SportsHomeFragment();
            case FragmentAskMe:
                return new AskMeFragment();
            case FragmentFeedback:
                return new FeedbackFragment();
            case FragmentSettings:
                return new SettingsFragment();
            case FragmentPrivacy:
                return new PrivacyFragment();
            case FragmentTerms:
                return new TermsFragment();
            default:
                return new HostFragment();
        }
    }

    public Fragment getFragment() {
        return createFragment();
    }

    public String getKey() {
        return key;
    }

    /**
     * Same value as getKey.
     */
    public String getTag() {
        return getKey();
    }

    public int getTitleRes() {
        return titleRes;
    }
}
