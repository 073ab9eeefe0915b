/*
 * Three outcomes of an ad show attempt: succeeded, failed, or still loading.
 */
package com.ixvora.utils

enum class ShowAdState {
    SUCCESS,
    FAILED,
    LOADING
}
