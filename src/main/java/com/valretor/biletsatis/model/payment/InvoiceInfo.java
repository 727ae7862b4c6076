/*
 * Serializable invoice recipient that is either a person or a company. Each constructor chooses
 * which name and ID fields are set, and address is set in every case.
 */
package com.valretor.biletsatis.model.payment;

import java.io.Serializable;

public class InvoiceInfo implements Serializable{

    public enum InvoiceType{
        PERSONAL,COMPANY
    }

    public InvoiceType invoiceType;
    public String firstName, lastName, nationalId;
    public String companyName, taxOffice, taxNumber;
    public String address;

    /**
     * Always builds a PERSONAL invoice, and the company fields stay null.
     */
    public InvoiceInfo(String isim, String soyisim, String tckimlikno, String adres){
        invoiceType = InvoiceType.PERSONAL;
        firstName = isim;
        lastName = soyisim;
        nationalId = tckimlikno;
        address = adres;
    }

    /**
     * Sends the three shared arguments to one set of fields by type. For example, COMPANY, a, b, c
     * sets companyName=a, taxOffice=b and taxNumber=c and leaves the personal fields null. A null
     * invType makes the switch throw NullPointerException.
     */
    public InvoiceInfo(InvoiceType invType, String firstNameOrCompanyName, String lastNameOrTaxOffice, String nationalIdOrTaxNumber, String adres){
        switch (invType){
            case PERSONAL:
                invoiceType = InvoiceType.PERSONAL;
                firstName = firstNameOrCompanyName;
                lastName = lastNameOrTaxOffice;
                nationalId = nationalIdOrTaxNumber;
                address = adres;
                break;
            case COMPANY:
                invoiceType = InvoiceType.COMPANY;
                companyName = firstNameOrCompanyName;
                taxOffice = lastNameOrTaxOffice;
                taxNumber = nationalIdOrTaxNumber;
                address = adres;
                break;
        }

    }

}
