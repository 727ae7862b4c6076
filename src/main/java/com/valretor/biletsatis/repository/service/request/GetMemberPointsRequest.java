/*
 * Request body for a member's points over a date range, taking the login credentials through the
 * constructor rather than through setters.
 */
package com.valretor.biletsatis.repository.service.request;

import java.util.Date;

public class GetMemberPointsRequest {
    private Date startDate;
    private Date endDate;
    private String username;
    private String password;

    public GetMemberPointsRequest(Date startDate, Date endDate, String username, String password) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.username = username;
        this.password = password;
    }
}
