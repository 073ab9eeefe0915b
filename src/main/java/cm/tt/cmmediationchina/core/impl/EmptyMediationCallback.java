/*
 * Implements AdSceneHandler while declaring no members of its own.
 */
package cm.tt.cmmediationchina.core.impl;

import cm.tt.cmmediationchina.core.api.AdSceneHandler;

public class EmptyMediationCallback implements AdSceneHandler {
}
