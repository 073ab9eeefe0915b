/*
 * Enumerates seven tab kinds; declaration order fixes each ordinal.
 */
package com.model.base.tab

enum class TabType {
    money,
    task,
    cash,
    answer,
    poetry,
    couplet,
    my
}
