package cm.tt.cmmediationchina.core.api;

import cm.lib.core.api.Disposable;

/**
 * 广告场景处理器
 */
public interface AdSceneHandler extends Disposable {
}
