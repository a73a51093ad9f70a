// Replacement for XCL-Charts' IFormatterDoubleCallBack: formats a point's value label.
package org.xclcharts.common;

public interface IFormatterDoubleCallBack {
    String doubleFormatter(Double value);
}
