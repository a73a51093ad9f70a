// Replacement for XCL-Charts' XEnum: the constants the charts here use.
package org.xclcharts.renderer;

public class XEnum {
    public enum VerticalAlign {TOP}

    public enum LineStyle {SOLID}

    public enum PanMode {HORIZONTAL}
}
