/*
 * Shows the current game's HTML details in a web view, then loads a banner ad once the page is
 * ready. initViews gives the web view a DetailWebViewClient, whose onPageFinished uses handler,
 * reloadRunnable and reloadDelayMs to post a DelayedReloadRunnable that calls setupAds.
 * onDestroyView destroys the web view and ad manager and removes that pending runnable. If
 * inflating or setting up throws, the error is logged, and a dialog may offer to finish the
 * activity.
 */
package com.zentania.dt11.app.fragments

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.ads.AdSize
import com.newstar.md11.R
import com.zentania.dt11.app.App
import com.zentania.dt11.app.activities.MatchDetailActivity
import com.zentania.dt11.app.ads.AdPlacement
import com.zentania.dt11.app.ads.BannerAdManager
import app.databinding2.PreviewFragmentBinding
import app.ui.fragment.HostFragment
import app.binding.AppUtils

class MatchDetailFragment : HostFragment() {

    /**
     * This is nullable because onCreateView can fail before it is assigned; DetailWebViewClient
     * and onDestroyView check it.
     */
    var binding: PreviewFragmentBinding? = null
    private var adManager: BannerAdManager? = null
    var handler: Handler? = null
    var reloadRunnable: Runnable? = null
    internal val reloadDelayMs: Long = 300

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            binding = PreviewFragmentBinding.inflate(inflater, container, false)
            initViews()
        } catch (e: Exception) {
            showWebViewError(e)
            // Returning null leaves the fragment without a view, so later callbacks must tolerate
            // a null binding.
            return null
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (binding != null) {
            val webView = binding!!.myWebView
            if (activity != null) {
                com.zentania.dt11.app.utils.AppUtils.destroyWebView(activity!!, webView)
            }
        }
        adManager?.destroy()

        // Cancels a pending DelayedReloadRunnable so that setupAds does not run against a
        // destroyed view.
        handler?.removeCallbacks(reloadRunnable)
    }

    override fun initViews() {
        super.initViews()
        if (activity == null) return

        // Without a game on the activity's binding there is nothing to show, so the web view is
        // never given a client or content.
        if ((activity as MatchDetailActivity).binding.game == null) return

        binding?.game = (activity as MatchDetailActivity).binding.game

        if (binding?.progressBar != null) {
            binding?.progressBar!!.visibility = View.VISIBLE
        }

        // The client must be set before loading so that onPageFinished for this load reaches it.
        binding?.myWebView!!.setWebViewClient(DetailWebViewClient(this))
        // Picks the details text that belongs to the md11 build
        val details = if ("md11" == "grand") binding!!.game!!.detailsGl else if ("md11" == "md11") binding!!.game!!.detailsMd11 else binding!!.game!!.details
        binding!!.myWebView.loadDataWithBaseURL(null, details, "text/html", "UTF-8", null)
    }

    internal fun setupAds() {
        // The manager is created once and reused; every call, one per finished page load,
        // re-applies the sizes and loads DETAIL_MIDDLE again.
        if (adManager == null) {
            // This relies on binding being set, which holds when it is reached from a page that
            // finished loading.
            adManager = BannerAdManager(this, binding!!.container)
        }
        adManager!!.setAdSize(AdSize.RECTANGLE_HEIGHT_250)
        adManager!!.setAdmobAdSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE)
        adManager!!.loadPlacement(AdPlacement.DETAIL_MIDDLE)
    }

    private fun showWebViewError(e: Exception) {
        App.getInstance().logError(e, MatchDetailFragment::class.java, true)

        // The finish dialog appears only for messages containing "webview" in any case; other errors
        // are just logged.
        if (e.message?.contains("webview", ignoreCase = true) == true) {
            AppUtils.getInstance().showOkDialog(activity, getString(R.string.webview_issue),
                    getString(R.string.msg_webview_not_installed), FinishActivityClickListener(this)).show()
        }

    }

}
