package cm.tt.cmmediationchina.core.api;

/**
 * Position of an ad slot. It is passed to listener callbacks together with the AdInfo it belongs
 * to.
 */
public interface AdPoint {

    /**
     * @return X坐标
     */
    int getX();

    /**
     * @return Y坐标
     */
    int getY();


}
