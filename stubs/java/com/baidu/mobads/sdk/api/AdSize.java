// Stand-in for the Baidu ad SDK's AdSize, written from the app's calls.
package com.baidu.mobads.sdk.api;

public enum AdSize {
    Banner
}
