/*
 * Supplies the request that fetches the app configuration: createCall builds a Retrofit call to
 * getAppConfigs on the UserApi service obtained through the inherited getService.
 */
package app.config2;

import app.api2.UserApi;

import com.teltador.melnolia.appbase.biz.config.AppConfigureData;
import com.teltador.network.respon.HttpResponse;

import network.http.ApiRepository;

import retrofit2.Call;

public final class AppConfigFetcher extends ApiRepository<AppConfigureData> {
    @Override // network.http.ApiRepository
    public Call<HttpResponse<AppConfigureData>> createCall() {
        return getService(UserApi.class).getAppConfigs();
    }
}
