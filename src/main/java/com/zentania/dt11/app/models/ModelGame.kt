/*
 * Firestore-mapped game record with two teams, several detail texts, a status and three
 * timestamps, plus derived display values. gameType chooses both a cover image URL and a
 * placeholder drawable, and the timestamps are formatted through DateFormatter. Derived getters
 * and isAdView carry Exclude so they are not written as document fields. IgnoreExtraProperties
 * lets incoming documents hold fields this class lacks.
 */
package com.zentania.dt11.app.models

import app.model.BaseItem
import app.binding.DateFormatter
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties
import com.newstar.md11.R
import java.util.Date

/**
 * Model representing a game.
 */
@IgnoreExtraProperties
class ModelGame : BaseItem() {
    /**
     * The setter notifies its bound property, so views showing claps refresh when the count
     * changes.
     */
    var claps: Int = 0
        set(claps) {
            field = claps
            notifyPropertyChanged(29)
        }
    var id:String=""
    @get:Exclude
    val gameName: String
        get() = arrayOf<String>(
        ).joinToString("");
    var paidDetails:String=""
    var details: String = ""
    var detailsMd11: String = ""
    var detailsGl: String = ""
    var team1: ModelTeam = ModelTeam()
    var team2: ModelTeam = ModelTeam()

    @Exclude
    var isAdView:Boolean=false
    var gameType: String = ""
    /**
     * Only "kabaddi" and "cricket" are matched; any other type, including an empty one, gets the
     * football image.
     */
    @get:Exclude
    val imageList: String
        get() = when (gameType) {
            "kabaddi" -> "https://storage.example/v0/b/sample-app/o/img_kabaddi.jpg?alt=media&token=YOUR_STORAGE_TOKEN"
            "cricket" -> "https://dc-cdn.s3-ap-southeast-1.amazonaws.com/dc-Cover-kr40666livqf22db9e2026k710-20160312065429.Medi.jpeg"
            else -> "https://storage.example/v0/b/sample-app/o/img_football.jpg?alt=media&token=YOUR_STORAGE_TOKEN"
        }
    /**
     * "kabaddi", an empty type and any unmatched value all fall through to ic_kabaddi.
     */
    @get:Exclude
    val placeholderImage: Int
        get() = when (gameType) {
            "football" -> R.drawable.ic_placeholder_football
            "cricket" -> R.drawable.ic_cricket_dark_bg
            else -> R.drawable.ic_kabaddi

        }

    var status: String = ""
    /**
     * Setting date fires two property notifications so both bound views that depend on it refresh;
     * datePosted and dateUpdated have plain setters and notify nothing.
     */
    var date: Long = 0
        set(date) {
            field = date
            notifyPropertyChanged(1)
            notifyPropertyChanged(17)
        }

    var datePosted: Long = 0
    var dateUpdated: Long = 0

    @get:Exclude
    val datePostedOnText: String?
        get() = DateFormatter.getInstance().formatDateTime(Date(datePosted))

    @get:Exclude
    val dateUpdatedOnText: String?
        get() = DateFormatter.getInstance().formatDateTime(Date(dateUpdated))

    @get:Exclude
    val dateText: String?
        get() = DateFormatter.getInstance().getFormattedDate(Date(date))
}
