/*
 * Holds the couplet types under a single list field.
 */
package com.alvaza.couplet.bean

data class CoupletEnjoyTypeMenu(val list: List<CoupletEnjoyTypeBean>)
