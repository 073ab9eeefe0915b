package com.model.base.bean

/**
 * The device-info service's answer; DeviceInfoFetcher only checks that it parses.
 */
class UserStateBean
