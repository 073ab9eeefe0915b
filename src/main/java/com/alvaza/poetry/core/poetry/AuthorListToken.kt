/*
 * Holds the full generic type BaseBean<AuthorListBean> so Gson can parse author lists.
 */
package com.alvaza.poetry.core.poetry

import com.alvaza.poetry.bean.AuthorListBean
import com.google.gson.reflect.TypeToken
import com.model.base.bean.BaseBean

class AuthorListToken : TypeToken<BaseBean<AuthorListBean>>()
