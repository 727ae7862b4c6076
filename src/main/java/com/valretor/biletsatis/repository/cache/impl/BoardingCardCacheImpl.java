/*
 * Persists boarding cards as one JSON array in shared preferences with no expiry. put merges
 * incoming cards into what is already stored, removeItemAt deletes one entry by index, and get
 * parses the whole array and emits it once. Each method reads the stored text afresh, so positions
 * refer to the order the array has on disk.
 */
package com.valretor.biletsatis.repository.cache.impl;

import android.content.Context;
import android.content.res.Resources;

import com.valretor.biletsatis.model.checkin.BoardingCardModel;
import com.valretor.biletsatis.repository.cache.BoardingCardCache;
import com.valretor.biletsatis.repository.cache.EntityJsonSerializer;
import com.valretor.biletsatis.repository.cache.SharedPrefManager;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class BoardingCardCacheImpl implements BoardingCardCache {

    private static final String KEY = "BOARDINGCARD";

    private final Context context;
    private final EntityJsonSerializer entityJsonSerializer;

    @Inject
    BoardingCardCacheImpl(Context context, EntityJsonSerializer entityJsonSerializer){
        this.context = context;
        this.entityJsonSerializer = entityJsonSerializer;
    }

    @Override
    public Observable<GeneralResponse<List<BoardingCardModel>>> get() {

        String entityStr = SharedPrefManager.getStringFromPreferences(context, KEY);

        // Only a key that was never written throws here, because a stored empty array yields an
        // empty list and deserializeBoardingCards never returns null.
        if(entityStr == null){
            throw new Resources.NotFoundException();
        }

        List<BoardingCardModel> entity = entityJsonSerializer.deserializeBoardingCards(entityStr);

        return Observable.create(subscriber -> {
            subscriber.onNext(new GeneralResponse<>(entity, true));
            subscriber.onCompleted();
        });
    }

    @Override
    public void put(List<BoardingCardModel> boardingCards) {
        String keyValue;
        // With nothing stored yet, this read gives null, deserializeBoardingCards turns it into an
        // empty list, and the new cards become the whole stored list.
        String stringFromPreferences = SharedPrefManager.getStringFromPreferences(context, KEY);
        List<BoardingCardModel> existingCards = entityJsonSerializer.deserializeBoardingCards(stringFromPreferences);
        // A null argument skips the loop and writes the existing list back unchanged.
        if(existingCards != null && boardingCards != null){
            for(BoardingCardModel boardingCardModel : boardingCards){
                // Duplicates are judged by BoardingCardModel.equals, and an already stored card
                // keeps its place. For example, stored [A, B] plus put [B, C] gives [A, B, C].
                if(!existingCards.contains(boardingCardModel)){
                    existingCards.add(boardingCardModel);
                }
            }
        }
        keyValue = entityJsonSerializer.serializeBoardingCards(existingCards);
        SharedPrefManager.writeStringToPreferences(context, KEY, keyValue);
    }

    @Override
    public void removeItemAt(int position) {
        String stringFromPreferences = SharedPrefManager.getStringFromPreferences(context, KEY);
        if(stringFromPreferences == null)
            return;

        List<BoardingCardModel> cards = entityJsonSerializer.deserializeBoardingCards(stringFromPreferences);

        // position must lie between 0 and the stored size minus one, or List.remove throws
        // IndexOutOfBoundsException and nothing is written.
        cards.remove(position);

        String keyValue = entityJsonSerializer.serializeBoardingCards(cards);
        SharedPrefManager.writeStringToPreferences(context, KEY, keyValue);
    }
}
