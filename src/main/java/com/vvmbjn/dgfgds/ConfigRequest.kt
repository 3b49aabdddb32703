package com.vvmbjn.dgfgds

/** Request for one server config value. */
class ConfigRequest {
    var appSource: String? = null
    var channelName: String? = null
    var configKey: String? = null
}
