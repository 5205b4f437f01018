/*
 * User profile record where subscriptionEndDate defaults to 0 and blocked is nullable, starting
 * false.
 */
package com.zentania.dt11.app.models

import app.model.BaseItem

class User : BaseItem() {
    var uid: String? = null
    var name: String? = null
    var email: String? = null
    var number: String? = null
    var profilePic: String? = null
    var subscriptionEndDate : Long = 0
    var blocked: Boolean? = false
}
