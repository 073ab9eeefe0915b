package com.ixvora.core.lottery

/** Action that does nothing. */
private object EmptyAction : () -> Unit { override fun invoke() {} }
