/*
 * Reports SDK identity under the info name "sdkInfo" as three string params: name, version and
 * type.
 */
package app.sdk.info

import app.sdk.base.BaseSdkInfo

internal class SdkInfoParams(name: String, version: String, type: String) : BaseSdkInfo() {
    override val infoName: String = "sdkInfo"
    override val params: Map<String, String> = mapOf(
        "sdkName" to name,
        "sdkVersion" to version,
        "sdkType" to type
    )
}
