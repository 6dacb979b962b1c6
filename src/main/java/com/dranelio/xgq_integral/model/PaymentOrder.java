package com.dranelio.xgq_integral.model;

/**
 * Only getters; getOrder returns null unless reflection filled order, so check before reading.
 */
public class PaymentOrder {
    private OrderBean order;

    public OrderBean getOrder() {
        return order;
    }

    public static class OrderBean {
        private String orderNumber;
        private String payTypeName;
        private String payTypeInfo;

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getPayTypeName() {
            return payTypeName;
        }

        public String getPayTypeInfo() {
            return payTypeInfo;
        }
    }
}
