package device.info

/**
 * Optional information about the client device and the host application.
 * Every value defaults to null.
 */
interface DeviceInfoProvider {
    /**
     * Surface name.
     */
    fun getSurface(): String? = null

    /**
     * Distribution channel.
     */
    fun getChannel(): String? = null

    /**
     * Device manufacturer.
     */
    fun getDeviceManufacturer(): String? = null

    /**
     * Device model name.
     */
    fun getDeviceModel(): String? = null

    /**
     * Platform type.
     */
    fun getDevicePlatformType(): String? = null

    /**
     * Platform version.
     */
    fun getDevicePlatformVersion(): String? = null

    /**
     * Version of the surface.
     */
    fun getSurfaceVersion(): String? = null

    /**
     * Application package name.
     */
    fun getPackageName(): String? = null

    /**
     * Authentication connector.
     */
    fun getAuthConnector(): String? = null
}
