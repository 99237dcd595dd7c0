/*
 * Holds a title and up to three text lines for one horizontal item. Each constructor sets only the
 * fields it takes and leaves the rest null.
 */
package com.valderel.android.modle

import android.text.SpannableString

class AnaylysisTopHorizonetal {
    var title: String? = null
    var topStr: String? = null
    var topSpannableStr: SpannableString? = null
    var centerStr: String? = null
    var bottomStr: String? = null

    constructor(title: String?, topStr: String?) {
        this.title = title
        this.topStr = topStr
    }

    /**
     * Takes styled text instead of a plain string, so for a given item either topStr or
     * topSpannableStr is the one that holds the top line.
     */
    constructor(title: String?, topSpannableStr: SpannableString?) {
        this.title = title
        this.topSpannableStr = topSpannableStr
    }

    constructor(title: String?, topStr: String?, centerStr: String?) {
        this.title = title
        this.topStr = topStr
        this.centerStr = centerStr
    }

    constructor(title: String?, topStr: String?, centerStr: String?, bottomStr: String?) {
        this.title = title
        this.topStr = topStr
        this.centerStr = centerStr
        this.bottomStr = bottomStr
    }
}
