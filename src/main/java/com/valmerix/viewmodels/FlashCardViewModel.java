package com.valmerix.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valmerix.datamodels.FlashCardSlide;
import com.valmerix.retrofit2.RestClient;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The flash cards of one content. flashCardSlides holds the pages shown: an opening page, the
 * cards, and a closing page, so it is two longer than the deck; it stays null until the cards
 * arrive. A failed request posts an empty deck.
 */
public class FlashCardViewModel extends ViewModel {
    public ArrayList<FlashCardSlide> flashCardSlides;
    public final MutableLiveData<ArrayList<FlashCardSlide>> slidesLiveData = new MutableLiveData<>();

    public void loadSlides(HashMap<String, String> params) {
        RestClient.getApiService().getFlashCards(params).enqueue(new Callback<ArrayList<FlashCardSlide>>() {
            @Override
            public void onResponse(Call<ArrayList<FlashCardSlide>> call, Response<ArrayList<FlashCardSlide>> response) {
                showDeck(response.body());
            }

            @Override
            public void onFailure(Call<ArrayList<FlashCardSlide>> call, Throwable t) {
                showDeck(null);
            }
        });
    }

    private void showDeck(ArrayList<FlashCardSlide> cards) {
        ArrayList<FlashCardSlide> pages = new ArrayList<>();
        pages.add(new FlashCardSlide());
        if (cards != null) {
            pages.addAll(cards);
        }
        pages.add(new FlashCardSlide());
        flashCardSlides = pages;
        slidesLiveData.postValue(pages);
    }
}
