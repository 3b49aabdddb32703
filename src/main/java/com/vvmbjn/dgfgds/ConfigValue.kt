package com.vvmbjn.dgfgds

/** A server config value; status 1 means it is in force. */
class ConfigValue {
    var configValue: String? = null
    var status: Int = 0
}
