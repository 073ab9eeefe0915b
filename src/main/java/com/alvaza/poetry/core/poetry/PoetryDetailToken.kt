/*
 * Holds the full generic type BaseBean<PoetryDetailsBean> so Gson can parse poem details.
 */
package com.alvaza.poetry.core.poetry

import com.alvaza.poetry.bean.PoetryDetailsBean
import com.google.gson.reflect.TypeToken
import com.model.base.bean.BaseBean

class PoetryDetailToken : TypeToken<BaseBean<PoetryDetailsBean>>()
