/*
 * Fetches one theme from the server as soon as the model is made and offers it as LiveData. The
 * request runs on Retrofit's queue and the result is posted, so observers receive it on the main
 * thread.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.Theme;
import com.norsalix.art.request.RequestManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** One theme's header and rewards, from the game's server. */
public class ThemeViewModel extends AndroidViewModel {
    public final MutableLiveData<Theme> theme = new MutableLiveData<>();

    public ThemeViewModel(@NonNull Application application, @NonNull String themeKey) {
        super(application);
        // The request starts in the constructor, so each model makes one call for its key.
        RequestManager.api().getTheme(themeKey).enqueue(new Callback<Theme>() {
            @Override
            public void onResponse(@NonNull Call<Theme> call, @NonNull Response<Theme> response) {
                // An empty body leaves theme unset, and onFailure does nothing, so observers hear
                // nothing when the load fails.
                if (response.body() != null) {
                    theme.postValue(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<Theme> call, @NonNull Throwable t) {
            }
        });
    }
}
