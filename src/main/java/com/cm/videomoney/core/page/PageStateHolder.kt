/*
 * Page-state service contract with nothing beyond Disposable; the factory registers it.
 */
package com.cm.videomoney.core.page

import cm.lib.core.api.Disposable

interface PageStateHolder : Disposable {
}
