/*
 * Serializable value holding the three strings of one couplet.
 */
package com.alvaza.couplet.main

import java.io.Serializable

class CoupletContent(
    var ho: String,// 横批
    var first: String,// 上联
    var second: String// 下联
) : Serializable {
}
