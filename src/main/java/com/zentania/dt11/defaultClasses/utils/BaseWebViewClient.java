package com.zentania.dt11.defaultClasses.utils;

import android.webkit.WebViewClient;

/**
 * WebViewClient shared by the app's WebViews, so pages load inside the app rather than in a
 * browser; subclasses add their own page callbacks.
 */
public class BaseWebViewClient extends WebViewClient {
}
