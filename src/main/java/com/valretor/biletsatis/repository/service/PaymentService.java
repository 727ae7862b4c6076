/*
 * Declares the payment endpoints for fetching payment tools, fetching the three-domain security
 * parameters and issuing tickets. Each is a POST with its request object as the JSON body and a
 * reply wrapped in GeneralResponse.
 */
package com.valretor.biletsatis.repository.service;

import com.valretor.biletsatis.model.payment.PaymentToolModel;
import com.valretor.biletsatis.model.payment.ThreeDomainPaymentModel;
import com.valretor.biletsatis.model.payment.TicketingModel;
import com.valretor.biletsatis.repository.service.request.DoTicketingRequest;
import com.valretor.biletsatis.repository.service.request.GetPaymentToolRequest;
import com.valretor.biletsatis.repository.service.request.GetThreeDomainPaymentRequest;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface PaymentService {
    @POST("GetPaymentTool")
    Observable<GeneralResponse<PaymentToolModel>> getPaymentTool(@Body GetPaymentToolRequest getPaymentToolRequest);

    /**
     * Only this path sits under Payment/, while the other two are posted directly at the base URL.
     */
    @POST("Payment/getThreeDomainSecurityParams")
    Observable<GeneralResponse<ThreeDomainPaymentModel>> getThreeDomainSecurityParams(@Body GetThreeDomainPaymentRequest getThreeDomainPaymentRequest);

    @POST("DoTicketing")
    Observable<GeneralResponse<TicketingModel>> doTicketing(@Body DoTicketingRequest doTicketingRequest);
}
