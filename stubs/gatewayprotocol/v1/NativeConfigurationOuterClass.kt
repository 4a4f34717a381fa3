// Stand-in for the Unity Ads gateway protocol's NativeConfigurationOuterClass: an empty default configuration.
package gatewayprotocol.v1

class NativeConfigurationOuterClass {
    class NativeConfiguration
}
