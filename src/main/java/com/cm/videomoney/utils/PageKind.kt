package com.cm.videomoney.utils

/**
 * Adding a subclass makes a when over PageKind that requires exhaustiveness fail to compile until
 * a branch is added.
 */
sealed class PageKind {
    object Generic : PageKind()

    /** The kind itself, as BaseNewsFragment names it (PageKind.Generic.instance). */
    val instance: PageKind get() = this
}
