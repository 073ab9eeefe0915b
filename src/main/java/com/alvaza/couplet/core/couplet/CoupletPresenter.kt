/*
 * Declares how the couplet screen loads its data; views register as listeners, and the presenter
 * can be disposed.
 */
package com.alvaza.couplet.core.couplet

import cm.lib.core.api.Disposable
import cm.lib.core.api.ListenerRegistry

interface CoupletPresenter : Disposable, ListenerRegistry<CoupletView> {

    fun loadKnowledgeMenu()
    fun loadEnjoyTypes()
    fun loadCoupletList(item:String,page:Int)

    fun loadKnowledgeList(item: String)
}
