/*
 * Product with number, name, price strings and HTML detail.
 */
package com.solvivel.app.model.response;

public class ProductResult extends BaseResponse {
    public String sn;
    public String name;
    public String priceStr;
    public String rawPriceStr;
    public String promotionPriceStr;
    public String html;

}
