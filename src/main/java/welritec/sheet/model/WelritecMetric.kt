/*
 * Describes a named metric together with its parameters. Each parameter is a named string or
 * integer value.
 */
package welritec.sheet.model

data class WelritecMetric(
    val name: String,
    val params: List<MetricParam>,
) {
    sealed class MetricParam {
        abstract val name: String
    }

    data class StringParam(override val name: String, val value: String) : MetricParam()
    data class IntParam(override val name: String, val value: Int) : MetricParam()
}
