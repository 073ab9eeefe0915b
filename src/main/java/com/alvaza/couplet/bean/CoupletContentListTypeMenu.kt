/*
 * Holds the couplet rows of one response under list.
 */
package com.alvaza.couplet.bean

data class CoupletContentListTypeMenu(val list: List<CoupletContentListTypeBean>)
