/*
 * Creates or edits a news item held in the binding. onCreate loads an incoming ModelNews or a
 * blank one, and savePost stores it in the news collection. Items with an empty id are added as
 * new documents, and all others overwrite the document with their id. Results go to separate add
 * and save listener classes.
 */
package com.zentania.dt11.app.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.newstar.md11.R
import com.zentania.dt11.app.firestore.FirestoreUrls
import com.zentania.dt11.app.models.ModelNews
import app.databinding2.PostNewsBinding
import app.ui.SupportActivity

class PostNewsActivity : SupportActivity() {
    lateinit var binding: PostNewsBinding
    private val TAG = PostNewsActivity::class.java.simpleName
    val logTag: String
        get() = TAG

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_news)
        val news = if (intent.hasExtra("PUT_EXTRA_BUNDLE")) {
            intent.getSerializableExtra("PUT_EXTRA_BUNDLE") as ModelNews
        } else ModelNews()
        binding.news = news
        binding.setActivity(this)
    }


    fun savePost() {
        // Saving stops silently when the title or body is empty, and no message is shown.
        if (isEmptyText(binding.news!!.body) || isEmptyText(binding.news!!.title))
            return
        // The timestamp is refreshed before the branch, so both adding and updating get it.
        binding.news!!.setTimeStamp(System.currentTimeMillis())
        //new news
        if (isEmptyText(binding.news!!.id)) {
            val news = binding.news
            if (news != null) {
                val task = FirestoreUrls.get().newsCollection().add(news)
                task.addOnSuccessListener(PostNewsAddSuccessListener(this@PostNewsActivity))
                task.addOnFailureListener(PostNewsAddFailureListener(this@PostNewsActivity))
            }
        } else {
            //update existed
            val task = FirestoreUrls.get().newsCollection().document(binding.news!!.id).set(binding.news!!)
            task.addOnSuccessListener(PostNewsSaveSuccessListener(this@PostNewsActivity))
            task.addOnFailureListener(PostNewsSaveFailureListener(this@PostNewsActivity))
        }
    }
}
