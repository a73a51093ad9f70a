// Replacement for XCL-Charts' IFormatterTextCallBack: formats an axis tick label.
package org.xclcharts.common;

public interface IFormatterTextCallBack {
    String textFormatter(String value);
}
