package cm.tt.cmmediationchina.core.api;

/**
 * A grid position of the ad config; the bean points implement it.
 */
public interface IAdPoint extends AdPoint {
}
