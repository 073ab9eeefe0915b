/*
 * Declares an empty singleton object with no members.
 */
package com.cm.videomoney.base

object BaseHelper {

}
