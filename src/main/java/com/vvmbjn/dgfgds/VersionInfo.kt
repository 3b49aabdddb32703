package com.vvmbjn.dgfgds

/** The newest version, as the "version_message_info" config holds it. */
class VersionInfo {
    var versionId: String? = null
    var versionBody: String? = null
    var downloadUrl: String? = null
    var mustUpdate: Boolean? = null
}
