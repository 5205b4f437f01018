/*
 * Shows the matches for one game. The game is chosen by the PUT_EXTRA_GAME argument and defaults
 * to cricket. When the view is built, the fragment creates the adapter and uses the App game cache
 * if it holds a non-empty list for that game. Otherwise it queries that game's Firestore
 * collection, newest dateUpdated first, and hands the result to GamesLoadListener. The companion
 * accessors let the separate listener classes reach the fragment's internals. onResume may reveal
 * an embedded rate prompt for cricket, whose buttons either record an opt-out or send feedback.
 */
package com.zentania.dt11.app.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.newstar.md11.R
import com.zentania.dt11.app.App
import app.adapters.ItemListAdapter
import com.zentania.dt11.app.ads.AdPlacement
import com.zentania.dt11.app.ads.BannerAdManager
import com.zentania.dt11.app.activities.PostMatchActivity
import com.zentania.dt11.app.firestore.FirestoreUrls
import com.zentania.dt11.app.models.ModelGame
import com.zentania.dt11.app.models.ModelRateDialog
import com.zentania.dt11.app.utils.AppUtils
import app.binding.EmptyStateHelper
import app.binding.PrefsManager
import app.databinding2.FragmentHomeGameChildBinding
import app.ui.fragment.HostFragment
import java.util.concurrent.TimeUnit

class GameListFragment : HostFragment() {

    lateinit var binding: FragmentHomeGameChildBinding
    internal lateinit var adapter: ItemListAdapter<ModelGame>
    /**
     * Serves as the cache key, picks the Firestore collection and picks the placeholder image;
     * onCreateView overwrites it from the arguments before initViews runs.
     */
    internal var game = "cricket"
    private var registration: ListenerRegistration? = null
    private val tag = GameListFragment::class.java.simpleName
    val logTag: String
        get() = tag

    /**
     * Assigned from binding.includedRateLayout in onCreateView; showRateDialog and sendFeedback
     * use it, so they must not run before that.
     */
    internal lateinit var rateBinding: app.databinding2.RateDialogBinding

    fun openPostMatch() {
        val intent =
            Intent(activity, PostMatchActivity::class.java).putExtra("PUT_EXTRA_GAME", game)
        startActivity(intent)
    }

    // Shows the rate prompt once the app is a few days old, visited often enough and not recently dismissed.
    private fun showRateDialog() {
        val visitCount = PrefsManager.getInstance().getInt("USER_VISIT_COUNT")
        val lastOptOutTime = PrefsManager.getInstance().getLong("LAST_OPT_OUT_DAY")
        val rated = PrefsManager.getInstance().getBoolean("ALREADY_RATED")
        val installedTime = PrefsManager.getInstance().getLong("INSTALL_TIME")
        // For example, an install three days and one millisecond ago exceeds
        // TimeUnit.DAYS.toMillis(3), which is 259200000 ms, so this is true.
        val installedOverThreeDays =
            System.currentTimeMillis() - installedTime > TimeUnit.DAYS.toMillis(3)

        // A lastOptOutTime of 0 counts as never dismissed; otherwise three days must pass, so an
        // opt-out two days ago keeps the prompt hidden even at six visits.
        if (!rated && installedOverThreeDays && visitCount >= 6 &&
                (lastOptOutTime == 0L || System.currentTimeMillis() - lastOptOutTime >= TimeUnit.DAYS.toMillis(
                    3L
                ))
        ) {
            val dialog = ModelRateDialog()
            // Texts from the stored settings, when present, replace the ModelRateDialog values;
            // without settings those values stand.
            PrefsManager.getInstance().getSettings()?.let {
                dialog.rate_message = it.rate_message
                dialog.rate_title = it.rate_title
            }
            rateBinding.dialog = dialog
            // sendFeedback sets this selected flag back to false.
            rateBinding.setSelected(true)
            rateBinding.btnPositive.setOnClickListener(RateNextClickListener(this))
            rateBinding.btnNegative.setOnClickListener(RateLaterClickListener(this))
        }
    }

    internal fun fetchMatches() {
        // When offline, any spinner is stopped and the offline empty state is shown instead of
        // querying.
        if (!app.binding.AppUtils.getInstance().isNetworkAvailable(activity)) {
            hideRefreshing()
            updateEmptyState()
            return
        }
        showRefreshing()
        FirestoreUrls.get().getGameCollection(game)
            .orderBy("dateUpdated", Query.Direction.DESCENDING).get()
            .addOnCompleteListener(GamesLoadListener(this))
    }

    private fun showHomeAd() {
        BannerAdManager(activity, binding.adContainer).loadPlacement(AdPlacement.HOME)
    }

