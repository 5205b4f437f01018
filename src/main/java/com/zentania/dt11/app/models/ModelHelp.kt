package com.zentania.dt11.app.models

import app.model.BaseItem

/**
 * Model representing a Help item.
 */
class ModelHelp(var id: String, var title: String?, var body: String?) : BaseItem()
