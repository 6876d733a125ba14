/*
 * Pay-center data with times, paypersons and a products list, which is created empty.
 */
package com.raltadex.accentz2.model;

import java.util.ArrayList;

public class PayCenterInfo {
    public int times;
    public int paypersons;
    public ArrayList<Product> products;
    public PayCenterInfo()
    {
        products = new ArrayList<Product>();
    }

    /**
     * Leaves out paypersons.
     */
    @Override
    public String toString() {
        return "PayCenterInfo [times=" + times + ", products=" + products
                + "]";
    }
}
