/*
 * Holds an address result as three nullable, mutable strings.
 */
package cn.valrivan.navconfig.bean

data class GeoAddressBean(
    var adCode: String?,
    var city: String?,
    var formatAddress: String?,
)
