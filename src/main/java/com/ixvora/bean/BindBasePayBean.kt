/*
 * Holds only a nullable status code; the class body is empty.
 */
package com.ixvora.bean

class BindBasePayBean(val status: Int?) {

}
