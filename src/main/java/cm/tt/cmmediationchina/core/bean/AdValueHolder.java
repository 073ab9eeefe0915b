/*
 * Pairs an arbitrary value with a mutable int count, both public.
 */
package cm.tt.cmmediationchina.core.bean;

public class AdValueHolder {
    public Object value;
    public int count;
}
