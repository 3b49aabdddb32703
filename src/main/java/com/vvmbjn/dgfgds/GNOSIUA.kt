package com.vvmbjn.dgfgds

/** Request for one server config value. */
class GNOSIUA {
    var appSource: String? = null
    var channelName: String? = null
    var configKey: String? = null
}
