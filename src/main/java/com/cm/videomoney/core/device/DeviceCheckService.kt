package com.cm.videomoney.core.device

import cm.lib.core.api.CoreService

interface DeviceCheckService : CoreService {
    /**
     * When true, login sends the device fingerprint (shumeng_data).
     */
    val isEnabled: Boolean
}
