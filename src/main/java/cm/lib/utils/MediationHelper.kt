/*
 * Fetches a MediationManager from the MediationFactory singleton's createInstance.
 */
package cm.lib.utils

import cm.tt.cmmediationchina.MediationFactory
import cm.tt.cmmediationchina.core.`in`.MediationManager

fun getMediationMgr(): MediationManager {
    return MediationFactory.getInstance().createInstance(MediationManager::class.java)
}
