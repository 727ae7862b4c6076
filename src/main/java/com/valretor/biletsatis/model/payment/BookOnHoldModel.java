/*
 * Plain data holder for a payment recorded against a held booking: payer, bank, channel, amount,
 * currency, date, status and receipt references. The paying system is given both as text and as an
 * enum.
 */
package com.valretor.biletsatis.model.payment;

import javax.xml.datatype.XMLGregorianCalendar;

public class BookOnHoldModel {

    public enum BookOnHoldPaymentSystemType {
        ISW,
        FWY,
        BOH
    }

    public String bankName;
    public String branchName;
    public String channelName;
    public String customerBank;
    public String customerName;
    public String location;
    public Double paymentAmount;
    public String paymentCurrency;
    public XMLGregorianCalendar paymentDate;
    public String paymentMethod;
    public String paymentReference;
    public String paymentStatus;
    public String paymentToolNo;
    public String tranxRef;
    public String receiptNo;
    public String paymentSystem;
    public BookOnHoldPaymentSystemType paymentSystem1;
}
