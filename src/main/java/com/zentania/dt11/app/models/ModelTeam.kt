/*
 * Team entry whose placeholderImage is marked @Exclude, so Firestore mapping skips it.
 */
package com.zentania.dt11.app.models

import com.google.firebase.firestore.Exclude
import app.model.BaseItem

class ModelTeam : BaseItem() {

    var id: Int = 0
    var name: String? = null
    var image: String? = null

    @Exclude
    var placeholderImage: Int? = null

}
