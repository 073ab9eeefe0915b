package cm.tt.cmmediationchina.core.bean;

import cm.tt.cmmediationchina.core.api.IAdPoint;

/**
 * A grid position (x = column, y = row) of an ad config. Points compare equal by coordinates, so a
 * cached ad stored under one point is found again under another point of the same position.
 */
public class AdPoint implements IAdPoint {
    int x;
    int y;

    public AdPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public AdPoint(IAdPoint point) {
        this(point.getX(), point.getY());
    }

    @Override
    public int getX() {
        return x;
    }

    @Override
    public int getY() {
        return y;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof cm.tt.cmmediationchina.core.api.AdPoint)) {
            return false;
        }
        cm.tt.cmmediationchina.core.api.AdPoint point = (cm.tt.cmmediationchina.core.api.AdPoint) obj;
        return x == point.getX() && y == point.getY();
    }

    @Override
    public int hashCode() {
        return 31 * x + y;
    }

    @Override
    public String toString() {
        return "(" + x + "," + y + ")";
    }
}
