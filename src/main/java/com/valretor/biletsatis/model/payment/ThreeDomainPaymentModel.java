/*
 * Pairs a gateway value with the pareq to send to it.
 */
package com.valretor.biletsatis.model.payment;

public class ThreeDomainPaymentModel {

    public String gateway;
    public String pareq;

}
