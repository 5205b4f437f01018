/*
 * Edits or creates a match entry. onCreate puts an incoming game, or a blank one, into the
 * binding, and savePost writes it to the collection chosen by its game type. An empty id means a
 * new document is added, with datePosted set and dateUpdated zeroed. Otherwise the existing
 * document is overwritten and dateUpdated is stamped. Success and failure go to separate listener
 * classes.
 */
package com.zentania.dt11.app.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.newstar.md11.R
import com.zentania.dt11.app.firestore.FirestoreUrls
import com.zentania.dt11.app.models.ModelGame
import app.databinding2.PostMatchBindingBase
import app.ui.SupportActivity

class PostMatchActivity : SupportActivity() {
    lateinit var binding: PostMatchBindingBase
    private val TAG = PostMatchActivity::class.java.simpleName
    val logTag: String
        get() = TAG

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_match)
        val game =
            if (intent.hasExtra("PUT_EXTRA_BUNDLE")) intent.getSerializableExtra("PUT_EXTRA_BUNDLE") as ModelGame
            else ModelGame()
        val putExtraGame = if (intent.hasExtra("PUT_EXTRA_GAME")) intent.getStringExtra("PUT_EXTRA_GAME") else null
        // A game with an empty type needs PUT_EXTRA_GAME to supply one; if that extra is also
        // missing, the !! throws.
        if (isEmptyText(game.gameType)) game.gameType = putExtraGame!!
        binding.game = game
        binding.setActivity(this)
    }

    fun savePost() {

        //new game
        if (isEmptyText(binding.game!!.id)) {
            binding.game!!.datePosted = System.currentTimeMillis()
            binding.game!!.dateUpdated = 0L
            val game = binding.game
            if (game != null) {
                // The collection is picked by game type, so gameType must be set before saving.
                val task = FirestoreUrls.get().gameCollection(binding.game!!.gameType).add(game)
                task.addOnSuccessListener(PostMatchAddSuccessListener(this))
                task.addOnFailureListener(PostMatchAddFailureListener(this))
            }
        } else {
            binding.game!!.dateUpdated = System.currentTimeMillis()
            //update existed
            val task = FirestoreUrls.get().gameCollection(binding.game!!.gameType).document(binding.game!!.id).set(binding.game!!)
            task.addOnSuccessListener(PostMatchSaveSuccessListener(this))
            task.addOnFailureListener(PostMatchSaveFailureListener(this))
        }
    }

    fun showDatePicker() {
        showDatePicker(PostMatchDateListener(this))
    }
}
