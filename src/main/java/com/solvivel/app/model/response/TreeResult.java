/*
 * Tree state: blessing flag and seed count.
 */
package com.solvivel.app.model.response;

public class TreeResult extends BaseResponse {
    public boolean isBlessing;
    public int seedCount;
}
