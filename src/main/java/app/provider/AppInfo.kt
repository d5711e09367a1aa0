/*
 * Implements DeviceInfoProvider using a package name supplied to the constructor. Each other
 * getter forwards to DeviceInfoProvider.DeviceInfoDefaults, passes this instance as the argument
 * and returns the result unchanged.
 */
package app.provider

import device.info.DeviceInfoProvider

/**
 * Device info for the payment SDK.
 *
 * Reports the host package name; every other value comes from the
 * defaults of [DeviceInfoProvider].
 */
class AppInfo(
    private val packageName: String,
) : DeviceInfoProvider {

    /**
     * Like every getter below except getPackageName, this keeps no state of its own and adds no
     * fallback around the default.
     */
    override fun getSurface(): String {
        return DeviceInfoProvider.DeviceInfoDefaults.getSurface(this)
    }

    override fun getAuthConnector(): String {
        return DeviceInfoProvider.DeviceInfoDefaults.getAuthConnector(this)
    }

    override fun getChannel(): String {
        return DeviceInfoProvider.DeviceInfoDefaults.getChannel(this)
    }

    override fun getDeviceManufacturer(): String {
        return DeviceInfoProvider.DeviceInfoDefaults.getDeviceManufacturer(this)
    }

    override fun getDeviceModel(): String {
        return DeviceInfoProvider.DeviceInfoDefaults.getDeviceModel(this)
    }

    override fun getDevicePlatformType(): String {
        return DeviceInfoProvider.DeviceInfoDefaults.getDevicePlatformType(this)
    }

    override fun getDevicePlatformVersion(): String {
        return DeviceInfoProvider.DeviceInfoDefaults.getDevicePlatformVersion(this)
    }

    /**
     * Returns the constructor value as is and never consults DeviceInfoDefaults.
     */
    override fun getPackageName(): String {
        return packageName
    }

    override fun getSurfaceVersion(): String {
        return DeviceInfoProvider.DeviceInfoDefaults.getSurfaceVersion(this)
    }
}
