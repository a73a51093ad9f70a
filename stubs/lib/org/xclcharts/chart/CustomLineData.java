// Replacement for XCL-Charts' CustomLineData: a reference line of a chart (kept in lists; no chart here is given one).
package org.xclcharts.chart;

public class CustomLineData {
}
