/*
 * Builds a one-line speed test summary from download, upload, ping, jitter and the plan speed,
 * then passes it to onReportSlow.
 */
package com.evnoto.billing.ui.screens

class SpeedTestReporter(
    private final val onReportSlow: Function1<String, Unit>,
    private final val down: Double,
    private final val up: Double,
    private final val ping: Int,
    private final val jitter: Int,
    private final val planMbps: Int?
    ) : () -> Unit {
    override fun invoke() {
        val downloadMbps = formatMbps(this.down);
        val uploadMbps = formatMbps(this.up);
        // With no plan speed the package reads "unknown."; otherwise a value of 50 gives "Package:
        // 50 Mbps."
        this.onReportSlow.invoke(
            "Speed test from the Bluecrest app: download " + downloadMbps + " Mbps, upload " +
                        uploadMbps + " Mbps, ping " + this.ping + " ms, jitter " + this.jitter +
                        " ms. Package: " + (if (this.planMbps != null) this.planMbps.toString() + " Mbps." else "unknown.")
        );
    }
}
