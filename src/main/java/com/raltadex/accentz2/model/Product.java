/*
 * Serializable purchasable product with price, trial-free price, days, domain and applicable
 * grades.
 */
package com.raltadex.accentz2.model;

import java.io.Serializable;

public class Product implements Serializable {
	/**
	 * A fixed serialVersionUID keeps stored Product objects readable across compatible changes.
	 */
	private static final long serialVersionUID = 5988569328639360701L;

	public int id;
	public int type;
    public String content;
    public int days;
    public String name;
    public String intro;
    public int price; 
    public String domain;
    public String applyGrades;
    public int nontrialPrice;
    
    /**
     * Leaves out type and applyGrades.
     */
    @Override
	public String toString() {
		return "Product [id=" + id + ", content=" + content + ", days="
				+ days + ", name=" + name + ", intro=" + intro + ", price="
				+ price + ", domain=" + domain + ", nontrialPrice="
				+ nontrialPrice + "]";
	}
}
