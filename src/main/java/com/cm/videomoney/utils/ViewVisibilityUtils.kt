package com.cm.videomoney.utils

/** The shell's name for the view show/hide helpers of cm.lib. */
typealias ViewVisibilityUtils = cm.lib.utils.ViewUtils
