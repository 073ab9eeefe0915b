/*
 * A config-bound point whose x and y can be changed after construction while its IMediationConfig
 * stays fixed. Equality and hashing are inherited from UnModifyConfigPoint.
 */
package cm.tt.cmmediationchina.core.bean;

import cm.tt.cmmediationchina.core.api.AdPointConfig;
import cm.tt.cmmediationchina.core.api.IAdPoint;
import cm.tt.cmmediationchina.core.api.IMediationConfig;

public class MutableConfigPoint extends UnModifyConfigPoint implements AdPointConfig {

    public MutableConfigPoint(IMediationConfig config) {
        super(config,0,0);
    }

    public MutableConfigPoint(IMediationConfig config, IAdPoint point) {
        super(config, point);
    }

    public MutableConfigPoint(IMediationConfig config, int x, int y) {
        super(config, x, y);
    }

    public void setPosition(int x,int y){
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        // The parent toString already includes the config, so the config text appears twice in
        // this output.
        return "MutableConfigPoint("+getMediationConfig().toString()+","+super.toString()+")";
    }
}
