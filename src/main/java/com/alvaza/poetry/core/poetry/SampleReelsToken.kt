/*
 * Holds the full generic type BaseBean<SampleReelsBean> so Gson can parse sample lists.
 */
package com.alvaza.poetry.core.poetry

import com.alvaza.poetry.bean.SampleReelsBean
import com.google.gson.reflect.TypeToken
import com.model.base.bean.BaseBean

class SampleReelsToken : TypeToken<BaseBean<SampleReelsBean>>()
