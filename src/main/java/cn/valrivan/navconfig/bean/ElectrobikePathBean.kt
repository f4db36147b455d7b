/*
 * Models an electric-bike route reply shaped like the driving one, except that each path holds
 * duration directly.
 */
package cn.valrivan.navconfig.bean

data class ElectrobikePathBean(
    var count: String?,
    var info: String?,
    var infocode: String?,
    var route: Route?,
    var status: String?
) {
    data class Route(
        var paths: List<Path>?
    ) {
        /**
         * Distance and duration are strings, so callers parse them before doing arithmetic.
         */
        data class Path(
            var distance: String?,
            var duration: String?,
            var steps: List<Step>?
        ) {

            data class Step(
                var polyline: String?
            )
        }
    }
}
