/*
 * Fetches boarding cards either from the check-in service or from a local BoardingCardCache. When
 * a request with a booking id is set, the service result is written into the cache as it arrives.
 * With no request or no booking id, the cached cards are returned instead. A failed cache read
 * becomes a single placeholder response, so subscribers still see one item and completion.
 * removeBoardingCard edits the same cache.
 */
package com.valretor.biletsatis.repository.usecase;

import android.content.res.Resources;

import com.valretor.biletsatis.model.checkin.BoardingCardModel;
import com.valretor.biletsatis.repository.cache.BoardingCardCache;
import com.valretor.biletsatis.repository.interactor.CheckInInteractor;
import com.valretor.biletsatis.repository.service.request.GetBoardingCardRequest;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

import timber.log.Timber;

public class GetBoardingCardUseCase extends UseCase {

    private final CheckInInteractor interactor;
    private BoardingCardCache boardingCardCache;
    private GetBoardingCardRequest request;

    /**
     * Skips null responses and null data, so a response without data leaves the cached cards
     * untouched.
     */
    private final Action1<GeneralResponse<List<BoardingCardModel>>> saveToCacheAction = response -> {
        if (response != null && response.data != null) {
            boardingCardCache.put(response.data);
        }
    };

    @Inject
    public GetBoardingCardUseCase(CheckInInteractor interactor, BoardingCardCache boardingCardCache) {
        this.interactor = interactor;
        this.boardingCardCache = boardingCardCache;
    }

    public void setRequest(GetBoardingCardRequest request) {
        this.request = request;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Both checks are needed: a missing request, or a request without a booking id, falls
        // through to the cache path.
        if (request != null && request.bookingId != null) {
            return interactor.getBoardingCard(request).doOnNext(saveToCacheAction);
        } else {
            try {
                return boardingCardCache.get();
            } catch (Resources.NotFoundException e) {
                Timber.e(e.getMessage());
                // When the cache read throws, this emits one GeneralResponse with null data and
                // then completes, instead of signalling an error.
                return Observable.create(subscriber -> {
                    subscriber.onNext(new GeneralResponse<>(null, true));
                    subscriber.onCompleted();
                });
            }
        }
    }

    /**
     * The cache holds every card ever fetched, in another order than the screen, so the card is
     * looked up there; a name-only card shown for a non-adult traveler is not in the cache.
     */
    public void removeBoardingCard(BoardingCardModel card) {
        int position;
        try {
            position = boardingCardCache.get().toBlocking().first().data.indexOf(card);
        } catch (Resources.NotFoundException e) {
            Timber.e(e.getMessage());
            return;
        }
        if (position >= 0) {
            boardingCardCache.removeItemAt(position);
        }
    }
}
