/*
 * Unchecked exception that the response converter throws for a non-zero code; it carries the whole
 * decoded envelope and uses msg as its message.
 */
package com.solvivel.app.retrofit;

import com.solvivel.app.model.response.BaseResponse;

/**
 * 服务器返回非 0 的 code
 */
public class ApiException extends RuntimeException {

    public final BaseResponse response;

    public ApiException(BaseResponse response) {
        super(response.msg);
        this.response = response;
    }
}
