/*
 * The poets of one response; list may be null.
 */
package com.alvaza.poetry.bean

data class AuthorListBean(val list: List<AuthorBean>?)
