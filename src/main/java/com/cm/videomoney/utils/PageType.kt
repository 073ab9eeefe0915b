/*
 * Page categories, each with a lowercase string name.
 */
package com.cm.videomoney.utils

enum class PageType(var pageName: String) {
    NEWS("news"), VIDEO("video"), UNKNOWN("unknown")
}
