/*
 * Titled group of ProductResult entries.
 */
package com.solvivel.app.model.response;

import java.util.List;

public class ProductGroupResult extends BaseResponse {
    public String title;
    public List<ProductResult> list;
}
