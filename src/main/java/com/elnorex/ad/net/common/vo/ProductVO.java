package com.elnorex.ad.net.common.vo;

import java.math.BigDecimal;
import java.util.List;

/**
 * A product on sale: its sku, price and the features it grants. checked is the list's own
 * selection state and never comes from the server.
 */
public class ProductVO {
    private String sku;
    private BigDecimal price;
    private List<ProductFeatureVO> productFeatures;
    /**
     * transient: Gson neither reads nor writes it, so it is false after parsing and never sent.
     */
    private transient boolean checked;

    public String getSku() {
        return sku;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public List<ProductFeatureVO> getProductFeatures() {
        return productFeatures;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
