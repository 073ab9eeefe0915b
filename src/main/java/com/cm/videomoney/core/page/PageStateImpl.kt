/*
 * Page-state holder that starts with index -1 and page type UNKNOWN.
 */
package com.cm.videomoney.core.page

import com.cm.videomoney.utils.PageType

class PageStateImpl : PageStateHolder {
    private var index = -1
    private var pageType = PageType.UNKNOWN
}
