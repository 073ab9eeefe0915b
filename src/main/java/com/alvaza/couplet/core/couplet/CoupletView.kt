/*
 * Callbacks the couplet presenter uses to deliver its results. Every method has an empty default
 * body, so an implementing screen overrides only the results it actually shows.
 */
package com.alvaza.couplet.core.couplet

import com.alvaza.couplet.bean.CoupletContentListTypeMenu
import com.alvaza.couplet.bean.CoupletEnjoyTypeMenu
import com.alvaza.couplet.bean.CoupletKnowledgeListMenu
import com.alvaza.couplet.bean.CoupletKnowledgeMenu

interface CoupletView {

    fun showKnowledgeMenu(mData: CoupletKnowledgeMenu) {

    }

    fun showEnjoyTypes(mData: CoupletEnjoyTypeMenu) {

    }

    fun showContentList(mData: CoupletContentListTypeMenu) {

    }

    fun showKnowledgeList(mData: CoupletKnowledgeListMenu) {

    }
}
