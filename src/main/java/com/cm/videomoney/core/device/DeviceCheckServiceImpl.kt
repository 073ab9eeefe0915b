package com.cm.videomoney.core.device

import com.cm.videomoney.core.config.CloudConfigImpl

/**
 * Switched by the cloud config's "device_check" flag; off while no config has arrived.
 */
class DeviceCheckServiceImpl : DeviceCheckService {
    override val isEnabled: Boolean
        get() = CloudConfigImpl.config()?.optBoolean("device_check", false) ?: false
}
