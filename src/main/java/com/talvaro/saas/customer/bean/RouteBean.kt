/*
 * Route distance, duration and server type as strings, plus optional Ride steps.
 */
package com.talvaro.saas.customer.bean

data class RouteBean(
    var distance: String?,
    var duration: String?,
    var mapServerType: String?,
    var steps: List<Ride>?
) {
    data class Ride(var distance: String?, var duration: String?, var polyline: String?) {}
}
