package com.zentania.dt11.app.fragments

import com.zentania.dt11.app.models.ModelGame
import java.util.Comparator

/**Orders games by update date (or post date if never updated), newest first*/
class GameDateComparator<T>: Comparator<T> {
    /**
     * The arguments are swapped (b before a), so newer dates sort first. A dateUpdated of 0 means
     * never updated and uses datePosted. Example: a updated 200, b posted 100 gives a positive
     * result, so a comes first.
     */
    override fun compare(a: T, b: T) = compareValues(
            if ((b as ModelGame).dateUpdated != 0L) b.dateUpdated else b.datePosted,
            if ((a as ModelGame).dateUpdated != 0L) a.dateUpdated else a.datePosted)
}