    private fun loadMatches() {

        val application = App.getInstance()
        val cache = application.getGameCache()
        // A missing key, a null value and an empty list (size 0) all go to the server, so only a
        // non-empty cached list skips the network.
        if (!cache.containsKey(game) || cache[game] == null) {
            println("*******getting matches from server")
            fetchMatches()
            return
        }
        if (cache[game]!!.size <= 0) {
            println("*******getting matches from server")
            fetchMatches()
            return
        }
        System.out.println("*******found matches in local")
        this.showLocalMatches()
    }

    /**
     * Removing the visit count restarts the six-visit threshold, and the stored time starts the
     * three-day cool-down that showRateDialog checks.
     */
    internal fun optOutOfRating() {
        PrefsManager.getInstance().remove("USER_VISIT_COUNT")
        PrefsManager.getInstance().putLong("LAST_OPT_OUT_DAY", System.currentTimeMillis())
    }

    internal fun sendFeedback() {

        // activity is dereferenced with !! below, so this guard stops that from throwing while
        // detached.
        if (activity == null) {
            return
        }
        AppUtils.sendEmail(
            activity!!,
            baseProjectActivity.supportEmail,
            getString(R.string.app_name) + " Feedback / Bug Report"
        )
        rateBinding.setSelected(false)
    }

    /**
     * Appends without clearing the adapter and loads the banner ad only on this path.
     */
    internal fun showLocalMatches() {
        val application = App.getInstance()
        if (application.getGameCache().containsKey(game)) {
            val items = application.getGameCache()[game]
            // loadMatches calls this only after checking that the cached list is non-null and
            // non-empty, which this !! relies on.
            adapter.addItems(items!!)
            this.showHomeAd()
        }
    }

    internal fun updateEmptyState() {
        if (adapter.itemCount == 0) {
            var title = getString(R.string.no_matches_currently)
            var message = getString(R.string.msg_nodata_match)
            @DrawableRes val image: Int
            // Without a network, the offline image and texts take precedence; otherwise the image
            // follows game, and any unrecognised game gets the kabaddi image.
            if (!app.binding.AppUtils.getInstance().isNetworkAvailable(activity)) {
                image = R.drawable.ic_offline
                title = getString(R.string.no_internet)
                message = getString(R.string.check_internet_connection)
            } else {
                image = when (game) {
                    "cricket" -> R.drawable.ic_placeholder_cricket
                    "football" -> R.drawable.ic_placeholder_football
                    else -> R.drawable.ic_kabaddi
                }
            }
            EmptyStateHelper.showEmptyState(binding.root, title, message, image)
        } else {
            EmptyStateHelper.hideLoading(binding.root)
        }
    }

    /**
     * Sorts in place with GameDateComparator and returns the same list instance; lists of size 0
     * or 1 come back untouched.
     */
    internal fun sortByDate(list: ArrayList<ModelGame>): ArrayList<ModelGame> {
        if (list.isEmpty()) {
            return list
        }
        if (list.size > 1) {
            list.sortWith(GameDateComparator())
        }
        return list
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeGameChildBinding.inflate(inflater, container, false)
        rateBinding = binding.includedRateLayout
        binding.fragment = this
        binding.isAdmin = baseProjectActivity.isAdmin()

        // game must be set before initViews, because loadMatches reads it.
        arguments?.let { bundle ->
            game = bundle.getString("PUT_EXTRA_GAME", "cricket")
        }

        initViews()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        registration?.remove()
    }

    override fun onResume() {
        super.onResume()
        // The prompt is considered only for cricket and only once the adapter holds matches.
        if (game == "cricket" && adapter.itemCount > 0) {
            showRateDialog()
        }
    }

    override fun initViews() {
        super.initViews()
        adapter = ItemListAdapter(
            R.layout.row_cricket,
            ArrayList(),
            MatchClickListener(this)
        )
        binding.rvDefault.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener(RefreshListener(this))
        loadMatches()
    }

    fun hideRefreshing() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    fun showRefreshing() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    /**
     * Accessors used by the listener classes of this fragment.
     */
    companion object {
        /**
         * Each accessor just forwards to the fragment member of the same purpose, so listeners
         * outside the class can reach these internal members.
         */
        fun getRateBinding(fragment: GameListFragment) = fragment.rateBinding
        fun optOut(fragment: GameListFragment) = fragment.optOutOfRating()
        fun sendFeedbackFor(fragment: GameListFragment) = fragment.sendFeedback()
        fun refreshMatches(fragment: GameListFragment) = fragment.fetchMatches()
        fun updateEmpty(fragment: GameListFragment) = fragment.updateEmptyState()
    }
}
