/*
 * Pairs a user's uid with a clap count that starts at 0.
 */
package com.zentania.dt11.app.models

import app.model.BaseItem

class ModelUserClap : BaseItem() {

    var count = 0
    var uid: String = ""

}
