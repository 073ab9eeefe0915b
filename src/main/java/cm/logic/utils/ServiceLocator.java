/*
 * Gives short static access to three holders: the mediation manager from MediationFactory,
 * app-level services from cm.logic.AppHolder, and library services from cm.lib.AppHolder, each
 * obtained through createInstance.
 */
package cm.logic.utils;

import cm.logic.AppHolder;
import cm.tt.cmmediationchina.MediationFactory;
import cm.tt.cmmediationchina.core.api.MediationManager;

public class ServiceLocator {

    public static MediationManager getMediationManager() {
        return MediationFactory.getInstance().createInstance(MediationManager.class);
    }

    public static <T> T getService(Class<T> clazz) {
        return AppHolder.getInstance().createInstance(clazz);
    }

    public static <T> T getLibService(Class<T> clazz) {
        return cm.lib.AppHolder.getInstance().createInstance(clazz);
    }
}
