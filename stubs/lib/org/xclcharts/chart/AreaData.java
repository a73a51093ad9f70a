// Replacement for XCL-Charts' AreaData: one series of an area chart.
package org.xclcharts.chart;

import org.xclcharts.renderer.XEnum;

import java.util.List;

public class AreaData {
    final List<Double> linePoint;
    final int lineColor;
    final int areaColor;
    int areaEndColor;
    boolean applayGradient;

    public AreaData(String key, List<Double> dataSeries, int lineColor, int areaColor) {
        this.linePoint = dataSeries;
        this.lineColor = lineColor;
        this.areaColor = areaColor;
        this.areaEndColor = areaColor;
    }

    public List<Double> getLinePoint() {
        return linePoint;
    }

    /** Lines are drawn solid, the only style. */
    public void setLineStyle(XEnum.LineStyle style) {
    }

    /** Fills from the area colour at the top of the plot to the end colour at the bottom. */
    public void setApplayGradient(boolean applayGradient) {
        this.applayGradient = applayGradient;
    }

    public void setAreaEndColor(int areaEndColor) {
        this.areaEndColor = areaEndColor;
    }

    public int getAreaEndColor() {
        return areaEndColor;
    }
}
