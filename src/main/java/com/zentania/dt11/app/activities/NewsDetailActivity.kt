/*
 * Shows one news item passed in through the intent, rendering its HTML body in a web view and
 * loading a banner ad under it. The news object lives in the binding, and every action method
 * (delete, edit, share) reads it from there, so onCreate must have run first. Deletion hands its
 * results to separate listener classes. Editing opens the post screen with the same item and then
 * closes this one.
 */
package com.zentania.dt11.app.activities

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.facebook.ads.AdSize
import com.newstar.md11.R
import com.zentania.dt11.app.ads.AdPlacement
import com.zentania.dt11.app.ads.BannerAdManager
import com.zentania.dt11.defaultClasses.utils.BaseWebViewClient
import app.binding.ShareUtils
import com.zentania.dt11.app.firestore.FirestoreUrls
import com.zentania.dt11.app.models.ModelNews
import com.zentania.dt11.app.utils.AppUtils
import app.databinding2.NewsDetailBinding
import app.ui.SupportActivity

class NewsDetailActivity : SupportActivity() {

    private val TAG = NewsDetailActivity::class.java.simpleName
    lateinit var binding: NewsDetailBinding
    private var adManager: BannerAdManager? = null

    val logTag: String
        get() = TAG

    /**
     * Builds the share text in this order: the title, a newline, the body converted by parseHtml,
     * a blank line, then a line naming the app followed by a store link.
     */
    private fun buildShareText(): String {
        var text = ""
        text += binding.news!!.title
        text += "\n"
        text += AppUtils.parseHtml(binding.news!!.body)
        text += "\n"
        text += "\n"
        text += getString(R.string.you_can_see)
        text += " "
        text += getString(R.string.app_name)
        text += "\n"
        text += "https://play.google.com/store/apps/details?id=com.newstar.md11"
        return text
    }

    private fun setupBannerAd() {
        adManager = BannerAdManager(this, binding.container)
        adManager!!.setAdSize(AdSize.BANNER_HEIGHT_50)
        adManager!!.setAdmobAdSize(com.google.android.gms.ads.AdSize.BANNER)
        adManager!!.loadPlacement(AdPlacement.NEWS_DETAIL)
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_news_detail)
        //news detail
        val news = intent.getSerializableExtra("PUT_EXTRA_BUNDLE") as ModelNews
        binding.news = news
        binding.setActivity(this)
        val html = binding.news!!.body
        val mimeType = "text/html"
        val encoding = "UTF-8"
        binding.myWebView.setWebViewClient(BaseWebViewClient())
        // The body is loaded as raw HTML with UTF-8 encoding, not as a URL; with a base URL a '#' or
        // '%' in it needs no escaping.
        binding.myWebView.loadDataWithBaseURL(null, html, mimeType, encoding, null)
        setupBannerAd()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ?. call skips the ad cleanup when adManager was never set.
        AppUtils.destroyWebView(this, binding.myWebView)
        adManager?.destroy()
    }


    fun deleteNews() {
        val task = FirestoreUrls.get().newsCollection().document(binding.news!!.id).delete()
        task.addOnSuccessListener(NewsDeleteSuccessListener(this))
        task.addOnFailureListener(NewsDeleteFailureListener(this))
    }

    fun editNews() {
        // Because the item keeps its id, PostNewsActivity updates that document instead of adding
        // a new one; this screen then finishes.
        startActivity(Intent(this, PostNewsActivity::class.java).putExtra("PUT_EXTRA_BUNDLE", binding.news))
        finish()
    }

    fun shareToOther() {
        ShareUtils.getInstance().shareText(this, getString(R.string.update_from) + getString(R.string.app_name), buildShareText())
        ShareUtils.logShare(this, "share_other", "news")
    }

    fun shareToFacebook() {
        ShareUtils.getInstance().shareTextWithPackage(this, "com.facebook.katana", getString(R.string.update_from) + getString(R.string.app_name), buildShareText())
        ShareUtils.logShare(this, "facebook", "news")
    }


    /**
     * Logs the share before launching it, unlike the other two share methods.
     */
    fun shareToWhatsApp() {
        ShareUtils.logShare(this, "whatsapp", "news")
        ShareUtils.getInstance().shareTextWithPackage(this, "com.whatsapp", getString(R.string.update_from) + getString(R.string.app_name), buildShareText())
    }
}
