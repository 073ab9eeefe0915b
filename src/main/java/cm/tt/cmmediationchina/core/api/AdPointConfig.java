/*
 * An ad grid point that also carries the mediation config it belongs to.
 */
package cm.tt.cmmediationchina.core.api;

public interface AdPointConfig extends AdPoint {

    IMediationConfig getMediationConfig();
}
