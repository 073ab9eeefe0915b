package com.alvaza.couplet.bean

/** One type of couplets: its key for couplet/list, its tile image and its title. */
data class CoupletEnjoyTypeBean(val id: String, val res: Int, val title: String)
