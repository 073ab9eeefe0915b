/*
 * An AdPoint whose coordinates can be changed after construction through setPosition. The
 * no-argument constructor starts at (0, 0), and toString prints the current x and y.
 */
package cm.tt.cmmediationchina.core.bean;

import cm.tt.cmmediationchina.core.api.IAdPoint;

public class MutableAdPoint extends AdPoint implements IAdPoint {

    public MutableAdPoint(){
        super(0,0);
    }

    public MutableAdPoint(int x, int y){
        super(x,y);
    }

    public void setPosition(int x,int y){
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "MutableAdPoint("+x+", "+y+")";
    }
}
