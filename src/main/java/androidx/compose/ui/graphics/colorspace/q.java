package androidx.compose.ui.graphics.colorspace;

import com.valmerix.activity.HomeActivity;
import com.valmerix.datamodels.ApiResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Error fallback of the advertiser-id update that the build placed under this library package
 * name: the error goes on to the subscriber, whose onError retries.
 */
public final class q implements Function<Throwable, ObservableSource<ApiResponse>> {
    public final HomeActivity activity;

    public q(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public ObservableSource<ApiResponse> apply(Throwable throwable) {
        return Observable.error(throwable);
    }
}
