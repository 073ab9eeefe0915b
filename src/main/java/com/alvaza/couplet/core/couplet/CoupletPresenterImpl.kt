/*
 * Builds the couplet screen's data and pushes it to every registered CoupletView through
 * notifyListeners from BaseManager. The knowledge menu and the enjoy-type menu are fixed lists
 * built in memory and delivered at once. The content list and the knowledge list are fetched with
 * RequestUtils.requestData. In the callback, the response body is parsed with Gson into a
 * BaseBean, and the payload is handed to the views only when the parsed data is present.
 */
package com.alvaza.couplet.core.couplet

import cm.lib.core.im.BaseManager
import com.alvaza.couplet.R
import com.alvaza.couplet.bean.CoupletContentListTypeMenu
import com.alvaza.couplet.bean.CoupletEnjoyTypeBean
import com.alvaza.couplet.bean.CoupletEnjoyTypeMenu
import com.alvaza.couplet.bean.CoupletKnowledgeListMenu
import com.alvaza.couplet.bean.CoupletKnowledgeMenu
import com.alvaza.couplet.bean.CoupletKnowledgeMenuBean
import com.alvaza.couplet.core.config.ApiConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.model.base.bean.BaseBean
import com.model.base.utils.ApiHelper
import com.model.base.utils.RequestUtils

class CoupletPresenterImpl : BaseManager<CoupletView>(), CoupletPresenter {


    /**
     * Each entry's first argument is the key for that menu item; the others are its icon and
     * label. Keys mix a number string ("1") with words, so code that reads these keys must treat
     * them as plain strings.
     */
    override fun loadKnowledgeMenu() {
        val list = ArrayList<CoupletKnowledgeMenuBean>()
        list.add(CoupletKnowledgeMenuBean("1", R.drawable.icon_couplet_know_1, "对联赏析"))
        list.add(CoupletKnowledgeMenuBean("basic", R.drawable.icon_couplet_know_2, "对联基础"))
        list.add(CoupletKnowledgeMenuBean("advanced", R.drawable.icon_couplet_know_3, "对联进阶"))
        list.add(CoupletKnowledgeMenuBean("brief", R.drawable.icon_couplet_know_4, "诗韵新编"))
        val cookBookMenu = CoupletKnowledgeMenu(list)
        // The menu is built once, and the same instance is passed to each listener.
        notifyListeners { notifyKnowledgeMenu(cookBookMenu, it) }
    }

    private fun notifyKnowledgeMenu(cookBookMenu: CoupletKnowledgeMenu, view: CoupletView) {
        view.showKnowledgeMenu(cookBookMenu)
    }

    /**
     * Six fixed types, each keyed by a two-letter code. The code is the only part of an entry that
     * can act as an identifier; the rest are an icon and a label.
     */
    override fun loadEnjoyTypes() {
        val list = ArrayList<CoupletEnjoyTypeBean>()
        list.add(CoupletEnjoyTypeBean("jd", R.drawable.icon_couplet_enjoy_1, "经典"))
        list.add(CoupletEnjoyTypeBean("cl", R.drawable.icon_couplet_enjoy_2, "春联"))
        list.add(CoupletEnjoyTypeBean("hl", R.drawable.icon_couplet_enjoy_3, "婚姻"))
        list.add(CoupletEnjoyTypeBean("ms", R.drawable.icon_couplet_enjoy_4, "名胜"))
        list.add(CoupletEnjoyTypeBean("zs", R.drawable.icon_couplet_enjoy_5, "祝寿"))
        list.add(CoupletEnjoyTypeBean("qj", R.drawable.icon_couplet_enjoy_6, "乔迁"))
        val menu = CoupletEnjoyTypeMenu(list)
        notifyListeners { notifyEnjoyTypes(menu, it) }
    }

    private fun notifyEnjoyTypes(menu: CoupletEnjoyTypeMenu, view: CoupletView) {
        view.showEnjoyTypes(menu)
    }

    /**
     * The page number is sent exactly as given, with no check or base applied here, so whether
     * paging starts at 0 or 1 is up to the caller and the server.
     */
    override fun loadCoupletList(item: String, page: Int) {
        val params = mutableMapOf<String, Any>()
        params["page"] = page
        // The page size is fixed at 20, so a caller cannot ask for a different page length.
        params["page_size"] = 20
        params["item"] = item
        RequestUtils.requestData(ApiConfig.buildUrl("/api/v1/reading_news_elder/couplet/list"), params) { icmHttpResult ->
            val bean: BaseBean<CoupletContentListTypeMenu>? = try {
                val result = ApiHelper.responseToString(icmHttpResult)
                if (result.isEmpty()) {
                    null
                } else {
                    // The anonymous TypeToken subclass keeps the full generic type
                    // BaseBean<CoupletContentListTypeMenu>, which erasure would otherwise lose, so
                    // Gson can build the nested data field with its real type.
                    val responseBodyBeanType = object : TypeToken<BaseBean<CoupletContentListTypeMenu>>() {}.type
                    Gson().fromJson<BaseBean<CoupletContentListTypeMenu>>(result, responseBodyBeanType)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // The success lambda reaches the payload through bean?.data. When the bean or its data
            // is null, no view is notified, and there is no fallback for that case.
            ApiHelper.handleResult(bean) { bean?.data?.run { notifyListeners { it.showContentList(this) } } }
            ApiHelper.isResultError(bean)
        }
    }

    /**
     * This follows the same request, parse and notify path as loadCoupletList, but sends only the
     * item key and no paging.
     */
    override fun loadKnowledgeList(item: String) {
        val params = mutableMapOf<String, Any>()
        params["item"] = item
        RequestUtils.requestData(ApiConfig.buildUrl("/api/v1/reading_news_elder/couplet/knowledge"), params) { icmHttpResult ->
            val bean: BaseBean<CoupletKnowledgeListMenu>? = try {
                val result = ApiHelper.responseToString(icmHttpResult)
                if (result.isEmpty()) {
                    null
                } else {
                    val responseBodyBeanType = object : TypeToken<BaseBean<CoupletKnowledgeListMenu>>() {}.type
                    Gson().fromJson<BaseBean<CoupletKnowledgeListMenu>>(result, responseBodyBeanType)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            ApiHelper.handleResult(bean) { bean?.data?.run { notifyListeners { it.showKnowledgeList(this) } } }
            ApiHelper.isResultError(bean)
        }
    }
}
