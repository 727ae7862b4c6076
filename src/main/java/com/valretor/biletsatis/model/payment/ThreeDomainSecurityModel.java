/*
 * Gateway and client base URLs, the pareq, and the client pages for the cancel, fail and ok
 * outcomes.
 */
package com.valretor.biletsatis.model.payment;

public class ThreeDomainSecurityModel {

    public String gatewayURL;
    public String clientBaseURL;
    public String pareq;
    public String clientCancelPage;
    public String clientFailPage;
    public String clientOkPage;
}
