/*
 * Protocol document entry: type, name and URL.
 */
package com.solvivel.app.model.response;

public class ProtocolResult extends BaseResponse {
    public String type;
    public String name;
    public String url;
}
