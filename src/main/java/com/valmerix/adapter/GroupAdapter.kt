package com.valmerix.adapter

/**
 * What a screen showing study-group lists provides to them.
 */
class GroupAdapter private constructor() {

    /**
     * The number of columns the groups are laid out in.
     */
    interface GroupItemListener {
        val columnCount: Int
    }
}
