/*
 * Carries the payment calls: loading the payment tool, getting the ThreeDomainPaymentModel
 * parameters and doing the ticketing. Each method builds a new ServiceGenerator on the shared
 * HeaderInterceptor, creates a PaymentService and returns its Observable unchanged. The class has
 * no scope annotation and checks no order between the three calls.
 */
package com.valretor.biletsatis.repository.interactor;

import com.valretor.biletsatis.model.payment.PaymentToolModel;
import com.valretor.biletsatis.model.payment.ThreeDomainPaymentModel;
import com.valretor.biletsatis.model.payment.TicketingModel;
import com.valretor.biletsatis.repository.service.PaymentService;
import com.valretor.biletsatis.repository.service.ServiceGenerator;
import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;
import com.valretor.biletsatis.repository.service.request.DoTicketingRequest;
import com.valretor.biletsatis.repository.service.request.GetPaymentToolRequest;
import com.valretor.biletsatis.repository.service.request.GetThreeDomainPaymentRequest;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;

import javax.inject.Inject;

import rx.Observable;

public class PaymentInteractor {
    private HeaderInterceptor headerInterceptor;

    @Inject
    public PaymentInteractor(HeaderInterceptor headerInterceptor) {
        this.headerInterceptor = headerInterceptor;
    }

    public Observable<GeneralResponse<PaymentToolModel>> getPaymentTool(GetPaymentToolRequest request) {
        return new ServiceGenerator(headerInterceptor).createService(PaymentService.class).getPaymentTool(request);
    }

    /**
     * The parameters come back as a ThreeDomainPaymentModel inside GeneralResponse, with nothing
     * added or checked here.
     */
    public Observable<GeneralResponse<ThreeDomainPaymentModel>> getThreeDomainSecurityParams(GetThreeDomainPaymentRequest request) {
        return new ServiceGenerator(headerInterceptor).createService(PaymentService.class).getThreeDomainSecurityParams(request);
    }

    /**
     * Sends the ticketing request directly; nothing here checks that the earlier payment steps ran
     * first.
     */
    public Observable<GeneralResponse<TicketingModel>> doTicketing(DoTicketingRequest request) {
        return new ServiceGenerator(headerInterceptor).createService(PaymentService.class).doTicketing(request);
    }
}
