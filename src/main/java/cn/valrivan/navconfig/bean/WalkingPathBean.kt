/*
 * Nullable data classes mirroring a route response: status fields plus a route whose paths hold a
 * duration, a distance and step polylines.
 */
package cn.valrivan.navconfig.bean

data class WalkingPathBean(
    var count: String?,
    var info: String?,
    var infocode: String?,
    var route: Route?,
    var status: String?
) {
    data class Route(
        var paths: List<Path?>?
    ) {
        data class Path(
            var cost: Cost?,
            var distance: String?,
            var steps: List<Step?>?
        ) {
            data class Cost(
                var duration: String?
            )

            /**
             * Numeric values such as distance and duration stay as strings here.
             */
            data class Step(
                var polyline: String?
            )
        }
    }
}
