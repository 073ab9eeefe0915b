/*
 * Ties a grid position (x, y) to the IMediationConfig it belongs to, adds no setters, and defines
 * equality over both parts.
 */
package cm.tt.cmmediationchina.core.bean;

import cm.tt.cmmediationchina.core.api.AdPointConfig;
import cm.tt.cmmediationchina.core.api.IAdPoint;
import cm.tt.cmmediationchina.core.api.IMediationConfig;

public class UnModifyConfigPoint extends AdPoint implements AdPointConfig{

    private IMediationConfig config;

    public UnModifyConfigPoint(IMediationConfig config, int x, int y) {
        super(x, y);
        this.config = config;
    }

    public UnModifyConfigPoint(IMediationConfig config, IAdPoint point) {
        super(point);
        this.config = config;
    }

    @Override
    public IMediationConfig getMediationConfig() {
        return config;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj == this){
            return true;
        }
        if(obj instanceof AdPointConfig){
            if(config != null){
                // Two points are equal only when this one has a non-null config equal to the
                // other's config and AdPoint's own equality also holds. A null config matches no
                // other object.
                return (config.equals(((AdPointConfig) obj).getMediationConfig())) && super.equals(obj);
            }else{
                return false;
            }
        }else{
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines both parts by summing their hash codes.
        return super.hashCode() + config.hashCode();
    }

    @Override
    public String toString() {
        return "UnModifyConfigPoint("+config.toString()+","+super.toString()+")";
    }
}
