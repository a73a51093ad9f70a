/*
 * Single integer flag under the key usehimabackend.
 */
package com.solvivel.app.model.response;

public class UseHimaBackendResult extends BaseResponse {

    public int usehimabackend;
}
