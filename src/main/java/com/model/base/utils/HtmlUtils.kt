package com.model.base.utils

import android.text.Html

fun String?.fromHtml(): CharSequence = Html.fromHtml(this) ?: ""
