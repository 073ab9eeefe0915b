/*
 * Pairs an MBNativeHandler with a Campaign, both passed to the constructor and kept in public
 * public fields.
 */
package cm.tt.cmmediationchina.core.bean;

import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBNativeHandler;

public class MintegralNativeHolder {
    public MBNativeHandler nativeHandler;
    public Campaign campaign;

    public MintegralNativeHolder(MBNativeHandler nativeHandler, Campaign campaign) {
        this.nativeHandler = nativeHandler;
        this.campaign = campaign;
    }
}
