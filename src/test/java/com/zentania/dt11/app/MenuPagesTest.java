/*
 * Robolectric tests of the privacy and terms pages, each shown in a WebView on home. Privacy loads
 * a built-in link unless config/settings holds privacy_link. The WebView's chrome client shows the
 * progress bar while loading and hides it at 100. Terms are loaded as HTML data from the settings'
 * terms field, and with no settings the WebView gets no data at all. Settings are written with the
 * settings helper before home opens, and pages are reached either through the drawer or through
 * navigateTo.
 */
package com.zentania.dt11.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.newstar.md11.R;
import com.zentania.dt11.app.activities.ActivityHome;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.HashMap;
import java.util.Map;

import app.ui.fragment.FragmentType;

/** The privacy policy and terms pages. */
@RunWith(RobolectricTestRunner.class)
public class MenuPagesTest {

    @Before
    public void setUp() {
        AppDriver.reset();
    }

    @Test
    public void privacyLoadsTheBuiltInLinkWithProgressUntilDone() {
        ActivityHome home = AppDriver.home();
        AppDriver.drawer(home, FragmentType.FragmentPrivacy);
        AppDriver.idle(0);
        WebView page = home.findViewById(R.id.myWebView);
        // No settings are stored here, so the built-in link is what loads.
        assertEquals("https://privacy.example/policy", shadowOf(page).getLastLoadedUrl());

        // The web view reports its progress as the page loads.
        WebChromeClient chrome = shadowOf(page).getWebChromeClient();
        // At 40 the bar is shown, and reaching 100 hides it.
        chrome.onProgressChanged(page, 40);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_progressBar).getVisibility());
        chrome.onProgressChanged(page, 100);
        assertEquals(View.GONE, home.findViewById(R.id.ll_progressBar).getVisibility());
    }

    @Test
    public void privacyLoadsTheSettingsLink() {
        settings("privacy_link", "https://league.example/privacy");
        ActivityHome home = AppDriver.home();
        AppDriver.drawer(home, FragmentType.FragmentPrivacy);
        AppDriver.idle(0);
        assertEquals("https://league.example/privacy", shadowOf((WebView) home.findViewById(R.id.myWebView)).getLastLoadedUrl());
    }

    @Test
    public void termsShowTheSettingsTermsAsHtml() {
        settings("terms", "<h1>Terms</h1><p>Be fair.</p>");
        ActivityHome home = AppDriver.home();
        // Terms are opened through the companion's navigateTo rather than the drawer.
        ActivityHome.Companion.navigateTo(home, FragmentType.FragmentTerms, false);
        AppDriver.idle(0);
        ShadowWebView.LoadDataWithBaseURL shown = shadowOf((WebView) home.findViewById(R.id.myWebView)).getLastLoadDataWithBaseURL();
        // The terms text is passed unchanged as the data of loadDataWithBaseURL.
        assertEquals("<h1>Terms</h1><p>Be fair.</p>", shown.data);
        assertEquals("text/html", shown.mimeType);
    }

    @Test
    public void termsWithoutSettingsStayEmpty() {
        ActivityHome home = AppDriver.home();
        ActivityHome.Companion.navigateTo(home, FragmentType.FragmentTerms, false);
        AppDriver.idle(0);
        // A null here means loadDataWithBaseURL was never called.
        assertNull(shadowOf((WebView) home.findViewById(R.id.myWebView)).getLastLoadDataWithBaseURL());
    }

    private static void settings(String field, String value) {
        Map<String, Object> settings = new HashMap<>();
        settings.put(field, value);
        // Writes a settings document holding just that one field, before the test opens home.
        FirebaseFirestore.getInstance().document("config/settings").set(settings);
    }
}
