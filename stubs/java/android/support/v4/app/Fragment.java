/*
 * Stand-in for android.support.v4.app.Fragment (support-v4, left out of the build): ARouter 1.5.2
 * tests a route's instance against this class. The app's fragments are androidx ones, so no
 * instance is ever of this type.
 */
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {
    private Bundle arguments;

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }
}
