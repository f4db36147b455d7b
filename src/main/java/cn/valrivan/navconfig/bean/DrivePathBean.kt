/*
 * Models a driving route reply as nested nullable data classes: a route holds paths, and each path
 * holds steps with polylines.
 */
package cn.valrivan.navconfig.bean

data class DrivePathBean(
    var count: String?,
    var info: String?,
    var infocode: String?,
    var route: Route?,
    var status: String?,
) {
    data class Route(
        var paths: List<Path>?
    ) {
        data class Path(
            var cost: Cost?,
            var distance: String?,
            var steps: List<Step>?
        ) {
            /**
             * Duration is wrapped in its own object here, so readers must null-check cost before
             * reading it.
             */
            data class Cost(
                var duration: String?
            )

            data class Step(
                var polyline: String?
            )
        }
    }
}
