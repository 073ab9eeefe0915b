package com.cm.videomoney.utils

/**
 * Adding a subclass makes a when over PageKind that requires exhaustiveness fail to compile until
 * a branch is added.
 */
sealed class PageKind {
    object Generic : PageKind()
}
