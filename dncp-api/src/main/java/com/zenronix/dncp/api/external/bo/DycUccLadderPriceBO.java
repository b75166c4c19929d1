/*
 * One price tier: a quantity range from startNum to endNum and its price, all BigDecimal so
 * quantities and prices keep exact decimal values.
 */
package com.zenronix.dncp.api.external.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 阶梯价
 */
@Data
public class DycUccLadderPriceBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 起始数量
     */
    private BigDecimal startNum;
    /**
     * 截止数量
     */
    private BigDecimal endNum;
    /**
     * 价格
     */
    private BigDecimal price;
}
